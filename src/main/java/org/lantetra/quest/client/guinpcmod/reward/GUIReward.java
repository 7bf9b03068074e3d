/*
 * Manages the rewards of the quest held by the screen. The type list and Add create a new reward
 * of the chosen type, and the reward list selects an existing one. Each reward supplies its own
 * editing panel through loadGUI, and displayAbsRew shows and loads that panel. The panel is not
 * registered as a widget, so drawing, visibility, keys and clicks are forwarded to it by hand.
 * Save first copies the panel's fields into the reward and then stores the reward.
 */
package org.lantetra.quest.client.guinpcmod.reward;

import java.util.ArrayList;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.AbsReward;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;

public class GUIReward extends MIGui
{
	public MIGui currentGuiRew;
	public AbsReward currentRew;
	
	public MIPageList pageType;
	public MIButton bAdd;
	public MIButton bDel;
	public MIButton bSave;

	public int selectType = 0;
	public int selectRew = 0;
	public MIPageList pageRew;
	public MILabel lIdRew;
	
	private GUIQuestModScreen screen;
	public GUIReward(GUIQuestModScreen screen)
	{
		super(screen);
		this.screen = screen;
		
		MILabel lType = new MILabel(MITranslate.translate("quest.gui.type"), 10, 35);
		pageType = new MIPageListTech(new ArrayList(), 1, 41, 30, 100, 20);
		pageType.initHorizontal();
		bAdd = new MIButtonTech(MITranslate.translate("quest.gui.add"), 203, 30, 90, 20);
		bDel = new MIButtonTech(MITranslate.translate("quest.gui.delete"), 339, 30, 65, 20);
		MILabel lList = new MILabel(MITranslate.translate("quest.gui.reward"), 24, 62);
		pageRew = new MIPageListTech(new ArrayList(), 5, 8, 83, 100, 20);
		pageRew.setExtendNavAuto(true);
		pageRew.setBackGround(true);
		bSave = new MIButtonTech(MITranslate.translate("quest.gui.save"), 20, 210, 80, 20);
		
		this.initListType();
		this.lIdRew = new MILabel("id:", 100, 62);
		
		addWidgets(new MIWidget[]{lType, pageType, bAdd, bDel, lList, pageRew, bSave, this.lIdRew});
	}
	
	@Override
	public void load()
	{
		if (screen.quest != null)
		{
			this.initListRew();
		}
	}
	
	/**
	 * Clears the current reward and its panel and resets the reward selection to the first entry.
	 * The type selection is kept.
	 */
	public void init()
	{
		this.currentRew(null);
		this.currentGuiRew = null;
		selectRew = 0;
	}
	
	public void open()
	{
		this.initListType();
		this.initListRew();
	}
	
	public void load(AbsReward rew)
	{
		this.currentRew(rew);
		if (rew != null)
		{
			this.displayAbsRew(rew.loadGUI(screen));
		}
		this.initListRew();
	}
	
	@Override
	public void drawGui(int x, int y, int mouseX, int mouseY)
	{
		// The reward's panel is drawn first, so this panel's own widgets appear over it.
		if (currentGuiRew != null) currentGuiRew.drawGui(x, y, mouseX, mouseY);
		super.drawGui(x, y, mouseX, mouseY);
	}
	
	@Override
	public boolean actionPerformed(MIButton button)
	{
		// The button test comes first. If Add is pressed while a quest is being created, or when
		// no quest is set, the chain goes on to the later tests instead of stopping here.
		if (bAdd.actionPerformed(button) && !screen.createQ && screen.quest != null)
		{
			AbsReward rew = AbsReward.newReward(screen.quest, AbsReward.idTypes.get(pageType.getSelect()));
			this.currentRew(rew);
			this.displayAbsRew(rew.loadGUI(screen));
			// Points the selection one past the last listed name: with 4 names listed it becomes
			// 4.
			selectRew = AbsReward.nameRews.size();
		}
		else if(bDel.actionPerformed(button) && screen.quest != null)
		{
			if(this.currentRew != null && this.currentGuiRew != null && pageRew.getSelect() >= 0)
			{
				this.currentRew.delete();
				this.currentGuiRew = null;
				lIdRew.setText("id:");
				// If the last entry was selected, the selection moves back one. With 3 names and
				// selectRew 2 it becomes 1, while selectRew 0 stays 0.
				if (selectRew > 0 && selectRew == AbsReward.nameRews.size() - 1)
				{
					selectRew--;
				}
			}
		}
		else if(bSave.actionPerformed(button) && screen.quest != null)
		{
			if (!screen.createQ && this.currentRew != null && this.currentGuiRew != null)
			{
				this.currentGuiRew.save();
				
				// A reward whose id is still 0 goes through create; any other goes through save.
				if (this.currentRew.id != 0)
				{
					this.currentRew.save();
				}
				else 
				{
					this.currentRew.create();
				}
			}
		}
		else if(pageRew.actionPerformed(button))
		{
			selectRew = pageRew.getSelect();
			// Passes the list index together with the quest's id and NPC so AbsReward can pick the
			// matching reward.
			AbsReward.selectByIndex(selectRew, screen.quest.idQ, screen.quest.npc);
		}
		else if(pageType.actionPerformed(button))
		{
			selectType = pageType.getSelect();
		}
		else if(this.currentGuiRew != null && this.currentGuiRew.actionPerformed(button))
		{
		}
		else
		{
			return false;
		}
		return true;
	}
	
	public void displayAbsRew(MIGui newgui)
	{
		if(this.currentGuiRew != null)
		{
			// The previous panel is hidden before the switch, so only one reward panel is visible.
			// newgui must not be null.
			this.currentGuiRew.setVisibleW(false);
		}
		currentGuiRew = newgui;
		newgui.setVisibleW(true);
		newgui.load();
	}
	
	public void initListType()
	{
		pageType.addelementsButton(AbsReward.nameTypes);
		pageType.setSelect(this.selectType);
	}
	
	public void initListRew()
	{
		pageRew.addelementsButton(AbsReward.nameRews);
		pageRew.setSelect(this.selectRew);
	}
	
	public void currentRew(AbsReward rew)
	{
		this.currentRew = rew;
		if (rew == null)
		{
			this.lIdRew.setText("id:");
		}
		else
		{
			this.lIdRew.setText("id:"+rew.id);
		}
	}
	
	@Override
	public void setVisibleW(boolean b)
	{
		super.setVisibleW(b);
		// Passes the visibility on to the reward panel so it appears and disappears with this one.
		if (this.currentGuiRew != null)
		{
			this.currentGuiRew.setVisibleW(b);
		}
	}
	@Override
	public void keyTyped(char key, int keyId)
	{
		super.keyTyped(key, keyId);
		if (this.currentGuiRew != null)
		{
			this.currentGuiRew.keyTyped(key, keyId);
		}
	}
	@Override
	public void mouseClicked(int x, int y, int mouseX, int mouseY, int clic)
	{
		super.mouseClicked(x, y, mouseX, mouseY, clic);
		if (this.currentGuiRew != null)
		{
			this.currentGuiRew.mouseClicked(x, y, mouseX, mouseY, clic);
		}
	}
}
