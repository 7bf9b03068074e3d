/*
 * Edits a gather objective: an amount of an item given by id and data, with finish and pickup
 * flags and a display name. load copies each objective field into a widget, turning numbers into
 * text. save copies them back, parsing the three numbers. The Hand button fills id, data and
 * display name from the item the player holds; these reach the objective only on the next save.
 * Clicks go to the Hand button first, then to the two checkboxes.
 */
package org.lantetra.quest.client.guinpcmod.objective;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.quest.client.ObjectiveGather;

import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Minecraft;

public class GUIObjGather extends MIGui
{

	public MICheckBox	bFinish;
	public MITextField	tDescriptive;
	public MITextField	tSuccess;
	public MITextField	tAmount;
	public MITextField	tIdMat;
	public MITextField	tData;
	public MITextField	tMat;
	public MICheckBox	bPickup;
	public MITextField	tDisplayName;
	public MIButton		bHand;
	
	/**
	 * The objective that save edits in place.
	 */
	ObjectiveGather objGather;
	
	public GUIObjGather(MIScreen screen, ObjectiveGather obj)
	{
		super(screen);
		this.objGather = obj;
		
		MILabel lFinish = new MILabel(MITranslate.translate("quest.guimod.finishquest"), 124, 70);
		bFinish = new MICheckBoxTech(200, 65);
		
		MILabel lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 124, 95);
		tDescriptive = new MITextField("", 190, 90, 201, 20);
		tDescriptive.setMaxStringLength(100);
		
		MILabel lSuccess = new MILabel(MITranslate.translate("quest.guimod.success"), 124, 120);
		tSuccess = new MITextField("", 190, 115, 201, 20);
		tSuccess.setMaxStringLength(100);
		
		MILabel lAmount = new MILabel(MITranslate.translate("quest.guimod.amount"), 126, 145);
		tAmount = new MITextField("", 185, 140, 50, 20);
		
		MILabel lPickup = new MILabel("Pickup :", 250, 145);
		bPickup = new MICheckBoxTech(290, 140);
		
		MILabel lIdMat = new MILabel("id Material :", 129, 170);
		tIdMat = new MITextField("", 185, 165, 42, 20);
		
		MILabel lDataMat = new MILabel("data Mat. :", 235, 170);
		tData = new MITextField("", 290, 165, 25, 20);
		
		// Hand sits to the right of the data field on the material row; see actionPerformed.
		bHand = new MIButtonTech("Hand", 325, 165, 40, 20);
		
		MILabel lMat = new MILabel("Material :", 126, 195);
		tMat = new MITextField("", 185, 190, 84, 20);
		// The material name comes from the server; save never writes nameMat back.
		tMat.setEnabledW(false);
		
		MILabel lDisplayName = new MILabel(MITranslate.translate("quest.gui.name"), 126, 220);
		tDisplayName = new MITextField("", 185, 215, 150, 20);
		
		addWidgets(lFinish, bFinish, lDescriptive, tDescriptive, lSuccess, tSuccess, lAmount, tAmount, lPickup, bPickup,
							lIdMat, tIdMat, lDataMat, tData, bHand, lMat, tMat, lDisplayName, tDisplayName);
	}
	
	@Override
	public void load()
	{
		bFinish.check(objGather.finishQuest);
		tDescriptive.setText(objGather.descriptive);
		tSuccess.setText(objGather.success);
		// Numbers are written by concatenation, so an amount of 16 shows as "16" and save parses
		// it back to 16.
		tAmount.setText(objGather.amount + "");
		bPickup.check(objGather.pickup);
		tIdMat.setText(objGather.idMat + "");
		tData.setText(objGather.data + "");
		tMat.setText(objGather.nameMat);
		tDisplayName.setText(objGather.displayName);
	}
	
	@Override
	public void save()
	{
		objGather.finishQuest = bFinish.isCheck();
		objGather.descriptive = tDescriptive.getText();
		objGather.success = tSuccess.getText();
		objGather.pickup = bPickup.isCheck();
		// Flags and texts are written before any number is parsed, so a failed parse below never
		// blocks them.
		objGather.displayName = tDisplayName.getText();
		// A bad number keeps only its own old value.
		try { objGather.amount = Integer.valueOf(tAmount.getText()); } catch(Exception e){}
		try { objGather.idMat = Integer.valueOf(tIdMat.getText()); } catch(Exception e){}
		// Byte.valueOf accepts only -128 to 127, so an item damage of 200 placed here by Hand
		// fails to parse and leaves data unchanged.
		try { objGather.data = Byte.valueOf(tData.getText()); } catch(Exception e){}
	}
	
	@Override
	public boolean actionPerformed(MIButton button)
	{
		if(bHand.actionPerformed(button))
		{
			// Copies the held stack's item id, damage and display name; an empty hand changes nothing.
			ItemStack stack = Minecraft.getMinecraft().thePlayer.inventory.getCurrentItem();
			if(stack != null)
			{
				// The numeric id comes from Item.getIdFromItem, the same kind of number that save
				// stores in idMat.
				tIdMat.setText(Item.getIdFromItem(stack.getItem()) + "");
				tData.setText(stack.getItemDamage() + "");
				tDisplayName.setText(stack.getDisplayName());
			}
			return true;
		}
		// false means none of Hand, finish or pickup took the click.
		return bFinish.actionPerformed(button) || bPickup.actionPerformed(button);
	}
}
