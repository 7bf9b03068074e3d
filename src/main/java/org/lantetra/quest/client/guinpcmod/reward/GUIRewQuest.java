/*
 * Edits a RewardQuest through a description field, a numeric quest id field and a check box whose
 * state becomes autoAccept. load fills the widgets from the reward, save copies them back, and
 * actionPerformed passes clicks to the check box.
 */
package org.lantetra.quest.client.guinpcmod.reward;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.quest.client.RewardQuest;

public class GUIRewQuest extends MIGui 
{
	public MITextField tDescriptive;
	public MITextField tQuest;
	public MICheckBox bAuto;
	public RewardQuest rewQuest;
	
	public GUIRewQuest(MIScreen parent, RewardQuest rewQuest) 
	{
		super(parent);
		this.rewQuest = rewQuest;
		MILabel lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 134, 94);
		tDescriptive = new MITextField("", 190, 89, 201,20);
		tDescriptive.setMaxStringLength(100);
		
		MILabel lQuest = new MILabel(MITranslate.translate("quest.guimod.questchild"), 134, 125);
		tQuest = new MITextField("", 190, 120, 50, 20);
		
		MILabel lAuto = new MILabel(MITranslate.translate("quest.guimod.auto"), 134, 155);
		bAuto = new MICheckBoxTech(190, 150);
		
		this.addWidgets(lDescriptive, tDescriptive, 
				lQuest, tQuest,
				lAuto, bAuto);
	}
	
	@Override
	public void load()
	{
		this.tDescriptive.setText(rewQuest.descriptive);
		this.tQuest.setText(rewQuest.idQuest+"");
		this.bAuto.check(rewQuest.autoAccept);
	}
	
	@Override
	public void save()
	{
		rewQuest.descriptive = this.tDescriptive.getText();
		try
		{
			// A bad id such as "" keeps idQuest as it was; autoAccept below is saved either way.
			rewQuest.idQuest = Integer.valueOf(this.tQuest.getText());
		}catch(Exception e){}
		rewQuest.autoAccept = bAuto.isCheck();
	}
	
	@Override
	public boolean actionPerformed(MIButton widget) 
	{
		// Returns true only when the check box took the click; its checked state is read later by
		// save.
		if(this.bAuto.actionPerformed(widget))
		{
			return true;
		}
		return false;
	}

}
