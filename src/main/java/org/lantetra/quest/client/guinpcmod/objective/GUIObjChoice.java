/*
 * Edits a choice objective: an icon item id and data byte, a descriptive, a parent choice id, up
 * to five reward ids, and a body message. load spreads the reward list over five text fields
 * through the rewards buffer, and save rebuilds the list from those fields through the same
 * buffer. The panel reacts to no buttons, so actionPerformed always returns false.
 */
package org.lantetra.quest.client.guinpcmod.objective;

import java.util.Arrays;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.quest.client.ObjectiveChoice;

public class GUIObjChoice extends MIGui
{
	public MITextField		tIcon;
	public MITextField		tData;
	public MITextField		tDescriptive;
	public MITextField		tParent;
	public MITextField		tReward1;
	public MITextField		tReward2;
	public MITextField		tReward3;
	public MITextField		tReward4;
	public MITextField		tReward5;
	public MITextField		tCore;
	/**
	 * This is public, and save edits it in place rather than building a new object.
	 */
	public ObjectiveChoice	objChoice;
	
	/**
	 * Holds the five reward fields. load() fills it from the objective and save() from the fields.
	 */
	private int[]			rewards	= new int[5];
	
	public GUIObjChoice(MIScreen screen, ObjectiveChoice objChoice)
	{
		super(screen);
		this.objChoice = objChoice;
		
		MILabel lIcon = new MILabel("id icon", 124, 69);
		// The item id and its data byte share one row; save parses the first as an int and the
		// second as a byte, which only accepts -128 to 127.
		tIcon = new MITextField("", 190, 64, 50, 20);
		tData = new MITextField("", 250, 64, 30, 20);
		
		MILabel lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 124, 94);
		tDescriptive = new MITextField("", 190, 89, 201, 20);
		tDescriptive.setMaxStringLength(100);
		
		MILabel lParent = new MILabel(MITranslate.translate("quest.guimod.parentchoice"), 124, (94 + 28));
		tParent = new MITextField("", 210, 117, 50, 20);
		// A help label sits beside the parent field. lhelp2 is drawn at the same x, 10 pixels
		// below the reward label.
		MILabel lhelp1 = new MILabel(MITranslate.translate("quest.guimod.parentchoicehelp"), 270, (94 + 28));
		
		MILabel lReward = new MILabel(MITranslate.translate("quest.guimod.rewardchoice"), 124, (94 + 56));
		tReward1 = new MITextField("", 210, 145, 40, 20);
		tReward2 = new MITextField("", 255, 145, 40, 20);
		tReward3 = new MITextField("", 300, 145, 40, 20);
		tReward4 = new MITextField("", 345, 145, 40, 20);
		tReward5 = new MITextField("", 390, 145, 40, 20);
		MILabel lhelp2 = new MILabel(MITranslate.translate("quest.guimod.rewardchoicehelp"), 124, (94 + 66));
		
		MILabel lCore = new MILabel(MITranslate.translate("quest.guimod.bodymessage"), 124, 180);
		tCore = new MITextField("", 210, 175, 201, 60);
		tCore.setMaxStringLength(1024);
		tCore.setMultiLine(true);
		
		addWidgets(lIcon, tIcon, tData, lDescriptive, tDescriptive, lParent, tParent, lhelp1, lhelp2, lReward, tReward1, tReward2, tReward3, tReward4, tReward5, lCore, tCore);
	}
	
	@Override
	public void load()
	{
		tIcon.setText("" + objChoice.idItem);
		tData.setText("" + objChoice.dataItem);
		tDescriptive.setText(objChoice.descriptive);
		tParent.setText("" + objChoice.parentIdChoice);
		
		// More than five rewards would overflow the buffer. Slots past the list's size show 0.
		Arrays.fill(rewards, 0);
		for (int i = 0; i < objChoice.rewards.size(); i++)
			rewards[i] = objChoice.rewards.get(i);
			
		tReward1.setText("" + rewards[0]);
		tReward2.setText("" + rewards[1]);
		tReward3.setText("" + rewards[2]);
		tReward4.setText("" + rewards[3]);
		tReward5.setText("" + rewards[4]);
		tCore.setText(objChoice.coreMessage);
	}
	
	@Override
	public void save()
	{
		// Icon, data and parent id each have their own try, so a bad number keeps only its own old
		// value. The reward list is cleared only after all five parse, so a bad reward leaves the
		// list as it was. The texts are always saved.
		try { objChoice.idItem = Integer.valueOf(tIcon.getText()); } catch(Exception e){}
		try { objChoice.dataItem = Byte.valueOf(tData.getText()); } catch(Exception e){}
		objChoice.descriptive = tDescriptive.getText();
		try { objChoice.parentIdChoice = Integer.valueOf(tParent.getText()); } catch(Exception e){}
		try
		{
			rewards[0] = Integer.valueOf(tReward1.getText());
			rewards[1] = Integer.valueOf(tReward2.getText());
			rewards[2] = Integer.valueOf(tReward3.getText());
			rewards[3] = Integer.valueOf(tReward4.getText());
			rewards[4] = Integer.valueOf(tReward5.getText());
			objChoice.rewards.clear();
			// The first reward is always kept, even when it is 0 or negative. The others are kept
			// only when above 0, so gaps close up: fields 5, 0, 8, 0, 0 give the list [5, 8],
			// which reloads as 5, 8, 0, 0, 0.
			objChoice.rewards.add(rewards[0]);
			if (rewards[1] > 0) objChoice.rewards.add(rewards[1]);
			if (rewards[2] > 0) objChoice.rewards.add(rewards[2]);
			if (rewards[3] > 0) objChoice.rewards.add(rewards[3]);
			if (rewards[4] > 0) objChoice.rewards.add(rewards[4]);	
		}
		catch(Exception e){}
		objChoice.coreMessage = tCore.getText();
	}
	
	@Override
	public boolean actionPerformed(MIButton button)
	{
		return false;
	}
}
