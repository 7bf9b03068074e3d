package org.lantetra.quest.client.guinpc;

import org.lantetra.manager.client.MIEntityNpc;
import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.quest.client.Quest;
import org.lantetra.quest.client.guiplayer.GUIQuestInterface;

/**
 * The NPC's quest dialog: the NPC's quests on the left; on the right the NPC's text, then the
 * quest picked, shown in a GUIQuestInterface at 165,40. Accept, decline and validate answer the
 * quest shown; subclasses change what an answer sends.
 */
public class GUIQuest extends MIGui
{
	public MILabel lTitle = new MILabel(MITranslate.translate("quest.guimod.title"), 72, 30);
	public MILabel lMessage = new MILabel("", 13, 189);
	public MITextField tTextNpc = new MITextField("", 170, 45, 240, 160);
	
	public MIPageList pageQuest = new MIPageList(5, 8, 52, 150, 20);
	public GUIQuestInterface questI;
	
	public MIButton bAccept = new MIButton(MITranslate.translate("quest.gui.acccept"), 8, 212, 72, 20);
	public MIButton bValidate = new MIButton(MITranslate.translate("quest.gui.validate"), 86, 212, 72, 20);
	
	public int selectIndex = 0;
	
	public MIEntityNpc npc;
	
	protected GUIQuestScreen screen;
	
	public GUIQuest(GUIQuestScreen screen, MIEntityNpc npc)
	{
		super(screen);
		this.screen = screen;
		this.npc = npc;
		
		this.pageQuest.setBackGround(true);
		this.pageQuest.setExtendNavAuto(true);
		
		this.tTextNpc.setMaxStringLength(1024);
		this.tTextNpc.setMultiLine(true);
		this.tTextNpc.setEnabledW(false);
		this.tTextNpc.setDisableDraw(true);
		
		this.questI = new GUIQuestInterface(screen, 165, 40);
		
		this.addWidgets(new MIWidget[]{lTitle, pageQuest, lMessage, tTextNpc, questI, bAccept, bValidate});
	}
	
	public Quest getQuest()
	{
		return screen.quest;
	}
	
	@Override
	public void load()
	{
		// An empty title list means no quest can be shown, so the previous quest is dropped.
		if (Quest.listTitle.size() == 0)
		{
			screen.quest = null;
		}
		
		pageQuest.addelementsButton(Quest.listTitle);
		tTextNpc.setText(Quest.textNpc);
		lMessage.setText("");
		
		Quest quest = getQuest();
		// The NPC speaks until a quest is picked; the quest then takes its place.
		tTextNpc.setVisibleW(quest == null);
		questI.setVisibleW(quest != null);
		questI.setQuest(quest);
		questI.load();
		
		// A new quest can be accepted; a started one declined (in questI), and validated once its
		// success check passes; a terminated one allows nothing.
		bAccept.setVisibleW(quest != null && !quest.isBeginning() && !quest.isTerminate());
		bValidate.setVisibleW(false);
		if (quest != null)
		{
			pageQuest.setSelect(selectIndex);
			if (quest.isBeginning() && quest.checkSuccess())
			{
				bValidate.setVisibleW(true);
				lMessage.setText(quest.successTxt);
			}
		}
	}
	
	@Override
	public boolean actionPerformed(MIButton button)
	{
		if (pageQuest.actionPerformed(button))
		{
			selectIndex = pageQuest.getSelect();
			selectByIndex(selectIndex);
		}
		else if (bAccept.actionPerformed(button))
		{
			if (getQuest() != null) accept();
		}
		else if (bValidate.actionPerformed(button))
		{
			if (getQuest() != null) giveReward();
		}
		else if (questI.bDecline.actionPerformed(button))
		{
			if (getQuest() != null) decline();
		}
		else if (questI.actionPerformed(button))
		{
		}
		else return false;
		
		return true;
	}
	
	/**
	 * Asks the server for the quest at that index of the list; the event dialog asks for an
	 * event's quest.
	 */
	protected void selectByIndex(int index)
	{
		if (screen.event)
		{
			Quest.selectByIndexEvent(index);
		}
		else
		{
			Quest.selectByIndex(index);
		}
	}
	
	public void accept()
	{
		getQuest().accept();
	}
	
	public void decline()
	{
		getQuest().decline();
	}
	
	/**
	 * A teleport reward takes the player away from the NPC, so the dialog closes.
	 */
	public void giveReward()
	{
		getQuest().giveReward();
		if (getQuest().isRewTeleport())
		{
			screen.close();
		}
	}
	
	@Override
	public void drawGui(int x, int y, int mouseX, int mouseY)
	{
		// Backdrops behind the title and the message line, and behind the NPC's text.
		screen.drawGradientRect(x + 65, y + 26, x + 128, y + 44, 0xc0101010, 0xd0101010);
		screen.drawGradientRect(x + 8, y + 184, x + 158, y + 204, 0xc0101010, 0xd0101010);
		if (tTextNpc.isVisible())
		{
			screen.drawGradientRect(x + 165, y + 40, x + 415, y + 210, 0xc0101010, 0xd0101010);
		}
		super.drawGui(x, y, mouseX, mouseY);
	}
}
