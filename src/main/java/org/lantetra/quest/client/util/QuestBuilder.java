/*
 * Factory for the quest client's GUI panels. Each static newX method forwards to the matching
 * buildX instance method on the shared builder field, and that method constructs the panel from
 * the given screen, plus the NPC for the quest panels. Because every static entry point goes
 * through that one field, assigning a subclass instance to it changes which panel classes are
 * created without touching any caller.
 */
package org.lantetra.quest.client.util;

import org.lantetra.manager.client.MIBuilder;
import org.lantetra.manager.client.MIEntityNpc;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guievent.GUIEventQuest;
import org.lantetra.quest.client.guinpc.GUIQuest;
import org.lantetra.quest.client.guinpc.GUIQuestScreen;
import org.lantetra.quest.client.guiplayer.GUIKeyboard;
import org.lantetra.quest.client.guiplayer.GUIPlayerQuest;
import org.lantetra.quest.client.guiplayer.GUIPlayerScreen;
import org.lantetra.quest.client.guiplayer.GUIQuestEnd;
import org.lantetra.quest.client.guiplayer.GUIReputation;

public class QuestBuilder extends MIBuilder {
	
	/**
	 * Shared instance that all the static new methods delegate to; replacing it with an overriding
	 * subclass redirects every one of them.
	 */
	public static QuestBuilder builder = new QuestBuilder();
	
	public static GUIQuest newGUIQuest(GUIQuestScreen guiScreen, MIEntityNpc entity) { return builder.buildGUIQuest(guiScreen, entity); }
	public GUIQuest buildGUIQuest(GUIQuestScreen guiScreen, MIEntityNpc entity) {
		return new GUIQuest(guiScreen, entity);
	}
	
	public static GUIQuest newGUIEventQuest(GUIQuestScreen guiScreen, MIEntityNpc entity) { return builder.buildGUIEventQuest(guiScreen, entity); }
	/**
	 * The declared return type is GUIQuest, so a GUIEventQuest can go anywhere a plain quest panel
	 * is expected.
	 */
	public GUIQuest buildGUIEventQuest(GUIQuestScreen guiScreen, MIEntityNpc entity) {
		return new GUIEventQuest(guiScreen, entity);
	}
	
	public static GUIPlayerQuest newGUIPlayerQuest(GUIPlayerScreen guiScreen) { return builder.buildGUIPlayerQuest(guiScreen); }
	public GUIPlayerQuest buildGUIPlayerQuest(GUIPlayerScreen guiScreen) {
		return new GUIPlayerQuest(guiScreen);
	}
	
	public static GUIReputation newGUIReputation(MIScreen guiScreen) { return builder.buildGUIReputation(guiScreen); }
	public GUIReputation buildGUIReputation(MIScreen guiScreen) {
		return new GUIReputation(guiScreen);
	}
	
	public static GUIQuestEnd newGUIQuestEnd(GUIPlayerScreen guiScreen) { return builder.buildGUIQuestEnd(guiScreen); }
	public GUIQuestEnd buildGUIQuestEnd(GUIPlayerScreen guiScreen) {
		return new GUIQuestEnd(guiScreen);
	}
	
	public static GUIKeyboard newGUIKeyboard(GUIPlayerScreen guiScreen) { return builder.buildGUIKeyboard(guiScreen); }
	public GUIKeyboard buildGUIKeyboard(GUIPlayerScreen guiScreen) {
		return new GUIKeyboard(guiScreen);
	}

}
