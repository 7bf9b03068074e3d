/*
 * Player quest window, held as a single static instance in it. openGUI only sends a request;
 * drawScreen then either creates and opens the screen or, if one is open, returns it to the
 * active-quest panel. The static draw methods route incoming data to panels that GUIMenu built,
 * and they do nothing when the screen or the panel is missing. close clears it so the next request
 * builds a fresh screen.
 */
package org.lantetra.quest.client.guiplayer;

import org.lantetra.quest.client.Quest;
import org.lantetra.quest.client.packet.DataQuestModScreen;
import org.lantetra.quest.client.packet.DataQuestRepute;
import org.lantetra.quest.client.util.QuestBuilder;
import org.lantetra.quest.client.util.QuestHandler;
import org.lantetra.quest.client.util.QuestScreen;

import unnamed.Minecraft;

public class GUIPlayerScreen extends QuestScreen
{
	public static GUIPlayerScreen it;
	
	public GUIMenu guiMenu;
	public GUIPlayerQuest guiPlayerQuest;
	public GUIReputation guiReputation;
	public GUIQuestEnd guiQuestEnd;
	public GUIKeyboard guiKeyboard;
	
	public Quest quest;
	
	public GUIPlayerScreen(Minecraft minecraft)
	{
		super(minecraft);
	}
	@Override
	public void initGui()
	{
		super.initGui();
		// The tab bar stays over every panel; the active quests show first.
		guiMenu = new GUIMenu(this);
		guiPlayerQuest = QuestBuilder.newGUIPlayerQuest(this);
		addLayer(guiMenu);
		display(guiPlayerQuest);
		guiPlayerQuest.load();
	}
	protected void keyTyped(char c, int i)
	{
		super.keyTyped(c, i);
	}
	
	public void drawDefaultBackground()
	{
		
	}
	
	@Override
	public void close()
	{
		it = null;
		super.close();
	}
	
	/**
	 * Asks the server for the active quests; its answer opens the screen (drawScreen).
	 */
	public static void openGUI()
	{
		new DataQuestModScreen(DataQuestModScreen.OPENQUESTPLAYER).send();
	}
	
	public static void drawScreen(Minecraft mc)
	{
		if (it == null)
		{
			it = new GUIPlayerScreen(mc);
			QuestHandler.open(it);
		}
		else
		{
			it.display(it.guiPlayerQuest);
			it.guiPlayerQuest.load();
		}
	}
	
	@Override
	public void drawQuest(Quest thequest)
	{
		quest = thequest;
		// A new quest refreshes the history panel when that panel is on display, and the
		// active-quest panel in every other case.
		if (guiQuestEnd != null && currentGui == guiQuestEnd)
		{
			guiQuestEnd.load();
		}
		else
		{
			guiPlayerQuest.load();
		}
	}
	
	public static void drawReputation(DataQuestRepute data)
	{
		if (it != null && it.guiReputation != null)
		{
			it.guiReputation.edit = data.edit;
			// The names go into the list before load, together with the edit flag.
			it.guiReputation.pageRepute.addelementsButton(data.names);
			it.guiReputation.load();
		}
	}
	
	public static void drawQuestEnd()
	{
		if (it != null && it.guiQuestEnd != null)
		{
			it.display(it.guiQuestEnd);
			it.guiQuestEnd.load();
		}
	}
	
	public static void drawKeyboard()
	{
		if (it != null && it.guiKeyboard != null)
		{
			it.display(it.guiKeyboard);
			it.guiKeyboard.load();
		}
	}
}
