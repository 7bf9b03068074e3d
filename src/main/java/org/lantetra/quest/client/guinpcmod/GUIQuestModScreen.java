/*
 * Holds the state that the quest moderation pages share: the NPC id, the selected quest and its
 * list index. It also switches which page is shown. initGui builds all five pages, adds the tab
 * menu with addLayer and displays the quest page. The QuestScreen callbacks then display and
 * reload the matching page. A static reference to the open screen lets drawTextNpc reach it from
 * static code.
 */
package org.lantetra.quest.client.guinpcmod;

import org.lantetra.quest.client.AbsObjective;
import org.lantetra.quest.client.AbsReward;
import org.lantetra.quest.client.Quest;
import org.lantetra.quest.client.QuestEdit;
import org.lantetra.quest.client.guinpcmod.objective.GUIObjective;
import org.lantetra.quest.client.guinpcmod.reward.GUIReward;
import org.lantetra.quest.client.util.QuestHandler;
import org.lantetra.quest.client.util.QuestScreen;

import unnamed.Minecraft;

public class GUIQuestModScreen extends QuestScreen {

    /**
     * Set by drawScreen; drawTextNpc checks it for null before use.
     */
    public static GUIQuestModScreen it;
	
	public GUIQuestMod guiQuest;
	public GUIMenu guiModo;
	public GUIEdit guiEdit;
	public GUIObjective guiObjective;
	public GUIReward guiReward;
	
	public Quest quest;
	
	public int selectIndex;
	public boolean createQ;
	
	public int npc;

	public GUIQuestModScreen(Minecraft minecraft, int npc) {
		super(minecraft);
		
		this.npc = npc;
	}

	@Override
	public void initGui() {
        guiQuest = new GUIQuestMod(this);
        guiModo = new GUIMenu(this);
        guiEdit = new GUIEdit(this);
        guiObjective = new GUIObjective(this);
        guiReward = new GUIReward(this);
        // The menu goes in through addLayer, while the pages are swapped through display.
        this.addLayer(guiModo);
		this.display(guiQuest);
        // Every page is constructed before any of them is loaded or initialised.
        guiModo.load();
        guiQuest.load();
        guiEdit.load();
        guiObjective.init();
        guiReward.init();
	}
	
	@Override
	public void close() {
		this.close(false);
	}
	
	/**
	 * Closing is refused while the edit, objective or reward page is displayed unless force is
	 * true; the no-argument close, which the menu's exit button calls, never forces.
	 */
	public void close(boolean force) {
		boolean ok=true;
		if(guiEdit.isDisplayed || guiObjective.isDisplayed || guiReward.isDisplayed) {
			ok=false;
		}
		if(ok || force) {
			super.close();
		}
	}
	
	public static void drawScreen(Minecraft minecraft, int npc) {
		GUIQuestModScreen.it = new GUIQuestModScreen(minecraft, npc);

        QuestHandler.open(GUIQuestModScreen.it);
	}

	@Override
	public void drawQuest(Quest q) {
		this.quest = q;
		// createQ is cleared whenever a quest is shown on the quest page.
		this.createQ=false;
		this.display(guiQuest);
		guiQuest.load();
	}

	@Override
	public void drawQuestEdit(QuestEdit q) {
		guiEdit.questE = q;
		this.display(guiEdit);
		guiEdit.load();
	}

	@Override
	public void drawObjOpen() {
		this.display(guiObjective);
		guiObjective.open();
	}

	@Override
	public void drawObj(AbsObjective o) {
		guiObjective.load(o);
	}

	@Override
	public void drawRewOpen() {
		this.display(guiReward);
		guiReward.open();
	}

	@Override
	public void drawRew(AbsReward r) {
		guiReward.load(r);
	}

	public static void drawTextNpc() {
		if(it!=null && it.guiQuest!=null) {
			it.guiQuest.initTextNpc();
		}
	}
	
}
