/*
 * Tracks timed events reported by the server in a shared static list, keyed by event, NPC and
 * quest id, whose order sets where each event is drawn. receive adds or removes entries and starts
 * a one-second countdown thread for new ones, which stops at zero or once the event is removed.
 */
package org.lantetra.quest.client;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.quest.client.guinpc.GUIQuestScreen;
import org.lantetra.quest.client.packet.DataQuest;
import org.lantetra.quest.client.packet.DataQuestEventParadise;

import unnamed.FontRenderer;
import unnamed.Minecraft;

public class EventManager {
	public static List<EventManager> list = new ArrayList<EventManager>();
	
	public int idE;	
	public int npc;	
	public int idQ;
	public int timer;
	
	public String name;
	
	private int index;
	private Thread t;
	private volatile boolean display;
	
	public EventManager(int idE, int npc, int idQ) {
		this.idE = idE;
		this.npc = npc;
		this.idQ = idQ;
		timer = Integer.MAX_VALUE;
		// index is this event's position in list only if add() is called next.
		index = list.size();
		
		display = true;
	}
	
	public void add() {
		list.add(this);
	}
	
	public void remove() {
		// Clearing display ends the countdown loop, and the field is volatile so the thread sees
		// the change. With events at 0, 1 and 2, removing index 1 moves the last event to index 1.
		display = false;
		// shift the index of the following events
		for(int i = index + 1; i < list.size(); i++) {
			list.get(i).index--;
		}
		list.remove(this);
	}
	
	public void go() {
		// count down one second at a time while displayed
		t = new Thread() {
			public void run() {
				while(timer>0 && display) {
					try {
						sleep(1000);
					} catch (InterruptedException e) {}
					timer--;
				}
			};
		};
		t.start();
	}
	
	public void renderGameOverlay(FontRenderer fontRenderer, int ypos, int j) {
		// Each entry j is drawn 9 pixels above the previous one: with ypos 100 and j 2 it is drawn
		// at y 82.
		fontRenderer.drawString(name+" "+timer, 40, ypos-j*9, 0xffffff);
	}

	public static void receive(DataQuestEventParadise data) {
		int index = list.indexOf(data.event);
		EventManager e = null;
		if(index == -1) {
			e = data.event;
			e.add();
		} else {
			e = list.get(index);
		}
		
		// Only a NEW notice for an event that was not already listed starts a countdown, so a
		// repeated NEW never starts a second thread.
		if(data.notice==DataQuest.NEW && index == -1) {
			e.go();
		}
		else if(data.notice == DataQuest.REMOVE) e.remove();
	}
	
	@Override
	public boolean equals(Object o) {
		if(!(o instanceof EventManager)) return false;
		EventManager e = (EventManager) o;
		// name and timer are ignored, so a received copy matches the event already in the list.
		return o.getClass() == getClass() && e.idE == idE && e.npc == npc && e.idQ == idQ;
	}

	/**
	 * Lists the running events in the event dialog, as the server lists an NPC's event quests; with
	 * no event running it opens nothing.
	 */
	public static void openGUI() {
		if(list.isEmpty()) return;
		Quest.clear();
		for(EventManager e : list) {
			Quest.listid.add(e.idQ);
			Quest.listnpc.add(e.npc);
			Quest.listTitle.add(e.name);
		}
		GUIQuestScreen.drawEvent(Minecraft.getMinecraft(), list.get(0).npc);
	}
}
