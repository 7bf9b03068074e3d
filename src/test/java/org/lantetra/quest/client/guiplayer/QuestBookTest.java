/*
 * Drives the player's quest book through the test harness. The quest-book key opens the book, the
 * server's packets fill it, and clicks switch its quests, history, reputation and key tabs. Each
 * test checks either what was drawn or the packets the client sent in reply, each led by an action
 * int. openBook must run first, since every other step clicks on the screen it opens.
 */
package org.lantetra.quest.client.guiplayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lantetra.GameRun;
import org.lantetra.quest.client.util.QuestKeyboard;
import org.lwjgl.input.Keyboard;

import server.GameServer;
import unnamed.Minecraft;
import unnamed.PacketBuffer;

/**
 * The player's quest book, played from the quest-book key with the server's replies.
 */
class QuestBookTest
{
	private Minecraft mc;
	private GameServer server;

	@BeforeEach
	void join()
	{
		server = GameRun.join();
		mc = GameRun.game();
		// Closes a screen left open by an earlier test, so key presses reach the game rather than
		// that screen.
		if(mc.currentScreen != null) mc.pressKey('\0', Keyboard.KEY_ESCAPE);
		// A new QuestKeyboard is created before each test, ahead of any key press.
		new QuestKeyboard();
	}

	/** The player presses F; the server lists two active quests. */
	private void openBook()
	{
		mc.pressKey('f', Keyboard.KEY_F);
		GameRun.serverSends(server, "DataQuestModScreen", 1, 0, 2, 5, "Find the key", 6, "Talk to Bob", 2, 3, 3);
	}

	/** The quest the server sends for a click on the first line. */
	private void clickFirstQuest()
	{
		mc.clickMouse(20, 60, 0);
		GameRun.serverSends(server, "DataQuest", 2, 3, 5, 0, "Find the key", "Bob lost it", "Page one<page>Page two<page>Page three",
			"Bring it back", "", true, true, false, false, false,
			1, 0, 1, "Gather 3 keys", "", false, 17, 0, true, "4;3;17;0;;true",
			1, 1, 2, "50 coins", 50, 0, 0, "");
	}

