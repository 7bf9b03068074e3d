package org.lantetra.quest.client.guinpcmod.mecha;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.quest.client.mecha.TriggerInventory;

/**
 * Editor for a TriggerInventory, bound to the trigger held in ti. Its widget fields repeat the
 * common, permanent, single, name and message header of the other trigger editors. After that come
 * fields for amount, material id, data, material and display name.
 */
public class GUITriInventory extends MIGui {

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
	
	public MILabel lAmount;
	public MITextField tAmount;
	public MILabel lIdMat;
	public MITextField tIdMat;
	public MILabel lData;
	public MITextField tData;
	
	public MILabel lMat;
	public MITextField tMat;
	public MIButton bHand;
	public MILabel lDisplayName;
	public MITextField tDisplayName;
	
	public TriggerInventory ti;

	public GUITriInventory(MIScreen parent, TriggerInventory ti) {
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
	public boolean actionPerformed(MIButton button) {
		throw new Error("Unresolved compilation problems: \n\tItemStack cannot be resolved to a type\n\tMinecraft cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tItem cannot be resolved\n");
	}

}
