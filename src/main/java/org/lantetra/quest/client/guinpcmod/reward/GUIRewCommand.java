/*
 * Edits a RewardCommand in place: the constructor builds labelled text fields and three target
 * boxes, load copies the reward's description, item id, material name, command and three flags
 * into them, and save copies them back. The material field is read-only and save never writes mat,
 * so it only shows what the reward already holds. The widgets are built once as fields and reused
 * by every load and save call on the same rewCmd.
 */
package org.lantetra.quest.client.guinpcmod.reward;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.quest.client.RewardCommand;

public class GUIRewCommand extends MIGui 
{
	MILabel lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 134, 94);
	MITextField tDescriptive = new MITextField("", 190, 89, 201,20);
	MILabel lItem = new MILabel("id Item", 134, 120);
	MITextField tItem = new MITextField("", 190, 115,35,20);
	MITextField tMat = new MITextField("", 235, 115,155,20);
	
	MILabel lCmd = new MILabel(MITranslate.translate("quest.gui.command"), 134, 145);
	MITextField tCmd = new MITextField("", 190, 140,230,20);
	//$p = player
	MILabel lLegend = new MILabel("$p = player", 190, 170);
	
	MILabel lOn = new MILabel("On", 134, 195);
	MIGroupBox bServerCmd = new MIGroupBoxTech("Server", 190, 190,50, 20);
	MIGroupBox bPlayerCmd = new MIGroupBoxTech("Player", 240, 190,50, 20);
	MIGroupBox bNpcCmd = new MIGroupBoxTech("NPC", 290, 190,50, 20);
	
	private MIGroup group = new MIGroup();
	
	private RewardCommand rewCmd;
	
	public GUIRewCommand(MIScreen parent, RewardCommand rewcmd) 
	{
		super(parent);
        
        this.rewCmd = rewcmd;
		
		this.tDescriptive.setMaxStringLength(100);
		this.tMat.setEnabledW(false);
		// Commands may run to 1024 characters, while the description is capped at 100.
		this.tCmd.setMaxStringLength(1024);
		// Grouping the three boxes lets actionPerformed hand their clicks to the group in one
		// call.
		this.group.add(this.bServerCmd, bPlayerCmd, bNpcCmd);
		
		this.addWidgets(lDescriptive, tDescriptive, 
				lItem, tItem, tMat,
				lCmd, tCmd,
				lLegend,
				lOn, bServerCmd, bPlayerCmd, bNpcCmd);
		
	}
	
	@Override
	public void load()
	{
		this.tDescriptive.setText(rewCmd.descriptive);
		this.tItem.setText(""+rewCmd.idItem);
		this.tMat.setText(rewCmd.mat);
		this.tCmd.setText(rewCmd.cmd);
		this.bServerCmd.check(rewCmd.servercmd);
		this.bPlayerCmd.check(rewCmd.playercmd);
		this.bNpcCmd.check(rewCmd.npccmd);
	}
	
	@Override
	public void save()
	{
		rewCmd.descriptive = this.tDescriptive.getText();
		try
		{
			// An empty or non-numeric id, such as "" or "12a", throws NumberFormatException; the
			// catch leaves idItem at its old value, and the command and flags below are still
			// saved.
			rewCmd.idItem = Integer.valueOf(this.tItem.getText());
		}catch(Exception e){}
		rewCmd.cmd = this.tCmd.getText();
		
		rewCmd.servercmd = this.bServerCmd.isCheck();
		rewCmd.playercmd = this.bPlayerCmd.isCheck();
		rewCmd.npccmd = this.bNpcCmd.isCheck();
	}
	
	@Override
	public boolean actionPerformed(MIButton widget) 
	{
		// Only clicks that the group accepts count as handled; any other button returns false to
		// the caller.
		if(this.group.actionPerformed(widget))
		{
			return true;
		}
		return false;
	}

}
