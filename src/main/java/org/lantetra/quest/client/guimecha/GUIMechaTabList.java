/*
 * Base for a tab that edits a list of named elements. The names in list are mirrored as buttons in
 * pageList, and currentSelect holds the picked index, or -1 when none is picked. Subclasses keep
 * each element's data and are called through addElement, removeElement, selectElement, saveGui,
 * emptyElement and fullElement. Before add or a page pick moves the selection, save writes the
 * picked element back through saveGui, so its edits are kept. emptyElement and fullElement switch
 * the tab between its empty and filled states.
 */
package org.lantetra.quest.client.guimecha;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.manager.client.apigui.tech.MITabTech;

public abstract class GUIMechaTabList extends MITabTech
{
	/**
	 * The title, Add and Delete sit above the tab's top, at negative y.
	 */
	public MILabel lTitle=new MILabel("titre",10,-25);
	public MIButton bAdd=new MIButtonTech(MITranslate.translate("quest.gui.add"),150,-30,70,20);
	public MIButton bDel=new MIButtonTech(MITranslate.translate("quest.gui.delete"),230,-30,65,20);
	
	protected MIPageList pageList=new MIPageListTech(5,0,-5,90,20);
	private List<String> list=new ArrayList<String>();
	private	int currentSelect=-1;
	
	public GUIMechaTabList(MIScreen screen, String txt)
	{
		super(screen,txt);
		
		bAdd.setColor(0xBBBBBB);
		bDel.setColor(0xBBBBBB);
		pageList.setBackGround(true);
		pageList.setExtendNavAuto(true);
		addWidgets(new MIWidget[]{bAdd,bDel,pageList,lTitle});
	}
	
	public void load()
	{
		loadGui();
	}
	
	public abstract void loadGui();

	public void save()
	{
		if(currentSelect>=0) saveGui(currentSelect);
	}
	
	public abstract void saveGui(int select);
	
	public void setTitle(String title)
	{
		lTitle.setText(title);
	}
	
	/**
	 * The list is copied, so later changes to l do not reach it. Empty input shows the empty
	 * state with nothing selected, otherwise entry 0 is selected.
	 */
	public void setList(List<String> l)
	{
		list.clear();
		list.addAll(l);
		
		addListButton();
		
		if(l.isEmpty())
		{
			currentSelect=-1;
			emptyElement();
		}
		else
		{
			fullElement();
			
			select(0);
		}
	}
	
	public List<String> getList()
	{
		return list;
	}
	
	protected void add()
	{
		// With nothing picked the tab shows its empty state, so the filled state is restored
		// first. After addElement, the last entry of list is picked.
		save();
		
		if(currentSelect==-1) fullElement();
		
		addElement();
		addListButton();
		
		select(list.size()-1);
	}
	
	public abstract void addElement();
	
	protected void remove(int i)
	{
		if(i>=0&&i<list.size())
		{
			list.remove(i);
			addListButton();
			
			removeElement(i);
		}
		
		// The index stays on the entry that moved into the gap, or steps back at the end: removing
		// index 2 of 3 leaves 2 entries and picks 1. A negative index, or an emptied list, leaves
		// nothing picked.
		if(i>=0&&!list.isEmpty())
		{
			if(i<list.size()) select(i);
			else select(i-1);
		}
		else
		{
			currentSelect=-1;
			emptyElement();
		}
	}
	
	public abstract void removeElement(int i);
	
	protected void select(int i)
	{
		setSelectPageList(i);
		selectElement(i);
	}
	
	public abstract void selectElement(int i);
	public abstract void emptyElement();
	public abstract void fullElement();
	
	public void renameSelect(String name) 
	{
		if(currentSelect>=0&&currentSelect<list.size())
		{
			list.remove(currentSelect);
			list.add(currentSelect,name);
		
			// The buttons are rebuilt from the new names, and the same index is picked on them
			// again.
			addListButton();
			
			setSelectPageList(currentSelect);
		}
	}
	
	public boolean actionPerformed(MIButton button)
	{
		if(bAdd.actionPerformed(button))
		{
			add();
			return true;
		}
		else if(bDel.actionPerformed(button))
		{
			remove(currentSelect);
			return true;
		}
		else if(pageList.actionPerformed(button))
		{
			// The element picked so far is written back before currentSelect changes.
			save();
			
			currentSelect=pageList.getSelect();
			
			select(currentSelect);
			return true;
		}
		else if(actionPerformedGui(button))
		{
			return true;
		}
		
		return false;
	}
	
	public abstract boolean actionPerformedGui(MIButton button);
	
	private void addListButton()
	{
		pageList.addelementsButton(list);
		pageList.setColor(0xBBBBBB);
	}
	
	private void setSelectPageList(int select)
	{
		currentSelect=select;
		pageList.setSelect(select);
	}
	
	public void drawGui(int coX,int coY,int dx,int dy)
	{
		// A backdrop is drawn right of the page list, from x+95 to x+305, before the widgets, so
		// they are drawn over it.
		screen.drawGradientRect(x+coX+95,y+coY-5,x+coX+305,y+coY+120,0xc0101010,0xd0101010);
		super.drawGui(coX, coY, dx, dy);
	}
}
