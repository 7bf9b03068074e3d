/*
 * Edits an ActionCommand: its name, message and command text, where the command runs (server,
 * player or NPC), the NPC id and the relative coordinate mode. The NPC picker lists ac.nameNpcs,
 * while ac.idNpcs holds the id for each entry at the same index. Picking an entry writes that id
 * into the text field, and save parses it from there. The NPC controls are shown only while the
 * NPC box is checked, both on load and after each change to that choice.
 */
package org.lantetra.quest.client.guinpcmod.mecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.mecha.ActionCommand;

@Deprecated
public class GUIActCommand extends MIGui
{
	public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
	public MITextField tName = new MITextField("", 190, 90, 90, 20);
	public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
	public MITextField tMessage = new MITextField("", 190, 115, 200, 20);
	public MILabel lSlash = new MILabel("/", 184, 170);
	public MILabel lCmd = new MILabel(MITranslate.translate("quest.gui.command"), 120, 170);
	public MITextField tCmd = new MITextField("", 190, 165, 230, 20);
	public MILabel lLegend = new MILabel("$p = player or entity, coordinate $w = world, $x, $y, $z", 130, 70);
	public MILabel lIdnpc = new MILabel("id npc", 120, 195);
	public MITextField tIdnpc = new MITextField("", 160, 190, 40, 20);
	public MIPageList pageNpc = new MIPageListTech(2, 210, 190, 85, 20);
	public MILabel lOn = new MILabel("On", 170, 145);
	public MIGroupBox bServerCmd = new MIGroupBoxTech("Server", 190, 140, 50, 20);
	public MIGroupBox bPlayerCmd = new MIGroupBoxTech("Player", 240, 140, 50, 20);
	public MIGroupBox bNpcCmd = new MIGroupBoxTech("NPC", 290, 140, 50, 20);
	public MILabel lRelative = new MILabel("Coord. relative", 120, 220);
	public MIGroupBox bNothing = new MIGroupBoxTech("No", 210, 215, 50, 20);
	public MIGroupBox bPlayer = new MIGroupBoxTech("Entity", 260, 215, 50, 20);
	public MIGroupBox bLocation = new MIGroupBoxTech("Location", 310, 215, 50, 20);

	private MIGroup group = new MIGroup();
	private MIGroup groupRelative = new MIGroup();

	public ActionCommand ac;

	public GUIActCommand(MIScreen scr, ActionCommand ac)
	{
		super(scr);
		this.ac = ac;
		tName.setMaxStringLength(15);
		tMessage.setMaxStringLength(100);
		tCmd.setMaxStringLength(1024);
		pageNpc.initHorizontal();
		pageNpc.addelementsButton(ac.nameNpcs);
		// Preselects the entry whose id equals ac.npc. If none matches, no entry is selected.
		for(int i = 0; i < ac.idNpcs.size(); i++)
			if(ac.npc == ac.idNpcs.get(i))
			{
				pageNpc.setSelect(i);
				break;
			}

		lLegend.setEnabledW(false);
		// Each group makes its three boxes act as one choice.
		group.add(new MIWidget[] { bServerCmd, bPlayerCmd, bNpcCmd });
		groupRelative.add(new MIWidget[] { bNothing, bPlayer, bLocation });

		addWidgets(new MIWidget[] { lName, tName, lMessage, tMessage, lSlash, lCmd, tCmd, lLegend, lIdnpc, tIdnpc, pageNpc, lOn,
				bServerCmd, bPlayerCmd, bNpcCmd, lRelative, bNothing, bPlayer, bLocation });
	}

	@Override
	public void load()
	{
		tName.setText(ac.name);
		tMessage.setText(ac.message);
		tCmd.setText(ac.cmd);
		tIdnpc.setText("" + ac.npc);
		bServerCmd.check(ac.servercmd);
		bPlayerCmd.check(ac.playercmd);
		bNpcCmd.check(ac.npccmd);
		// The relative mode is an index in the order the boxes were added: 0 for No, 1 for Entity,
		// 2 for Location.
		groupRelative.setSelected(ac.relative);
		showNpc(ac.npccmd);
	}

	@Override
	public void save()
	{
		ac.name = tName.getText();
		ac.message = tMessage.getText();
		ac.cmd = tCmd.getText();
		ac.servercmd = bServerCmd.isCheck();
		ac.playercmd = bPlayerCmd.isCheck();
		ac.npccmd = bNpcCmd.isCheck();
		try
		{
			// A non-numeric id keeps the previous ac.npc, while the other fields are still saved.
			ac.npc = Integer.valueOf(tIdnpc.getText());
		}
		catch(Exception e)
		{
		}
		ac.relative = groupRelative.getSelected();
	}

	@Override
	public boolean actionPerformed(MIButton b)
	{
		if(pageNpc.actionPerformed(b))
		{
			// The selection index is used on idNpcs because it lines up with the names shown from
			// nameNpcs.
			tIdnpc.setText("" + ac.idNpcs.get(pageNpc.getSelect()));
			return true;
		}
		if(group.actionPerformed(b))
		{
			// Re-reads the NPC box after any change of the run target so that the NPC fields
			// appear or hide with it.
			showNpc(bNpcCmd.isCheck());
			return true;
		}
		if(groupRelative.actionPerformed(b))
			return true;
		return false;
	}

	public void showNpc(boolean b)
	{
		lIdnpc.setVisibleW(b);
		tIdnpc.setVisibleW(b);
		pageNpc.setVisibleW(b);
	}
}
