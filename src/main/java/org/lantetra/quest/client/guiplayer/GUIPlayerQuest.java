/*
 * Shows the player's active quests. The page list holds the titles from Quest.listTitle, and the
 * quest interface shows the quest held by the screen. Clicking a title passes its index to
 * Quest.selectByIndexPlayer. load refreshes the list, the selection, the interface and the message
 * line from the screen's current quest.
 */
package org.lantetra.quest.client.guiplayer;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.quest.client.Quest;

public class GUIPlayerQuest extends MIGui
{
	public MILabel lTitle = new MILabel(MITranslate.translate("quest.guiplayer.titlequest"), 50, 30);
	public MILabel lMessage = new MILabel("", 13, 189);
	
	public MIPageList pageQuest = new MIPageList(5, 8, 52, 150, 20);
	public GUIQuestInterface questI;

	public int selectIndex = 0;
	
	protected GUIPlayerScreen screen;
	
	public GUIPlayerQuest(GUIPlayerScreen screen)
	{
		super(screen);
		this.screen = screen;

		this.pageQuest.setBackGround(true);
		this.pageQuest.setExtendNavAuto(true);
		this.questI = new GUIQuestInterface(screen, 165, 40);
		
		this.addWidgets(new MIWidget[]{lTitle, pageQuest, lMessage, this.questI});
	}
	
	public Quest getQuest()
	{
		return screen.quest;
	}
	
	@Override
	public void load()
	{
		// An empty title list means there is no quest to show, so the screen's quest is cleared
		// before the interface receives it.
		if (Quest.listTitle.size() == 0)
		{
			screen.quest = null;
		}
		
		this.questI.setQuest(screen.quest);

		lMessage.setText("");
		
		if (screen.quest != null)
		{
			pageQuest.addelementsButton(Quest.listTitle);
			pageQuest.setSelect(selectIndex);
			
			// The success text appears only for a quest that is beginning and passes checkSuccess.
			// In every other case the message line stays empty.
			if (screen.quest.isBeginning() && screen.quest.checkSuccess())
			{
				lMessage.setText(screen.quest.successTxt);
			}
		}
		else
		{
			pageQuest.addelementsButton(Quest.listTitle);
		}
		
		this.questI.load();
	}

	@Override
	public boolean actionPerformed(MIButton button) 
	{
		if (pageQuest.actionPerformed(button))
		{
			selectIndex = pageQuest.getSelect();
			Quest.selectByIndexPlayer(selectIndex);
		}
		else if (questI.actionPerformed(button))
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
		// Two dark strips, one behind the title and one behind the message line, drawn before the
		// widgets.
		screen.drawGradientRect(x + 45, y + 26, x + 140, y + 44, 0xc0101010, 0xd0101010);
		screen.drawGradientRect(x + 8, y + 184, x + 158, y + 204, 0xc0101010, 0xd0101010);
	}
}
