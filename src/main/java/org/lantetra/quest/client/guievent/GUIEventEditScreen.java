package org.lantetra.quest.client.guievent;

import org.lantetra.quest.client.EventParadise;
import org.lantetra.quest.client.QuestEdit;
import org.lantetra.quest.client.guinpcmod.GUIQuestMod;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;
import org.lantetra.quest.client.guinpcmod.objective.GUIObjective;
import org.lantetra.quest.client.guinpcmod.reward.GUIReward;
import org.lantetra.quest.client.util.QuestHandler;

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
		super(minecraft, 0);
		// The quest panels, and the packets that fill them, reach the open moderator screen through
		// the parent's handle.
		it=this;
		GUIQuestModScreen.it=this;
	}
	
	/**
	 * Opens a new screen, as QuestHandler.open does, when this one is not the open screen; true when
	 * it did.
	 */
	public static boolean init()
	{
		Minecraft mc=Minecraft.getMinecraft();
		if(it==null || mc.currentScreen!=it)
		{
			QuestHandler.open(new GUIEventEditScreen(mc));
			return true;
		}
		return false;
	}
	
	public void initGui()
	{
		guiEvent=new GUIEventEdit(this);
		guiMenuEvent=new GUIEventEditMenu(this);
		guiQuest=new GUIQuestMod(this);
		guiEdit=new GUIEventEditQuestEdit(this);
		guiObjective=new GUIObjective(this);
		guiReward=new GUIReward(this);
		// The event panel shows first, matching the menu's initial EVENT tab.
		addLayer(guiMenuEvent);
		display(guiEvent);
		guiEvent.load();
		guiEdit.load();
		guiObjective.init();
		guiReward.init();
	}
	
	public void close()
	{
		super.close();
		// The parent keeps the screen open while a quest panel is shown.
		if(mc.currentScreen!=this) it=null;
	}
	
	/**
	 * The OPEN reply: the slot's events and the types are shown, and the event at the kept index
	 * (the first when the list got shorter) is asked again.
	 */
	public static void draw()
	{
		init();
		it.display(it.guiEvent);
		it.guiEvent.load();
		EventParadise.selectByIndex(it.guiEvent.selectIndex);
	}
	
	/**
	 * The SELECT reply: the event's tabs are shown.
	 */
	public static void drawEvent(EventParadise paradise)
	{
		init();
		it.guiEvent.event=paradise;
		it.display(it.guiEvent);
		it.guiEvent.load();
	}
	
	public void drawQuestEdit(QuestEdit e)
	{
		super.drawQuestEdit(e);
	}
}
