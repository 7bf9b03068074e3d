package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;

public class TriggerUseItem extends Mechanism {
	
	public IntegerData iditem;
	public IntegerData data;
	public String displayName;
	public String material;
	
	public TriggerUseItem() {
		super();
		throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.item cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tItemStack cannot be resolved to a type\n\tMinecraft cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tItem cannot be resolved\n");
	}
	
	/**
	 * Non-static inner class, so every instance holds a reference to its enclosing TriggerUseItem
	 * and can only be created through one.
	 */
	class GUIUseItem extends MIGui {
		
		public MILabel lCommon;
		public MICheckBox bCommon;
		public MILabel lPermanent;
		public MICheckBox bPermanent;
		public MILabel lSingle;
		public MICheckBox bSingle;
		public MILabel lName;
		public MITextField tName;
		public MILabel lOnlyPlayer;
		public MILabel lMessage;
		public MITextField tMessage;
		public MILabel lItem;
		public MITextField tItem;
		public MILabel lData;
		public MITextField tData;
		public MILabel lMat;
		public MITextField tMat;
		public MIButton bHand;
		public MILabel lDisplayName;
		public MITextField tDisplayName;
		
		public GUIUseItem(MIScreen parentScreen) {
			super(null);
			throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.item cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tItemStack cannot be resolved to a type\n\tMinecraft cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tItem cannot be resolved\n");
		}

		@Override
		public void load() {
			throw new Error("Unresolved compilation problem: \n");
		}

		@Override
		public void save() {
			throw new Error("Unresolved compilation problem: \n");
		}

		@Override
		public boolean actionPerformed(MIButton bb) {
			throw new Error("Unresolved compilation problems: \n\tItemStack cannot be resolved to a type\n\tMinecraft cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tItem cannot be resolved\n");
		}
		
	}

	@Override
	public int getType() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public MIGui loadModGUI(MIScreen parentScreen) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public String getParams() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	protected void loadParams(String[] elem) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	protected void loadParamsGUI(String[] elem) {
		throw new Error("Unresolved compilation problem: \n");
	}

}
