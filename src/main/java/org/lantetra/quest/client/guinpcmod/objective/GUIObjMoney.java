/*
 * Edits a money objective in place: the constructor builds a finish box, description, success and
 * amount fields, load copies the objective's values into them, and save writes them back into the
 * same object.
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
import org.lantetra.quest.client.ObjectiveMoney;

public class GUIObjMoney extends MIGui
{
	public MILabel lFinish;
	public MICheckBox bFinish;

	public MILabel lDescriptive;
	public MITextField tDescriptive;

	public MILabel lSuccess;
	public MITextField tSuccess;

	public MILabel lAmount;
	public MITextField tAmount;

	/**
	 * The objective shared with the caller; save changes its fields directly.
	 */
	public ObjectiveMoney money;

	public GUIObjMoney(MIScreen currentscreen, ObjectiveMoney money)
	{
		super(currentscreen);

		this.money = money;

		this.lFinish = new MILabel(MITranslate.translate("quest.guimod.finishquest"), 124, 70);
		this.bFinish = new MICheckBoxTech(200, 65);

		this.lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 124, 94);
		this.tDescriptive = new MITextField("", 190, 89, 201, 20);
		tDescriptive.setMaxStringLength(100);

		this.lSuccess = new MILabel(MITranslate.translate("quest.guimod.success"), 124, 122);
		this.tSuccess = new MITextField("", 190, 117, 201, 20);
		tSuccess.setMaxStringLength(100);

		this.lAmount = new MILabel(MITranslate.translate("quest.guimod.amount"), 124, 150);
		this.tAmount = new MITextField("", 190, 145, 50, 20);

		this.addWidgets(new MIWidget[] { lFinish, bFinish, lDescriptive, tDescriptive, this.lSuccess, this.tSuccess,
				this.lAmount, this.tAmount });
	}

	@Override
	public void load()
	{

		this.bFinish.check(this.money.finishQuest);
		this.tDescriptive.setText(this.money.descriptive);
		this.tSuccess.setText(this.money.success);
		// amount is shown through string concatenation, so a value of 5 appears as "5.0" when the
		// field is a double.
		this.tAmount.setText(this.money.amount + "");

	}

	@Override
	public void save()
	{

		this.money.finishQuest = this.bFinish.isCheck();
		this.money.descriptive = this.tDescriptive.getText();
		this.money.success = this.tSuccess.getText();
		try
		{
			// Double.valueOf trims spaces and accepts forms like "12.5" or "1e3"; empty or
			// unparsable text throws, and amount keeps its old value.
			this.money.amount = Double.valueOf(this.tAmount.getText());
		}
		catch (Exception e)
		{
		}

	}

	@Override
	public boolean actionPerformed(MIButton button)
	{
		// The finish box is the only widget here that reacts to buttons.
		if (bFinish.actionPerformed(button))
		{
			return true;
		}

		return false;
	}

}
