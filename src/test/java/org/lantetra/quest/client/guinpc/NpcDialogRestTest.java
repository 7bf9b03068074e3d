/*
 * Plays the NPC dialog's rarer paths against a simulated server: mechanism, answer and choice
 * objectives, event quests, the overlay of running events and the event key. serverOpens and
 * pickQuest replay the server's packets, and pickQuest appends its varargs after a fixed quest
 * head, so each caller supplies the objective count, the objectives and the reward count in packet
 * order. The event helper sends one event packet whose first field is the notice, 8 to add an
 * event and 9 to remove it. join resets the shared EventManager.list, so the events of one test
 * can't reach the overlay or key of the next.
 */
package org.lantetra.quest.client.guinpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lantetra.GameRun;
import org.lantetra.quest.client.EventManager;
import org.lantetra.quest.client.util.QuestKeyboard;
import org.lwjgl.input.Keyboard;

import server.GameServer;
import unnamed.Minecraft;
import unnamed.PacketBuffer;

/**
 * The NPC dialog's objectives (mechanism, answer, choice), event quests, the running events'
 * overlay and the event key, played with the server's packets and the player's keys and clicks.
 */
class NpcDialogRestTest
{
	private Minecraft mc;
	private GameServer server;

	@BeforeEach
	void join()
	{
		server = GameRun.join();
		mc = GameRun.game();
		if(mc.currentScreen != null) mc.pressKey('\0', Keyboard.KEY_ESCAPE);
		new QuestKeyboard();
		// Without this clear, events added by an earlier test would still be drawn and would let
		// the event key open a screen.
		EventManager.list.clear();
	}

	/** The server opens the dialog of NPC 7 (action 0) or of an event (action 1) with quests 5 and 6. */
	private void serverOpens(int action)
	{
		// The "$p" in the NPC text is drawn as the player's name, "Hello Steve" in NpcDialogTest.
		GameRun.serverSends(server, "DataQuestScreen", action, 7, "Hello $p", 2, 5, "Find the key", 6, "Talk to Bob", 2, 7, 7);
	}

	/** The player picks quest 5; the server sends it (event 3), begun and succeeded or new, with these objectives and rewards. */
	private void pickQuest(int action, boolean begun, boolean choice, Object... objectivesAndRewards)
	{
		// The first quest row; the server's answer below is what fills the dialog.
		mc.clickMouse(20, 60, 0);
		// begun fills both the begun and the succeeded flags, and choice is the fourth of the five
		// flags; the varargs follow directly after them.
		List<Object> values = new ArrayList<Object>(Arrays.asList(action, 7, 5, 3, "The lost key", "Bob lost it", "Page one", "Well done", "",
			begun, begun, false, choice, false));
		values.addAll(Arrays.asList(objectivesAndRewards));
		GameRun.serverSends(server, "DataQuest", values.toArray());
	}

	/**
	 * The objective count 2, then the mechanism objective "Pull the lever" and the gather
	 * objective "Gather 3 keys", then a reward count of 0.
	 */
	private static final Object[] MECHANISM_AND_GATHER = {2, 9, 1, "Pull the lever", "", false, 0, 0, false, "69;0;true",
		0, 2, "Gather 3 keys", "", false, 17, 0, false, "4;3;17;0;;true", 0};

	private void event(int notice, int idE, int npc, int idQ, String name, int timer)
	{
		GameRun.serverSends(server, "DataQuestEventParadise", notice, idE, npc, idQ, name, timer);
	}

	@Test
	void mechanismObjectiveIsListedInTheDialogAndTheBook()
	{
		serverOpens(0);
		pickQuest(0, false, false, MECHANISM_AND_GATHER);
		assertTrue(GameRun.drawn().contains("The lost key"));
		mc.clickMouse(180, 220, 0);
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("Pull the lever"));
		assertTrue(texts.contains("Gather 3 keys"));

