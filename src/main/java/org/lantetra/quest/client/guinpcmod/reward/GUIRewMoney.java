/*
 * Edits a RewardMoney by loading its description and amount into two text fields and writing them
 * back on save; with no buttons, actionPerformed always returns false.
 */
package org.lantetra.quest.client.guinpcmod.reward;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.quest.client.RewardMoney;

public class GUIRewMoney extends MIGui 
{
	MITextField tDescriptive;
	MITextField tAmount;
	RewardMoney rewMoney;
	
	public GUIRewMoney(MIScreen parent, RewardMoney rewMoney) 
	{
		super(parent);
		this.rewMoney = rewMoney;
		MILabel lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 134, 94);
		tDescriptive = new MITextField("", 190, 89, 201,20);
		tDescriptive.setMaxStringLength(100);
		
		MILabel lAmount = new MILabel(MITranslate.translate("quest.guimod.amount"), 134, 125);
		tAmount = new MITextField("", 190, 120,100,20);
		
		this.addWidgets(lDescriptive, tDescriptive, 
				lAmount, tAmount);
	}
	
	@Override
	public void load()
	{
		this.tDescriptive.setText(rewMoney.descriptive);
		this.tAmount.setText(rewMoney.amount+"");
	}
	
	@Override
	public void save()
	{
		rewMoney.descriptive = this.tDescriptive.getText();
		try
		{
			// Integer.valueOf neither trims nor accepts decimals, so " 50" or "2.5" throws; the
			// catch keeps the old amount, and the description is already saved.
			rewMoney.amount = Integer.valueOf(this.tAmount.getText());
		}catch(Exception e){}
	}
	
	@Override
	public boolean actionPerformed(MIButton widget) 
	{
		return false;
	}

}
