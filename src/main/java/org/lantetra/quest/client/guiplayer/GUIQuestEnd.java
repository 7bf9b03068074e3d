/*
 * Shows the player's finished quests in the same layout as the active-quest panel, with its own
 * background texture. Titles come from Quest.listTitle, and a click passes the index to
 * Quest.selectByIndexEnd. load rebuilds the list, clears the screen's quest when there are no
 * titles and fills the quest interface.
 */
package org.lantetra.quest.client.guiplayer;

import java.util.ArrayList;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.quest.client.Quest;

public class GUIQuestEnd extends MIGui
{
	public MILabel lTitle = new MILabel(MITranslate.translate("quest.guiplayer.titlehistoric"), 40, 30);
	
	public MIPageList pageQuest = new MIPageList(5, 8, 52, 150, 20);
	public GUIQuestInterface questI;
	
	public int selectIndex = 0;
	
	protected GUIPlayerScreen screen;
	public GUIQuestEnd(GUIPlayerScreen screen)
	{
		super(screen);
		this.screen = screen;
		
		this.pageQuest.setSelect(0);
		this.pageQuest.setBackGround(true);
		this.pageQuest.setExtendNavAuto(true);
		this.questI = new GUIQuestInterface(screen, 165, 40);
		this.questI.iBack.setPath("miniquest/textures/QuestBackground3.png");
		addWidgets(new MIWidget[]{lTitle, pageQuest, questI});
	}
	
	@Override
	public void load()
	{
		if (Quest.listTitle.size() == 0)
		{
			screen.quest = null;
			this.pageQuest.addelementsButton(new ArrayList<String>());
		}
		else this.pageQuest.addelementsButton(Quest.listTitle);
		
		this.questI.setQuest(screen.quest);
		// The stored selection is restored only when a quest is set; otherwise the list's
		// selection is left untouched.
		if(screen.quest != null && this.selectIndex >= 0)
		{
			this.pageQuest.setSelect(selectIndex);
		}
		this.questI.load();
		// The decline button is hidden after questI.load, so whatever load sets for it is
		// overridden and finished quests offer no decline button here.
		this.questI.bDecline.setVisibleW(false);
	}
	
	@Override
	public boolean actionPerformed(MIButton button)
	{
		if(pageQuest.actionPerformed(button))
		{
			selectIndex = this.pageQuest.getSelect();
			Quest.selectByIndexEnd(selectIndex);
		}
		else if (this.questI.actionPerformed(button))
		{
		}
		else return false;
		return true;
	}
	
	@Override
	public void drawGui(int x, int y, int mouseX, int mouseY)
	{
		drawbackground(x, y, mouseX, mouseY);
		super.drawGui(x, y, mouseX, mouseY);
	}
	
	protected void drawbackground(int x, int y, int mouseX, int mouseY)
	{
		screen.drawGradientRect(x + 35, y + 26, x + 132, y + 44, 0xc0101010, 0xd0101010);
	}
}
