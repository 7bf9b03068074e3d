package org.lantetra.quest.client.guievent;

import org.lantetra.quest.client.EventParadise;
import org.lantetra.quest.client.QuestEdit;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;

import unnamed.Minecraft;

/**
 * Quest-mod screen that pairs the event editor panel with its event menu.
 */
public class GUIEventEditScreen extends GUIQuestModScreen
{
	
	public GUIEventEdit guiEvent;
	public GUIEventEditMenu guiMenuEvent;
	/**
	 * Static handle on a screen instance, shared by the static draw helpers.
	 */
	public static GUIEventEditScreen it;
	
	public GUIEventEditScreen(Minecraft minecraft)
	{
		super(null, 0);
		throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.client cannot be resolved\n\tThe hierarchy of the type GUIEventEditScreen is inconsistent\n\tMinecraft cannot be resolved to a type\n\tMinecraft cannot be resolved to a type\n\tMinecraft cannot be resolved to a type\n");
	}
	
	public static boolean init()
	{
		throw new Error("Unresolved compilation problems: \n\tMinecraft cannot be resolved to a type\n\tMinecraft cannot be resolved to a type\n");
	}
	
	public void initGui()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void close()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public static void draw()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public static void drawEvent(EventParadise paradise)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void drawQuestEdit(QuestEdit e)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
}
