package org.lantetra.quest.client.guinpcmod.reward;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.quest.client.RewardMaterial;

/**
 * Editor panel for a RewardMaterial; tDisplayName and bHand are public, unlike the other fields.
 */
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
		super(null);
		throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.item cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tItemStack cannot be resolved to a type\n\tMinecraft cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tItem cannot be resolved\n");
	}
	
	@Override
	public void load()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	@Override
	public void save()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	@Override
	public boolean actionPerformed(MIButton widget) 
	{
		throw new Error("Unresolved compilation problems: \n\tItemStack cannot be resolved to a type\n\tMinecraft cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tItem cannot be resolved\n");
	}

}
