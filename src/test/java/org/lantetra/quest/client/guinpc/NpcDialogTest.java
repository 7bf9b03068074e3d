/*
 * Plays the quest dialog an NPC opens against a simulated server: serverOpens replays the opening
 * packet, the player's clicks produce requests, and the checks read the drawn texts and the
 * leading ints of the last quest packet the client sent.
 */
package org.lantetra.quest.client.guinpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lantetra.GameRun;
import org.lwjgl.input.Keyboard;

import server.GameServer;
import unnamed.Minecraft;
import unnamed.PacketBuffer;

/**
 * The quest dialog an NPC opens, played with the server's packets and the player's clicks.
 */
class NpcDialogTest
{
	private Minecraft mc;
	private GameServer server;

	@BeforeEach
	void join()
	{
		server = GameRun.join();
		mc = GameRun.game();
		if(mc.currentScreen != null) mc.pressKey('\0', Keyboard.KEY_ESCAPE);
	}

	/** The server opens the dialog of NPC 7 (action 0) or of an event (action 1) with two quests. */
	private void serverOpens(int action)
	{
		// "$p" in the NPC text is drawn as the player's name, so "Hello Steve" shows below.
		GameRun.serverSends(server, "DataQuestScreen", action, 7, "Hello $p", 2, 5, "Find the key", 6, "Talk to Bob", 2, 7, 7);
	}

	@Test
	void npcTextAndQuestsShowThenPickedQuestIsAccepted() throws IOException
	{
		serverOpens(0);
		assertTrue(mc.currentScreen instanceof GUIQuestScreen);
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("Hello Steve"));
		assertTrue(texts.contains("Find the key"));
		assertTrue(texts.contains("Talk to Bob"));

		mc.clickMouse(20, 60, 0);
		PacketBuffer asked = GameRun.last(server, "DataQuest");
		assertEquals(0, asked.readInt());
		assertEquals(7, asked.readInt());
		// Picking the first quest asks with action 0 for NPC 7's quest 5.
		assertEquals(5, asked.readInt());

		GameRun.serverSends(server, "DataQuest", 0, 7, 5, 0, "Find the key", "Bob lost it", "Page one", "Well done", "",
			false, false, false, false, false, 0, 0);
		texts = GameRun.drawn();
		assertTrue(texts.contains("Bob lost it"));
		// The quest's text replaces the NPC's greeting on the screen.
		assertFalse(texts.contains("Hello Steve"));

		mc.clickMouse(30, 220, 0);
		PacketBuffer answer = GameRun.last(server, "DataQuest");
		assertEquals(5, answer.readInt());
		assertEquals(7, answer.readInt());
		// Accepting sends action 5 with NPC 7 and quest 5.
		assertEquals(5, answer.readInt());
	}

	@Test
	void eventDialogAsksForTheEventQuest() throws IOException
	{
		serverOpens(1);
		mc.clickMouse(20, 80, 0);

		PacketBuffer asked = GameRun.last(server, "DataQuest");
		assertEquals(7, asked.readInt());
		assertEquals(7, asked.readInt());
		// In a dialog opened with action 1, the second row asks with action 7 for quest 6.
		assertEquals(6, asked.readInt());
	}

	@Test
	void validatingATeleportRewardClosesTheDialog() throws IOException
	{
		serverOpens(0);
		mc.clickMouse(20, 60, 0);
		// Quest 5, begun and succeeded, with a teleport reward (type 5).
		GameRun.serverSends(server, "DataQuest", 0, 7, 5, 0, "Find the key", "Bob lost it", "Page one", "Well done", "",
			true, true, false, false, false, 0,
			1, 5, 1, "Back home", 0, 0, 0, "world;1;2;3;north");
		assertTrue(GameRun.drawn().contains("Well done"));

		mc.clickMouse(100, 220, 0);
		assertEquals(6, GameRun.last(server, "DataQuest").readInt());
		// Validating the teleport reward sends action 6 and closes the dialog.
		assertNull(mc.currentScreen);
	}
}
