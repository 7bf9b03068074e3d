package org.lantetra.quest.client.guinpcmod.objective;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.quest.client.ObjectiveGather;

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
	
	ObjectiveGather objGather;
	
	public GUIObjGather(MIScreen screen, ObjectiveGather obj)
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
	public boolean actionPerformed(MIButton button)
	{
		throw new Error("Unresolved compilation problems: \n\tItemStack cannot be resolved to a type\n\tMinecraft cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tItem cannot be resolved\n");
	}
}
