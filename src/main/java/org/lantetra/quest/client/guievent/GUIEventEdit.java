package org.lantetra.quest.client.guievent;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MIButtonConfirmTech;
import org.lantetra.quest.client.EventParadise;

/**
 * Editor panel for one EventParadise: slot, world, X, Z and radius fields, a page list of events
 * and one of types.
 */
public class GUIEventEdit extends MIGui
{
	/**
	 * Event being edited; the menu and quest editor read its idE through the screen.
	 */
	public EventParadise event;
	
	public MILabel lSlot;
	public MITextField tSlot;
	public MILabel lTitle;
	public MIPageList pageEvent;
	public MITabPaneButton tabsEvent;
	public MILabel lType;
	public MIPageList pageType;
	public MIButton bAdd;
	public MIButtonConfirmTech bDel;
	public MIButton bSave;
	
	private MITextField tWorld;
	private MITextField tX;
	private MITextField tZ;
	private MITextField tRadius;
	
	/**
	 * Index of the selected entry; the menu resets it to 0 when it reopens the event view.
	 */
	public int selectIndex;
	
	public GUIEventEdit(MIScreen screen)
	{
		super(null);
		throw new Error("Unresolved compilation problems: \n\tThe import org.lwjgl cannot be resolved\n\tKeyboard cannot be resolved to a variable\n");
	}
	
	public boolean actionPerformed(MIButton button)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void keyTyped(char c, int key)
	{
		throw new Error("Unresolved compilation problem: \n\tKeyboard cannot be resolved to a variable\n");
	}
	
	public void load()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void save()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void start(int id)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void startSelect()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void stop(int id)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void stopSelect()
	{
		throw new Error("Unresolved compilation problem: \n");
	}
}
