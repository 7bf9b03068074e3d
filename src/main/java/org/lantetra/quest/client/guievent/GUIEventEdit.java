package org.lantetra.quest.client.guievent;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MIButtonConfirmTech;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.EventParadise;
import org.lantetra.quest.client.packet.DataQuestEventParadiseEdit;
import org.lwjgl.input.Keyboard;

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
	 * Index of the picked event in the slot's list; the OPEN reply asks for that event again.
	 */
	public int selectIndex;
	
	public GUIEventEdit(MIScreen screen)
	{
		super(screen);
		lSlot=new MILabel("Slot",5,30);
		tSlot=new MITextField("",35,25,30,20);
		lType=new MILabel(MITranslate.translate("quest.gui.type"),75,30);
		pageType=new MIPageListTech(1,105,25,70,20);
		bAdd=new MIButtonTech(MITranslate.translate("quest.gui.add"),220,25,40,20);
		lTitle=new MILabel(MITranslate.translate("quest.event.title"),8,55);
		pageEvent=new MIPageListTech(5,8,65,100,20);
		// The tab buttons sit in a row at y 215, from x 115; a params tab's Add and Delete come 30
		// above its top, right of bAdd.
		tabsEvent=new MITabPaneButton(115,55,180);
		bSave=new MIButtonTech(MITranslate.translate("quest.gui.save"),260,215,70,20);
		bDel=new MIButtonConfirmTech(screen,MITranslate.translate("quest.gui.delete"),335,215,45,20);
		bDel.setDirection(false);
		pageType.initHorizontal();
		pageType.setSelect(0);
		pageEvent.setBackGround(true);
		addWidgets(lSlot,tSlot,lType,pageType,bAdd,lTitle,pageEvent,tabsEvent,bSave,bDel);
	}
	
	public boolean actionPerformed(MIButton button)
	{
		if(bAdd.actionPerformed(button))
		{
			// A new event of the picked type; it comes last in the slot's list once created.
			event=EventParadise.newEvent(EventParadise.idsType.get(pageType.getSelect()));
			selectIndex=EventParadise.ids.size();
			load();
			return true;
		}
		else if(bSave.actionPerformed(button))
		{
			if(event!=null)
			{
				// The tabs are written into the event before it is sent; id 0 is an event not yet
				// created.
				save();
				if(event.idE==0)
				{
					event.create();
				}
				else
				{
					event.save();
				}
			}
			return true;
		}
		else if(bDel.actionPerformed(button))
		{
			// Only the confirming press deletes; the panel then lets go of the event.
			if(bDel.isConfirmed() && event!=null)
			{
				event.delete();
				event=null;
				load();
			}
			return true;
		}
		else if(pageEvent.actionPerformed(button))
		{
			selectIndex=pageEvent.getSelect();
			EventParadise.selectByIndex(selectIndex);
			return true;
		}
		else if(pageType.actionPerformed(button))
		{
			return true;
		}
		return tabsEvent.actionPerformed(button);
	}
	
	/**
	 * Enter in the slot field opens that slot; text that is no number opens nothing.
	 */
	public void keyTyped(char c, int key)
	{
		super.keyTyped(c,key);
		if(key==Keyboard.KEY_RETURN && tSlot.isFocused())
		{
			try
			{
				new DataQuestEventParadiseEdit().sendEventOPEN(Integer.valueOf(tSlot.getText()));
			}
			catch(NumberFormatException e)
			{}
		}
	}
	
	public void load()
	{
		tSlot.setText(""+EventParadise.currentSlot);
		pageEvent.addelementsButton(EventParadise.names);
		pageEvent.setSelect(selectIndex);
		pageType.addelementsButton(EventParadise.namesType);
		// The tabs of the shown event's type are built again; with no event the pane stays empty.
		tabsEvent.clear();
		if(event!=null) event.initTab(tabsEvent);
		tabsEvent.load();
	}
	
	public void save()
	{
		tabsEvent.save();
	}
	
	/**
	 * Marks the event of that id as started in the slot's flags.
	 */
	public void start(int id)
	{
		int index=EventParadise.ids.indexOf(id);
		if(index>=0) EventParadise.started.set(index,true);
	}
	
	public void startSelect()
	{
		start(event.idE);
	}
	
	public void stop(int id)
	{
		int index=EventParadise.ids.indexOf(id);
		if(index>=0) EventParadise.started.set(index,false);
	}
	
	public void stopSelect()
	{
		stop(event.idE);
	}
}
