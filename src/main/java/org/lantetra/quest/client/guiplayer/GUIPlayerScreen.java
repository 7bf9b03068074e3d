package org.lantetra.quest.client.guiplayer;

import org.lantetra.quest.client.Quest;
import org.lantetra.quest.client.packet.DataQuestRepute;
import org.lantetra.quest.client.util.QuestScreen;

import unnamed.Minecraft;

/**
 * Owns the player screen's tab panels and the quest those panels show.
 */
public class GUIPlayerScreen extends QuestScreen
{
	/**
	 * Shared instance. GUIMenu sets it to null when the exit button is pressed.
	 */
	public static GUIPlayerScreen it;
	
	public GUIMenu guiMenu;
	public GUIPlayerQuest guiPlayerQuest;
	public GUIReputation guiReputation;
	public GUIQuestEnd guiQuestEnd;
	public GUIKeyboard guiKeyboard;
	
	/**
	 * Shown by the quest and history panels. Both set it to null when Quest.listTitle is empty.
	 */
	public Quest quest;
	
	public GUIPlayerScreen(Minecraft minecraft)
	{
		super(null);
	}
	@Override
	public void initGui()
	{
	}
	protected void keyTyped(char c, int i)
	{
		
	}
	
	public void drawDefaultBackground()
	{
		
	}
	
	@Override
	public void close()
	{
		
	}
	
	public static void openGUI()
	{
		
	}
	
	public static void drawScreen(Minecraft mc)
	{

	}
	
	@Override
	public void drawQuest(Quest thequest)
	{
		
	}
	
	public static void drawReputation(DataQuestRepute data)
	{
		
	}
	
	public static void drawQuestEnd()
	{
		
	}
	
	public static void drawKeyboard()
	{
		
	}
}
