/*
 * Edits a talk objective whose target NPC can be typed as an id or picked from a page list of NPC
 * names. The names in nameNPCs and the ids in idNPCs are read as parallel lists: index i of one
 * matches index i of the other. Picking a name writes the matching id into the text field. save
 * then parses that field into the objective. The list selection is set once in the constructor
 * from the objective's current id.
 */
package org.lantetra.quest.client.guinpcmod.objective;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.ObjectiveTalk;

public class GUIObjTalk extends MIGui
{

	public MICheckBox bFinish;

	public MITextField tDescriptive;

	public MITextField tSuccess;

	public MITextField tIdNPC;

	public MIPageList pageNPC;

	ObjectiveTalk objTalk;

	public GUIObjTalk(MIScreen currentscreen, ObjectiveTalk objTalk)
	{
		super(currentscreen);

		this.objTalk = objTalk;

		MILabel lFinish = new MILabel(MITranslate.translate("quest.guimod.finishquest"), 124, 70);
		this.bFinish = new MICheckBoxTech(200, 65);

		MILabel lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 124, 94);
		this.tDescriptive = new MITextField("", 190, 89, 201, 20);
		this.tDescriptive.setMaxStringLength(100);

		MILabel lSuccess = new MILabel(MITranslate.translate("quest.guimod.success"), 124, 122);
		this.tSuccess = new MITextField("", 190, 117, 201, 20);
		tSuccess.setMaxStringLength(100);

		this.tIdNPC = new MITextField("", 190, 145, 50, 20);
		MILabel lNPC = new MILabel("NPC id :", 124, 150);
		this.pageNPC = new MIPageListTech(4, 250, 140, 100, 20);
		this.pageNPC.setBackGround(true);
		this.pageNPC.setExtendNavAuto(true);
		// The list shows names; the matching ids are read from idNPCs by the same index, both here
		// and in actionPerformed.
		this.pageNPC.addelementsButton(ObjectiveTalk.nameNPCs);

		// preselect the NPC currently assigned to the objective
		for (int i = 0; i < ObjectiveTalk.idNPCs.size(); i++)
		{
			// The first matching id wins; if none matches, no selection is set and the list keeps
			// its default.
			if (objTalk.idNPC == ObjectiveTalk.idNPCs.get(i))
			{

				this.pageNPC.setSelect(i);
				break;
			}
		}

		this.addWidgets(new MIWidget[] { lFinish, bFinish, lDescriptive, tDescriptive, lSuccess, tSuccess, lNPC,
				tIdNPC, pageNPC });

	}

	@Override
	public void load()
	{

		this.bFinish.check(this.objTalk.finishQuest);
		this.tDescriptive.setText(this.objTalk.descriptive);
		this.tSuccess.setText(this.objTalk.success);
		// load refreshes only the text field; the list selection is not moved to match.
		this.tIdNPC.setText(this.objTalk.idNPC + "");

	}

	@Override
	public void save()
	{

		this.objTalk.finishQuest = this.bFinish.isCheck();

		this.objTalk.descriptive = this.tDescriptive.getText();
		this.objTalk.success = this.tSuccess.getText();
		try
		{
			// Any integer is stored, even one absent from idNPCs; unparsable text leaves idNPC
			// unchanged.
			this.objTalk.idNPC = Integer.valueOf(this.tIdNPC.getText());
		}
		catch (Exception e)
		{
		}

	}

	@Override
	public boolean actionPerformed(MIButton button)
	{
		if (pageNPC.actionPerformed(button))
		{
			// Selecting, say, the third name writes idNPCs.get(2) into the field; the objective
			// itself changes only on save.
			tIdNPC.setText(ObjectiveTalk.idNPCs.get(pageNPC.getSelect()) + "");
			return true;
		}
		else if (bFinish.actionPerformed(button))
		{
			return true;
		}

		return false;
	}

}
