/*
 * Edits a RewardMaterial: amount, item id, data value and display name can be changed, while the
 * material name is only shown. load fills every field from the reward, and save writes back all of
 * them except the material name. The Hand button fills the item id, data and display name from the
 * stack the local player holds, so values can be taken from an item instead of typed. Those values
 * reach the reward only when save runs.
 */
package org.lantetra.quest.client.guinpcmod.reward;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.quest.client.RewardMaterial;

import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Minecraft;

public class GUIRewMaterial extends MIGui 
{
	MITextField tDescriptive;
	MITextField tAmount;
	MITextField tIdMat;
	MITextField tData;
	MITextField tMat;
	public MITextField tDisplayName;
	public MIButton bHand;
	RewardMaterial rewMat;

	public GUIRewMaterial(MIScreen parent, RewardMaterial material) 
	{
		super(parent);
		this.rewMat = material;
		
		MILabel lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 124, 94);
		tDescriptive = new MITextField("", 190, 89, 201, 20);
		tDescriptive.setMaxStringLength(100);
		
		MILabel lAmount = new MILabel(MITranslate.translate("quest.guimod.amount"), 124, 120);
		tAmount = new MITextField("", 190, 115, 50, 20);
		
		MILabel lIdMat = new MILabel("id Material :", 129, 145);
		tIdMat = new MITextField("", 190, 140, 42, 20);
		MILabel lDataMat = new MILabel("data Mat. :", 240, 145);
		// Narrow field for the data value, which save parses as a byte.
		tData = new MITextField("", 295, 140, 25, 20);
		bHand = new MIButtonTech("Hand", 330, 140, 40, 20);
		
		MILabel lMat = new MILabel("Material :", 124, 170);
		tMat = new MITextField("", 190, 165, 84, 20);
		// The material name comes from the server; save never writes nameMat back.
		tMat.setEnabledW(false);
		
		MILabel lDisplayName = new MILabel(MITranslate.translate("quest.gui.name"), 124, 195);
		tDisplayName = new MITextField("", 190, 190, 150, 20);
		
		addWidgets(new MIWidget[]{lDescriptive, tDescriptive, lAmount, tAmount, lIdMat, tIdMat, lDataMat, tData, bHand,
				lMat, tMat, lDisplayName, tDisplayName});
	}
	
	@Override
	public void load()
	{
		tDescriptive.setText(rewMat.descriptive);
		tAmount.setText(rewMat.amount+"");
		tIdMat.setText(rewMat.idMat+"");
		tData.setText(rewMat.data+"");
		tMat.setText(rewMat.nameMat);
		tDisplayName.setText(rewMat.displayName);
	}
	
	@Override
	public void save()
	{
		rewMat.descriptive = tDescriptive.getText();
		rewMat.displayName = tDisplayName.getText();
		// A bad number keeps only its own old value.
		try { rewMat.amount = Integer.valueOf(tAmount.getText()); } catch(Exception e) {}
		try { rewMat.idMat = Integer.valueOf(tIdMat.getText()); } catch(Exception e) {}
		// Byte.valueOf accepts only -128 to 127, so an input such as 300 throws and leaves data at
		// its old value.
		try { rewMat.data = Byte.valueOf(tData.getText()); } catch(Exception e) {}
	}
	
	@Override
	public boolean actionPerformed(MIButton widget) 
	{
		if (bHand.actionPerformed(widget))
		{
			// Copies the held stack's item id, damage and display name; an empty hand changes nothing.
			ItemStack stack = Minecraft.getMinecraft().thePlayer.inventory.getCurrentItem();
			if (stack != null)
			{
				tIdMat.setText(Item.getIdFromItem(stack.getItem())+"");
				tData.setText(stack.getItemDamage()+"");
				tDisplayName.setText(stack.getDisplayName());
			}
			// The click counts as handled even when the hand is empty and no field changed.
			return true;
		}
		return false;
	}

}