	@Test
	void keyOpensTheBookWithTheActiveQuests() throws IOException
	{
		openBook();

		// Pressing F sends a DataQuestModScreen request led by action 1. The Quests tab sends the
		// same request.
		assertEquals(1, GameRun.last(server, "DataQuestModScreen").readInt());
		assertTrue(mc.currentScreen instanceof GUIPlayerScreen);
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("Find the key"));
		assertTrue(texts.contains("Talk to Bob"));
	}

	@Test
	void clickShowsTheQuestByPagesThenItsObjectivesAndRewards() throws IOException
	{
		openBook();
		clickFirstQuest();

		PacketBuffer asked = GameRun.last(server, "DataQuest");
		assertEquals(2, asked.readInt());
		assertEquals(3, asked.readInt());
		assertEquals(5, asked.readInt());
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("Page one"));
		assertTrue(texts.contains("Page two"));
		// Pages are split on "<page>" and shown two at a time. Three pages give two views: one and
		// two under "1/2", then three alone under "2/2".
		assertTrue(texts.contains("1/2"));
		assertTrue(texts.contains("Bring it back"));

		mc.clickMouse(390, 197, 0);
		texts = GameRun.drawn();
		assertTrue(texts.contains("Page three"));
		assertTrue(texts.contains("2/2"));

		// Switches from the pages to the objectives and rewards, so page text is no longer drawn.
		mc.clickMouse(180, 220, 0);
		texts = GameRun.drawn();
		assertTrue(texts.contains("Gather 3 keys"));
		assertTrue(texts.contains("50 coins"));
		assertFalse(texts.contains("Page three"));
	}

	@Test
	void declineAbandonsTheQuestShown() throws IOException
	{
		openBook();
		clickFirstQuest();
		// Sends action 4 for the quest shown, quest 5.
		mc.clickMouse(340, 220, 0);

		PacketBuffer sent = GameRun.last(server, "DataQuest");
		assertEquals(4, sent.readInt());
		assertEquals(3, sent.readInt());
		assertEquals(5, sent.readInt());
	}

	@Test
	void historyListsFinishedQuestsAndAsksForOne() throws IOException
	{
		openBook();
		mc.clickMouse(250, 10, 0);
		assertEquals(2, GameRun.last(server, "DataQuestModScreen").readInt());
		GameRun.serverSends(server, "DataQuestModScreen", 2, 0, 1, 9, "Old quest", 1, 4);
		assertTrue(GameRun.drawn().contains("Old quest"));

		mc.clickMouse(20, 60, 0);
		PacketBuffer sent = GameRun.last(server, "DataQuest");
		// A history quest is asked for with action 3, not the 2 used for active quests. The 4 sent
		// matches the last value of the history reply.
		assertEquals(3, sent.readInt());
		assertEquals(4, sent.readInt());
		assertEquals(9, sent.readInt());
	}

	@Test
	void reputationsShowAndSaveWhenEditAllowed() throws IOException
	{
		openBook();
		mc.clickMouse(150, 10, 0);
		assertEquals(0, GameRun.last(server, "DataQuestRepute").readInt());
		GameRun.serverSends(server, "DataQuestRepute", true, 1, 1, "Guards", 1, "Town guard", 1, 12, 1, 0);
		// Selects the first reputation. Save then sends action 2 with the reputation's id and both
		// names.
		mc.clickMouse(20, 60, 0);
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("Guards"));
		assertTrue(texts.contains("Town guard"));
		assertTrue(texts.contains("12"));

		mc.clickMouse(30, 220, 0);
		PacketBuffer sent = GameRun.last(server, "DataQuestRepute");
		assertEquals(2, sent.readInt());
		assertEquals(1, sent.readInt());
		assertEquals("Guards", GameServer.readStr(sent));
		assertEquals("Town guard", GameServer.readStr(sent));

		// Starts a new entry. Its save is sent with action 1 and id 0.
		mc.clickMouse(130, 220, 0);
		mc.clickMouse(200, 40, 0);
		GameRun.typeText("Miners");
		mc.clickMouse(30, 220, 0);
		sent = GameRun.last(server, "DataQuestRepute");
		assertEquals(1, sent.readInt());
		assertEquals(0, sent.readInt());
		assertEquals("Miners", GameServer.readStr(sent));
		int before = server.sent.size();
		// A second Save after the create must send nothing.
		mc.clickMouse(30, 220, 0);
		assertEquals(before, server.sent.size(), "a second Save creates no blank twin");
	}

	@Test
	void saveOrDeleteWithNoReputationSelectedSendsNothing()
	{
		openBook();
		mc.clickMouse(150, 10, 0);
		GameRun.serverSends(server, "DataQuestRepute", true, 1, 1, "Guards", 1, "Town guard", 1, 12, 1, 0);
		int before = server.sent.size();
		mc.clickMouse(30, 220, 0);
		// With nothing selected, neither Save (30,220) nor the button at (230,220) sends a packet.
		mc.clickMouse(230, 220, 0);

		assertEquals(before, server.sent.size());
	}

	@Test
	void newQuestBookKeyIsSavedAndOpensTheBook() throws IOException
	{
		openBook();
		mc.clickMouse(340, 10, 0);
		assertEquals(0, GameRun.last(server, "DataQuestKeyboard").readInt());
		GameRun.serverSends(server, "DataQuestKeyboard", "F", "I", "O");
		mc.clickMouse(100, 60, 0);
		mc.pressKey('g', Keyboard.getKeyIndex("G"));
		// Saving sends action 1 followed by the three key names. The changed first key, G,
		// replaces F, and the other two are kept.
		mc.clickMouse(30, 215, 0);

		PacketBuffer saved = GameRun.last(server, "DataQuestKeyboard");
		assertEquals(1, saved.readInt());
		assertEquals("G", GameServer.readStr(saved));
		assertEquals("I", GameServer.readStr(saved));
		assertEquals("O", GameServer.readStr(saved));
		mc.pressKey('\0', Keyboard.KEY_ESCAPE);
		int before = server.sent.size();
		mc.pressKey('g', Keyboard.getKeyIndex("G"));
		// Once saved, G alone opens the book, sending exactly one packet: the same action 1
		// request that F made in openBook.
		assertEquals(before + 1, server.sent.size());
		assertEquals(1, GameRun.last(server, "DataQuestModScreen").readInt());
	}

	@Test
	void tabsSwitchPanelsAndExitClosesTheBook() throws IOException
	{
		openBook();
		GUIPlayerScreen book = GUIPlayerScreen.it;
		mc.clickMouse(150, 10, 0);
		// The reputation panel is shown, and its own tab button is disabled while it is.
		assertTrue(book.guiReputation.isDisplayed);
		assertFalse(book.guiMenu.bRepute.isEnabled());

		int before = server.sent.size();
		mc.clickMouse(50, 10, 0);
		assertEquals(before + 1, server.sent.size());
		assertEquals(1, GameRun.last(server, "DataQuestModScreen").readInt());
		assertTrue(book.guiPlayerQuest.isDisplayed);

		// The exit button closes the screen and also clears the static GUIPlayerScreen.it.
		mc.clickMouse(415, 10, 0);
		assertNull(mc.currentScreen);
		assertNull(GUIPlayerScreen.it);
	}
}
