package org.lantetra.quest.client.guievent;

import org.lantetra.quest.client.guinpcmod.GUIEdit;

public class GUIEventEditQuestEdit extends GUIEdit
{
	public GUIEventEditScreen screen;
	
	public GUIEventEditQuestEdit(GUIEventEditScreen screen)
	{
		super(screen);
		this.screen=screen;
	}
	
	/**
	 * Swaps in an event quest editor tied to the current event.
	 */
	public void create()
	{
		super.create();
		
		questE=new QuestEditEvent();
		questE.idEvent=screen.guiEvent.event.idE;
		// Kept apart from idEvent, which may be edited; save and delete reopen the screen for this
		// starting event.
		questE.preIdEvent=questE.idEvent;
		// The tabs that super.create loaded read its quest: they are loaded again on this one.
		load();
		bCreate.setEnabledW(false);
	}
}
