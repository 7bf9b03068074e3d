package org.lantetra.quest.client.guinpc;

import org.lantetra.manager.client.MINpcManager;
import org.lantetra.quest.client.Quest;
import org.lantetra.quest.client.util.QuestBuilder;
import org.lantetra.quest.client.util.QuestHandler;
import org.lantetra.quest.client.util.QuestScreen;

import unnamed.Minecraft;

/**
 * The dialog an NPC opens for the player: its text, its quests, and the quest the player picks.
 * The server opens it through DataQuestScreen, for an NPC (drawScreen) or an event (drawEvent).
 */
public class GUIQuestScreen extends QuestScreen
{
	public GUIQuest guiQuest;
	
	/**
	 * The quest the server sent for the quest picked; null until then.
	 */
	public Quest quest;
	
	public int npc;
	public boolean event;
	
	public GUIQuestScreen(Minecraft minecraft, int npc, boolean event)
	{
		super(minecraft);
		this.npc = npc;
		this.event = event;
	}
	
	@Override
	public void initGui()
	{
		super.initGui();
		if (event)
		{
			guiQuest = QuestBuilder.newGUIEventQuest(this, MINpcManager.get(npc));
		}
		else
		{
			guiQuest = QuestBuilder.newGUIQuest(this, MINpcManager.get(npc));
		}
		display(guiQuest);
		guiQuest.load();
	}
	
	/**
	 * Each call replaces the dialog open before.
	 */
	public static void drawScreen(Minecraft mc, int npc)
	{
		QuestHandler.open(new GUIQuestScreen(mc, npc, false));
	}
	
	public static void drawEvent(Minecraft mc, int npc)
	{
		QuestHandler.open(new GUIQuestScreen(mc, npc, true));
	}
	
	@Override
	public void drawQuest(Quest thequest)
	{
		quest = thequest;
		guiQuest.load();
	}
}