		mc.pressKey('\0', Keyboard.KEY_ESCAPE);
		// The F key opens the book; quest 5 is sent there with action 2, begun, so its mechanism
		// objective shows in the book as well.
		mc.pressKey('f', Keyboard.KEY_F);
		GameRun.serverSends(server, "DataQuestModScreen", 1, 0, 1, 5, "Find the key", 1, 7);
		pickQuest(2, true, false, MECHANISM_AND_GATHER);
		mc.clickMouse(180, 220, 0);
		assertTrue(GameRun.drawn().contains("Pull the lever"));
	}

	@Test
	void answerSendsTheTextTypedAndCloses() throws IOException
	{
		serverOpens(0);
		// One objective of type 6, Answer in the editor's type list, with id 4; the text typed is
		// sent with that id.
		pickQuest(0, true, false, 1, 6, 4, "Riddle", "", false, 0, 0, false, "What has keys?;piano", 0);
		mc.clickMouse(180, 220, 0);
		mc.clickMouse(170, 160, 0);
		// Each letter is pressed with the key code found under its upper-case name.
		for(char c : "piano".toCharArray()) mc.pressKey(c, Keyboard.getKeyIndex(String.valueOf(c).toUpperCase()));
		mc.clickMouse(310, 160, 0);

		PacketBuffer sent = GameRun.last(server, "DataQuestObjAction");
		assertEquals(1, sent.readInt());
		assertEquals(7, sent.readInt());
		assertEquals(5, sent.readInt());
		assertEquals(4, sent.readInt());
		assertEquals("piano", GameServer.readStr(sent));
		// The answer goes out as action 1, NPC 7, quest 5, objective 4 and the text, and the
		// dialog closes.
		assertNull(mc.currentScreen);
	}

	@Test
	void choiceWithoutRewardShowsItsMessageBackReturnsRewardedChoiceSends() throws IOException
	{
		serverOpens(0);
		pickQuest(0, true, true, 4,
			7, 1, "Root", "", false, 0, 0, false, "3;0;0;Help me?;0",
			7, 2, "Tell me more", "", false, 0, 0, false, "3;1;0;It is far;0",
			7, 3, "Yes", "", false, 0, 0, false, "3;1;2;4;5;Thanks;0",
			7, 4, "Back", "", false, 0, 0, false, "3;2;1;-1;Back;0", 0);
		assertTrue(GameRun.drawn().contains("Help me?"));
		int before = server.sent.size();
		// "Tell me more" carries no reward, so it only shows its message "It is far", hides "Yes"
		// and sends nothing.
		mc.clickMouse(180, 90, 0);
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("It is far"));
		assertFalse(texts.contains("Yes"));
		assertEquals(before, server.sent.size());

		mc.clickMouse(180, 90, 0);
		assertTrue(GameRun.drawn().contains("Help me?"));
		// "Yes" is rewarded: it sends action 0, NPC 7 and quest 5 followed by 2, 4 and 5, the
		// three ints after "3;1" in its params, and closes the dialog.
		mc.clickMouse(180, 110, 0);
		PacketBuffer sent = GameRun.last(server, "DataQuestObjAction");
		assertEquals(0, sent.readInt());
		assertEquals(7, sent.readInt());
		assertEquals(5, sent.readInt());
		assertEquals(2, sent.readInt());
		assertEquals(4, sent.readInt());
		assertEquals(5, sent.readInt());
		assertNull(mc.currentScreen);
	}

	@Test
	void eventQuestIsAcceptedDeclinedAndCompletedWithItsEvent() throws IOException
	{
		// Each pair is the action expected in the event packet and the x of the button pressed;
		// the quest is sent as begun for every pair but the one with action 3.
		int[][] clicks = {{3, 30}, {5, 340}, {6, 100}};
		for(int[] click : clicks)
		{
			serverOpens(1);
			pickQuest(7, click[0] != 3, false, 0, 0);
			// The client asks for an event quest with action 7.
			assertEquals(7, GameRun.last(server, "DataQuest").readInt());
			mc.clickMouse(click[1], 220, 0);

			PacketBuffer sent = GameRun.last(server, "DataQuestEventParadise");
			assertEquals(click[0], sent.readInt());
			assertEquals(3, sent.readInt());
			assertEquals(7, sent.readInt());
			// The event packet carries the action, event 3 from the quest, NPC 7 and quest 5.
			assertEquals(5, sent.readInt());
			assertNull(mc.currentScreen);
		}
	}

	@Test
	void runningEventsAreDrawnOnceEachUntilRemoved()
	{
		event(8, 3, 7, 5, "Siege", 30);
		event(8, 4, 8, 6, "Harvest", 60);
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("Siege 30"));
		assertTrue(texts.contains("Harvest 60"));

		// Announcing the running event 3 again still draws "Siege" once, and notice 9 removes it
		// while "Harvest" stays.
		event(8, 3, 7, 5, "Siege", 30);
		assertEquals(1, GameRun.drawn().stream().filter(t -> t.startsWith("Siege")).count());
		event(9, 3, 7, 5, "Siege", 30);
		texts = GameRun.drawn();
		assertFalse(texts.stream().anyMatch(t -> t.startsWith("Siege")));
		assertTrue(texts.stream().anyMatch(t -> t.startsWith("Harvest ")));
	}

	@Test
	void eventKeyListsTheRunningEventsAndOpensNothingWithoutOne() throws IOException
	{
		serverOpens(0);
		mc.pressKey('\0', Keyboard.KEY_ESCAPE);
		mc.pressKey('i', Keyboard.KEY_I);
		assertNull(mc.currentScreen);

		event(8, 3, 7, 5, "Siege", 30);
		event(8, 4, 8, 6, "Harvest", 60);
		mc.pressKey('i', Keyboard.KEY_I);
		assertTrue(mc.currentScreen instanceof GUIQuestScreen);
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("Siege"));
		assertTrue(texts.contains("Harvest"));
		// The key's screen lists the events by name and not the NPC's quests.
		assertFalse(texts.contains("Find the key"));

		mc.clickMouse(20, 80, 0);
		PacketBuffer asked = GameRun.last(server, "DataQuest");
		assertEquals(7, asked.readInt());
		assertEquals(8, asked.readInt());
		// The second row asks with action 7 for NPC 8 and quest 6, the values of the event
		// "Harvest".
		assertEquals(6, asked.readInt());
	}
}
