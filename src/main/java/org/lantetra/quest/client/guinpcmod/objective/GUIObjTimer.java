/*
 * Edits a timer objective in place. The constructor builds a finish box, a description field, a
 * lose-text field, and hour, minute and second fields. load copies the objective's values into
 * these widgets, and save writes them back. The lose text is read from and written to the
 * objective's success field.
 */
package org.lantetra.quest.client.guinpcmod.objective;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.quest.client.ObjectiveTimer;

public class GUIObjTimer extends MIGui
{
	public MICheckBox bFinish;

	public MITextField tDescriptive;
	/**
	 * Holds the text for losing; load and save map it onto objTimer.success.
	 */
	public MITextField tLose;

	public MITextField tHour;
	public MITextField tMinute;
	public MITextField tSecond;

	ObjectiveTimer objTimer;

	public GUIObjTimer(MIScreen currentscreen, ObjectiveTimer objTimer)
	{
		super(currentscreen);

		this.objTimer = objTimer;

		MILabel lFinish = new MILabel(MITranslate.translate("quest.guimod.finishquest"), 124, 70);
		this.bFinish = new MICheckBoxTech(200, 65);

		MILabel lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 124, 94);
		this.tDescriptive = new MITextField("", 190, 89, 201, 20);
		this.tDescriptive.setMaxStringLength(100);

		MILabel lLose = new MILabel(MITranslate.translate("quest.guimod.lose"), 124, 122);
		this.tLose = new MITextField("", 190, 117, 201, 20);
		this.tLose.setMaxStringLength(100);

		MILabel lhour = new MILabel(MITranslate.translate("quest.guimod.hour"), 124, 150);
		// Hour, minute and second fields share the narrow width of 30.
		this.tHour = new MITextField("", 190, 145, 30, 20);

		MILabel lMinute = new MILabel(MITranslate.translate("quest.guimod.minute"), 124, 180);
		this.tMinute = new MITextField("", 190, 175, 30, 20);

		MILabel lSecond = new MILabel(MITranslate.translate("quest.guimod.second"), 124, 210);
		this.tSecond = new MITextField("", 190, 205, 30, 20);

		this.addWidgets(new MIWidget[] { lFinish, bFinish, lDescriptive, tDescriptive, lLose, tLose, lhour, tHour,
				lMinute, tMinute, lSecond, tSecond });

	}

	@Override
	public void load()
	{
		this.bFinish.check(this.objTimer.finishQuest);
		this.tDescriptive.setText(this.objTimer.descriptive);
		this.tLose.setText(this.objTimer.success);
		this.tHour.setText(this.objTimer.hour + "");
		this.tMinute.setText(this.objTimer.minute + "");
		this.tSecond.setText(this.objTimer.second + "");
	}

	@Override
	public void save()
	{
		this.objTimer.finishQuest = this.bFinish.isCheck();

		this.objTimer.descriptive = this.tDescriptive.getText();
		this.objTimer.success = this.tLose.getText();
		// Hour, minute and second are stored as typed, so 90 seconds stays 90. They are stored
		// only when all three parse; a bad field keeps the old duration whole.
		try
		{
			int hour = Integer.valueOf(this.tHour.getText());
			int minute = Integer.valueOf(this.tMinute.getText());
			// This parse is the last one that can throw. By now hour and minute have parsed, and
			// second is written only if its own parse succeeds. So any failure happens before any
			// of the three is written.
			this.objTimer.second = Integer.valueOf(this.tSecond.getText());
			this.objTimer.hour = hour;
			this.objTimer.minute = minute;

		}
		catch (Exception e)
		{
		}
	}

	@Override
	public boolean actionPerformed(MIButton button)
	{
		// The finish box is the only widget that handles buttons here.
		if (this.bFinish.actionPerformed(button))
		{
			return true;
		}

		return false;
	}

}
