/*
 * Quest edits made from the event screen: each change goes out as a DataQuestEdit packet, followed
 * by a request to reopen the quests of the event in preIdEvent.
 */
package org.lantetra.quest.client.guievent;

import org.lantetra.quest.client.QuestEdit;
import org.lantetra.quest.client.packet.DataQuestEdit;
import org.lantetra.quest.client.packet.DataQuestModScreen;

public class QuestEditEvent extends QuestEdit
{
	public void create()
	{
		new DataQuestEdit(DataQuestEdit.CREATE,this).send();
		// The reopen request is sent from a new thread 200 ms after the create, so the caller does
		// not wait; an interrupt only prints its trace, and the request still goes out.
		Thread t=new Thread()
		{
			public void run()
			{
				try { sleep(200); } catch (InterruptedException e) {e.printStackTrace();}
				new DataQuestModScreen(DataQuestModScreen.OPENQUESTEVENT,preIdEvent).send();
			}
		};
		t.start();
	}
	
	public void save()
	{
		new DataQuestEdit(DataQuestEdit.SAVE,this).send();
		
		new DataQuestModScreen(DataQuestModScreen.OPENQUESTEVENT,preIdEvent).send();
	}
	
	public void delete()
	{
		new DataQuestEdit(DataQuestEdit.DELETE,npc,id).send();
		
		new DataQuestModScreen(DataQuestModScreen.OPENQUESTEVENT,preIdEvent).send();
	}
}
