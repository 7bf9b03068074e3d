/*
 * Fills the fields from ai in load and writes them back in save. Give and Pickup share one group
 * whose selected index becomes the two flags. The Hand button copies values from the player's held
 * stack into the fields only, so they reach ai only on the next save.
 */
package org.lantetra.quest.client.guinpcmod.mecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.quest.client.mecha.ActionInventory;

import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Minecraft;

/**
 * Editor for an ActionInventory: name, message, the items (amount, material id, data, display
 * name) and whether they are given to the player or picked up from him.
 */
public class GUIActInventory extends MIGui
{
	public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
	public MITextField tName = new MITextField("", 190, 90, 90, 20);
	public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
	public MITextField tMessage = new MITextField("", 190, 115, 200, 20);
	public MILabel lAmount = new MILabel(MITranslate.translate("quest.guimod.amount"), 120, 145);
	public MITextField tAmount = new MITextField("", 185, 140, 50, 20);
	public MILabel lIdMat = new MILabel("id Material", 120, 170);
	public MITextField tIdMat = new MITextField("", 185, 165, 42, 20);
	public MILabel lData = new MILabel("data Mat.", 235, 170);
	public MITextField tData = new MITextField("", 290, 165, 25, 20);
	public MILabel lMat = new MILabel("Material", 120, 195);
	public MITextField tMat = new MITextField("", 185, 190, 84, 20);
	public MILabel lDisplayName = new MILabel("display name", 120, 220);
	public MITextField tDisplayName = new MITextField("", 185, 215, 150, 20);
	public MIButton bGive = new MIGroupBoxTech("Give", 250, 140, 50, 20);
	public MIButton bPickup = new MIGroupBoxTech("Pickup", 300, 140, 50, 20);
	/**
	 * A plain button, kept out of the group, so clicking it does not change the give or pickup
	 * choice.
	 */
	public MIButton bHand = new MIButtonTech("Hand", 325, 165, 40, 20);
	public MIGroup group = new MIGroup();

	public ActionInventory ai;

	public GUIActInventory(MIScreen scr, ActionInventory ai)
	{
		super(scr);
		this.ai = ai;
		tName.setMaxStringLength(15);
		tMessage.setMaxStringLength(100);
		// The material name comes from the server; save never writes it back.
		tMat.setEnabledW(false);
		// Index 0 gives the items, index 1 picks them up.
		group.add(bGive, bPickup);
		addWidgets(lName, tName, lMessage, tMessage, lAmount, tAmount, lIdMat, tIdMat, lData, tData, lMat, tMat,
				lDisplayName, tDisplayName, bGive, bPickup, bHand);
	}

	@Override
	public void load()
	{
		tName.setText(ai.name);
		tMessage.setText(ai.message);
		tAmount.setText(ai.amount + "");
		tIdMat.setText(ai.idMat + "");
		tData.setText(ai.data + "");
		tMat.setText(ai.material);
		tDisplayName.setText(ai.displayName);
		// If both flags are set, give wins. If neither is set, -1 leaves both boxes unchecked.
		group.setSelected(ai.give ? 0 : ai.pickup ? 1 : -1);
	}

	@Override
	public void save()
	{
		ai.name = tName.getText();
		ai.message = tMessage.getText();
		ai.displayName = tDisplayName.getText();
		// At most one flag ends up true. With no selection, both become false.
		ai.give = group.getSelected() == 0;
		ai.pickup = group.getSelected() == 1;
		// A bad number keeps only its own old value.
		try { ai.amount = Integer.valueOf(tAmount.getText()); } catch(Exception e){}
		try { ai.idMat = Integer.valueOf(tIdMat.getText()); } catch(Exception e){}
		// Data is parsed as a byte, so a value outside -128 to 127 fails and keeps the old data.
		try { ai.data = Byte.valueOf(tData.getText()); } catch(Exception e){}
	}

	@Override
	public boolean actionPerformed(MIButton b)
	{
		if(bHand.actionPerformed(b))
		{
			// Copies the held stack's item id, damage and display name; an empty hand changes nothing.
			ItemStack stack = Minecraft.getMinecraft().thePlayer.inventory.getCurrentItem();
			if(stack != null)
			{
				// Only the id, data and display name fields are set. The read-only material field
				// keeps its old text.
				tIdMat.setText(Item.getIdFromItem(stack.getItem()) + "");
				tData.setText(stack.getItemDamage() + "");
				tDisplayName.setText(stack.getDisplayName());
			}
			return true;
		}
		// Any other click goes to the group, whose result tells the caller whether it was handled.
		return group.actionPerformed(b);
	}
}
