package org.lantetra.quest.client.util;

import org.lwjgl.input.Keyboard;
import org.lantetra.quest.client.packet.DataQuestKeyboard;

public class QuestKeyboard {
	
	public static int playerScreen;
	public static String playerScreenKey;
	public static int eventManager;
	public static String eventManagerKey;
	public static int skill;
	public static String skillKey;
	
	public QuestKeyboard() {
		QuestKeyboard.playerScreen = Keyboard.KEY_F;
		QuestKeyboard.playerScreenKey = "F";
		QuestKeyboard.eventManager = Keyboard.KEY_I;
		QuestKeyboard.eventManagerKey = "I";
		QuestKeyboard.skill = Keyboard.KEY_O;
		QuestKeyboard.skillKey = "O";
	}
	
	public static void receive(DataQuestKeyboard data) {
		// The name is upper-cased only for the lookup, while the stored name keeps the casing as
		// sent.
		playerScreen = Keyboard.getKeyIndex(data.screen.toUpperCase());
		playerScreenKey = data.screen;
		eventManager = Keyboard.getKeyIndex(data.eventOverlay.toUpperCase());
		eventManagerKey = data.eventOverlay;
		skill = Keyboard.getKeyIndex(data.skill.toUpperCase());
		skillKey = data.skill;
		sendSAVE();
	}
	
	public static void sendSAVE() {
		new DataQuestKeyboard(playerScreenKey, eventManagerKey, skillKey).sendSAVE();
	}

}
