/*
 * Event-moderation version of the quest menu. An EVENT button shares the top row with the quest
 * button, and each tab press sends a packet asking for the matching view again. EVENT reopens the
 * current slot's event list, and the quest button opens the quests of the shown event. Next hides
 * EVENT, and Back restores the top buttons and hides the mechanism menu.
 */
package org.lantetra.quest.client.guievent;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.quest.client.EventParadise;
import org.lantetra.quest.client.guinpcmod.GUIMenu;
import org.lantetra.quest.client.mecha.IMechaContainer;
import org.lantetra.quest.client.packet.DataQuestEventParadiseEdit;
import org.lantetra.quest.client.packet.DataQuestModScreen;

public class GUIEventEditMenu extends GUIMenu
{
	public MIButton bEvent=new MIButtonTech("EVENT",0,0,50,20);
	
	private GUIEventEditScreen screen;
	
	public GUIEventEditMenu(GUIEventEditScreen screen)
	{
		super(screen);
		this.screen=screen;
		
		// bEvent spans x 0 to 50, so the quest button is moved to 51 and narrowed to 49 to end at
		// 100 beside it.
		bQuest.setX(51);
		bQuest.setWidth(49);
		 
		setCurrentBtn(bEvent);
		
		addWidgets(bEvent);
	}
	
	public boolean actionPerformed(MIButton button)
	{
		if(bQuest.actionPerformed(button))
		{
			clicQuest();
			return true;
		}
		else if(bEvent.actionPerformed(button))
		{
			clicEvent();
			return true;
		}
		else
		{
			return super.actionPerformed(button);
		}
	}
	
	protected void clicQuest()
	{
		new DataQuestModScreen(DataQuestModScreen.OPENQUESTEVENT,screen.guiEvent.event.idE).send();
		setCurrentBtn(bQuest);
	}
	
	protected IMechaContainer getMechaContainer()
	{
		// The event shown in the event panel is the mechanism container; it is null while no event
		// is shown.
		return screen.guiEvent.event;
	}
	
	protected void clicNext()
	{
		super.clicNext();
		
		bEvent.setVisibleW(false);
	}
	
	protected void clicBack()
	{
		clicEvent();
		
		bQuest.setVisibleW(true);
		bEdit.setVisibleW(true);
		bObjective.setVisibleW(true);
		bReward.setVisibleW(true);
		bNext.setVisibleW(true);
		bBack.setVisibleW(false);
		
		menuMecha.setVisibleW(false);
		
		bEvent.setVisibleW(true);
	}
	
	private void clicEvent()
	{
		new DataQuestEventParadiseEdit().sendEventOPEN(EventParadise.currentSlot);
		
		setCurrentBtn(bEvent);
		// Clears the edited quest and puts the screen's quest index back to the first.
		screen.quest=null;
		screen.selectIndex=0;
	}
}
