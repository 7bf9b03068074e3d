/*
 * Edits an inventory trigger through a form of checkboxes and text fields. load copies the
 * trigger's fields into the widgets, save writes them back into the same object, and
 * actionPerformed reacts to clicks in between. The Hand button fills item id, damage and display
 * name from the stack the player is holding, so they need not be typed. The trigger passed to the
 * constructor is the state shared by all three methods: load only reads it and save assigns into
 * it in place.
 */
package org.lantetra.quest.client.guinpcmod.mecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.quest.client.mecha.TriggerInventory;

import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Minecraft;

public class GUITriInventory extends MIGui {

	public MILabel lCommon = new MILabel(MITranslate.translate("quest.guimod.common"), 120, 70);
	public MICheckBox bCommon = new MICheckBoxTech(190, 65);
	public MILabel lPermanent = new MILabel(MITranslate.translate("quest.mecha.permanent"), 220, 70);
	public MICheckBox bPermanent = new MICheckBoxTech(280, 65);
	public MILabel lSingle = new MILabel(MITranslate.translate("quest.mecha.launchesone"), 310, 70);
	public MICheckBox bSingle = new MICheckBoxTech(380, 65);
	public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
	public MITextField tName = new MITextField("", 190, 90, 90, 20);
	public MILabel lOnlyPlayer = new MILabel("Only player", 80, 52);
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
	public MIButton bHand = new MIButtonTech("Hand", 325, 165, 40, 20);
	public MILabel lDisplayName = new MILabel("display name", 120, 220);
	public MITextField tDisplayName = new MITextField("", 185, 215, 150, 20);
	
	/**
	 * Trigger being edited; save assigns into this same object rather than building a new one.
	 */
	public TriggerInventory ti;

	public GUITriInventory(MIScreen parent, TriggerInventory ti) {
		super(parent);
		this.ti = ti;
		tName.setMaxStringLength(15);
		tMessage.setMaxStringLength(100);
		// The material name comes from the server; save never writes it back.
		tMat.setEnabledW(false);
		// This label stays disabled, since no method here enables it again.
		lOnlyPlayer.setEnabledW(false);
		addWidgets(lCommon, bCommon, lPermanent, bPermanent, lSingle, bSingle, lName, tName, lOnlyPlayer, lMessage, tMessage,
				lAmount, tAmount, lIdMat, tIdMat, lData, tData, lMat, tMat, bHand, lDisplayName, tDisplayName);
	}

	@Override
	public void load() {
		// Single is only usable while common is set, the same rule actionPerformed applies
		// whenever common is toggled.
		bSingle.setEnabledW(ti.common);
		bCommon.check(ti.common);
		bPermanent.check(ti.permanent);
		bSingle.check(ti.single);
		// An id of 0 marks a new trigger, which gets the default name "inventory".
		if(ti.id == 0) tName.setText("inventory");
		else tName.setText(ti.name);
		tMessage.setText(ti.message);
		// Numbers are shown as decimal text for save to parse, so an untouched field gives back
		// the same value.
		tAmount.setText(ti.amount + "");
		tIdMat.setText(ti.idMat + "");
		tData.setText(ti.data + "");
		tMat.setText(ti.material);
		tDisplayName.setText(ti.displayName);
	}

	@Override
	public void save() {
		ti.common = bCommon.isCheck();
		ti.permanent = bPermanent.isCheck();
		ti.single = bSingle.isCheck();
		ti.name = tName.getText();
		ti.message = tMessage.getText();
		ti.displayName = tDisplayName.getText();
		// A bad number keeps only its own old value.
		try { ti.amount = Integer.valueOf(tAmount.getText()); } catch(Exception e) {}
		try { ti.idMat = Integer.valueOf(tIdMat.getText()); } catch(Exception e) {}
		// Byte.valueOf only accepts -128 to 127, so a damage of 300 copied by Hand is rejected
		// here and the old data value stays.
		try { ti.data = Byte.valueOf(tData.getText()); } catch(Exception e) {}
	}

	@Override
	public boolean actionPerformed(MIButton button) {
		if(bHand.actionPerformed(button)) {
			// Copies the held stack's item id, damage and display name; an empty hand changes nothing.
			ItemStack stack = Minecraft.getMinecraft().thePlayer.inventory.getCurrentItem();
			if(stack != null) {
				tIdMat.setText(Item.getIdFromItem(stack.getItem()) + "");
				tData.setText(stack.getItemDamage() + "");
				tDisplayName.setText(stack.getDisplayName());
			}
			// Returns true even for an empty hand, so the click still counts as handled by this
			// form.
			return true;
		}
		if(bCommon.actionPerformed(button)) {
			// Toggling common enables or disables single and always unchecks it, so single never
			// stays checked across a change of common.
			bSingle.setEnabledW(bCommon.isCheck());
			bSingle.check(false);
			return true;
		}
		// The other checkboxes only toggle themselves; the || stops at the first widget that
		// claims the button, and false tells the caller the click was not for this form.
		return bPermanent.actionPerformed(button) || bSingle.actionPerformed(button);
	}

}
