/*
 * Quest dialog for event quests: each choice sends a DataQuestEventParadise packet with its own
 * action code, the event id, npc and quest id, then closes the screen.
 */
package org.lantetra.quest.client.guievent;

import org.lantetra.manager.client.MIEntityNpc;
import org.lantetra.quest.client.guinpc.GUIQuest;
import org.lantetra.quest.client.guinpc.GUIQuestScreen;
import org.lantetra.quest.client.packet.DataQuestEventParadise;

public class GUIEventQuest extends GUIQuest
{
	public GUIEventQuest(GUIQuestScreen screen, MIEntityNpc npc)
	{
		super(screen,npc);
	}
	
	public void accept()
	{
		new DataQuestEventParadise(3,getQuest().idE,getQuest().npc,getQuest().idQ).send();
		
		screen.close();
	}
	
	public void decline()
	{
		new DataQuestEventParadise(5,getQuest().idE,getQuest().npc,getQuest().idQ).send();
		screen.close();
	}
	
	public void giveReward()
	{
		new DataQuestEventParadise(6,getQuest().idE,getQuest().npc,getQuest().idQ).send();
		
		screen.close();
	}
}
