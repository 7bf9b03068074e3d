/*
 * Base quest screen whose draw hooks do nothing here, leaving them for subclasses to override.
 * Closing goes through QuestHandler.close, which clears the displayed screen and gives focus back
 * to the game.
 */
package org.lantetra.quest.client.util;

import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.AbsObjective;
import org.lantetra.quest.client.AbsReward;
import org.lantetra.quest.client.Quest;
import org.lantetra.quest.client.QuestEdit;

import unnamed.Minecraft;

public class QuestScreen extends MIScreen {

	public QuestScreen(Minecraft mc) {
		super(mc);
	}

	@Override
	public void initGui() { 
		super.initGui();
	}

	@Override
	public void close() {
		QuestHandler.close();
	}
	
	public void drawQuest(Quest quest) { }
		
	public void drawQuestEdit(QuestEdit data) { }
		
	public void drawObjOpen() { }
			
	public void drawObj(AbsObjective obj) { }
			
	public void drawRewOpen() { }
			
	public void drawRew(AbsReward rew) { }
}
