/*
 * Models a quest trigger tied to using an item, holding the item id, damage value, display name
 * and material name for that item. The inner editor copies these fields and the shared mechanism
 * flags into widgets on load and back on save. getParams writes a semicolon-joined record that
 * loadParams reads by position. loadParamsGUI fills material from a separate element array.
 */
package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;

import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Minecraft;

public class TriggerUseItem extends Mechanism {
	
	/**
	 * Filled from text through load and save, and printed through toString both in the editor and
	 * in the saved record.
	 */
	public IntegerData iditem = new IntegerData();
	public IntegerData data = new IntegerData();
	public String displayName = "";
	public String material = "";
	
	public TriggerUseItem() {
		super();
	}
	
	/**
	 * Editor form whose load and save move values between its widgets and the fields of the
	 * enclosing trigger and its parent mechanism.
	 */
	class GUIUseItem extends MIGui {
		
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
		public MILabel lItem = new MILabel("id item", 120, 145);
		public MITextField tItem = new MITextField("", 185, 140, 42, 20);
		public MILabel lData = new MILabel("data", 235, 145);
		public MITextField tData = new MITextField("", 290, 140, 25, 20);
		public MILabel lMat = new MILabel("Material", 120, 170);
		public MITextField tMat = new MITextField("", 185, 165, 84, 20);
		public MIButton bHand = new MIButtonTech("Hand", 325, 140, 40, 20);
		public MILabel lDisplayName = new MILabel("display name", 120, 195);
		public MITextField tDisplayName = new MITextField("", 185, 190, 150, 20);
		
		public GUIUseItem(MIScreen parentScreen) {
			super(parentScreen);
			tName.setMaxStringLength(15);
			tMessage.setMaxStringLength(100);
			// The material name comes from the server; save never writes it back.
			tMat.setEnabledW(false);
			lOnlyPlayer.setEnabledW(false);
			addWidgets(lCommon, bCommon, lPermanent, bPermanent, lSingle, bSingle, lName, tName, lOnlyPlayer, lMessage, tMessage,
					lItem, tItem, lData, tData, lMat, tMat, bHand, lDisplayName, tDisplayName);
		}

		@Override
		public void load() {
			// The single checkbox is usable only while common is set, the same rule that clicking
			// common applies.
			bSingle.setEnabledW(common);
			bCommon.check(common);
			bPermanent.check(permanent);
			bSingle.check(single);
			// An id of 0 marks a new trigger, which gets the default name "use item".
			if(id == 0) tName.setText("use item");
			else tName.setText(name);
			tMessage.setText(message);
			tItem.setText(iditem.toString());
			tData.setText(data.toString());
			tMat.setText(material);
			tDisplayName.setText(displayName);
		}

		@Override
		public void save() {
			common = bCommon.isCheck();
			permanent = bPermanent.isCheck();
			single = bSingle.isCheck();
			name = tName.getText();
			message = tMessage.getText();
			displayName = tDisplayName.getText();
			// A bad number skips no other field.
			try { iditem.save(tItem.getText()); } catch(Exception e) {}
			try { data.save(tData.getText()); } catch(Exception e) {}
		}

		@Override
		public boolean actionPerformed(MIButton bb) {
			if(bHand.actionPerformed(bb)) {
				// Copies the held stack's item id, damage and display name; an empty hand changes nothing.
				ItemStack stack = Minecraft.getMinecraft().thePlayer.inventory.getCurrentItem();
				if(stack != null) {
					// Appending "" turns the numeric id into text for the field.
					tItem.setText(Item.getIdFromItem(stack.getItem()) + "");
					tData.setText(stack.getItemDamage() + "");
					tDisplayName.setText(stack.getDisplayName());
				}
				return true;
			}
			// Each click on common re-enables single only if common is now checked, and always
			// unchecks single, so single is never left set once common is turned off.
			if(bCommon.actionPerformed(bb)) {
				bSingle.setEnabledW(bCommon.isCheck());
				bSingle.check(false);
				return true;
			}
			// Any other button returns whatever the two remaining checkboxes report for it.
			return bPermanent.actionPerformed(bb) || bSingle.actionPerformed(bb);
		}
		
	}

	@Override
	public int getType() {
		return TRIUSEITEM;
	}

	@Override
	public MIGui loadModGUI(MIScreen parentScreen) {
		// Each call builds a new editor, so the widgets start empty until load runs.
		return new GUIUseItem(parentScreen);
	}

	@Override
	public String getParams() {
		// The leading 1 is the format version; material is not written. A ';' in the display
		// name is dropped.
		return "1;" + iditem + ";" + displayName.replace(";", "") + ";" + data;
	}

	@Override
	protected void loadParams(String[] elem) {
		// format version, parsed but not used
		Integer.valueOf(elem[0]);
		iditem.load(elem[1]);
		displayName = elem[2];
		data.load(elem[3]);
	}

	@Override
	protected void loadParamsGUI(String[] elem) {
		// Only the first entry is read; the editor shows it in a read-only field.
		material = elem[0];
	}

}
