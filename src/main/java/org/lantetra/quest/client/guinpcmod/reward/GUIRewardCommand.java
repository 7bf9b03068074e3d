/*
 * Edits a command reward: the constructor lays out labels, text fields and three group boxes, load
 * fills them from the given RewardCommand, and save writes the edited values back into that same
 * object. The Server, Player and NPC boxes are registered in one MIGroup, and button clicks are
 * passed to that group.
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
import org.lantetra.quest.client.RewardCommand;

public class GUIRewardCommand extends MIGui {

	MILabel lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 134, 94);
	MITextField tDescriptive = new MITextField("", 190, 89, 201, 20);
	MILabel lItem = new MILabel("id Item", 134, 120);
	MITextField tItem = new MITextField("", 190, 115, 35, 20);
	/**
	 * Disabled in the constructor, so it only displays rewCmd.mat; save does not copy it back.
	 */
	MITextField tMat = new MITextField("", 235, 115, 155, 20);

	MILabel lCmd = new MILabel(MITranslate.translate("quest.gui.command"), 134, 145);
	MITextField tCmd = new MITextField("", 190, 140, 230, 20);
	MILabel lLegend = new MILabel("$p = player", 190, 170);

	MILabel lOn = new MILabel("On", 134, 195);
	MIGroupBox bServerCmd = new MIGroupBox("Server", 190, 190, 50, 20);
	MIGroupBox bPlayerCmd = new MIGroupBox("Player", 240, 190, 50, 20);
	MIGroupBox bNpcCmd = new MIGroupBox("NPC", 290, 190, 50, 20);

	private MIGroup group = new MIGroup();

	private RewardCommand rewCmd;

	public GUIRewardCommand(MIScreen screen, RewardCommand rewcmd) {
		super(screen);
		rewCmd = rewcmd;
		tDescriptive.setMaxStringLength(100);
		tMat.setEnabledW(false);
		tCmd.setMaxStringLength(1024);
		group.add(bServerCmd, bPlayerCmd, bNpcCmd);

		addWidgets(lDescriptive, tDescriptive, lItem, tItem, tMat, lCmd, tCmd, lLegend, lOn, bServerCmd, bPlayerCmd,
				bNpcCmd);
	}

	@Override
	public void load() {
		tDescriptive.setText(rewCmd.descriptive);
		// Appending "" turns the number into text, so an id of 264 shows as "264".
		tItem.setText(rewCmd.idItem + "");
		tMat.setText(rewCmd.mat);
		tCmd.setText(rewCmd.cmd);
		bServerCmd.check(rewCmd.servercmd);
		bPlayerCmd.check(rewCmd.playercmd);
		bNpcCmd.check(rewCmd.npccmd);
	}

	@Override
	public void save() {
		rewCmd.descriptive = tDescriptive.getText();
		// Text that is not a whole number, such as "abc" or an empty field, makes valueOf throw;
		// the catch leaves idItem at its previous value while the other fields are still saved.
		try {
			rewCmd.idItem = Integer.valueOf(tItem.getText());
		} catch (Exception e) {
		}
		rewCmd.cmd = tCmd.getText();
		rewCmd.servercmd = bServerCmd.isCheck();
		rewCmd.playercmd = bPlayerCmd.isCheck();
		rewCmd.npccmd = bNpcCmd.isCheck();
	}

	@Override
	public boolean actionPerformed(MIButton button) {
		// Returns true only when the group consumed the click, otherwise false.
		if (group.actionPerformed(button)) {
			return true;
		}
		return false;
	}

}
