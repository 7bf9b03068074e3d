/*
 * Drives the moderator's quest editor for one NPC through the test harness: GameRun feeds server
 * packets into the client, and mc replays mouse clicks, key presses and typing. Each test then
 * reads back either the texts drawn on screen or the packets the client sent, which the server
 * records in order in server.sent. The helpers build on each other and must run in this order:
 * serverOpens lists the quests, showQuest selects one, openEdit loads its form and openTags
 * reaches the tags tab. sentForm and assertInts decode sent packets in the same field order the
 * client writes them.
 */
package org.lantetra.quest.client.guinpcmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lantetra.GameRun;
import org.lwjgl.input.Keyboard;

import server.GameServer;
import unnamed.Minecraft;
import unnamed.PacketBuffer;

/**
 * The moderator's quest editor of an NPC, played with the server's packets and the moderator's
 * clicks and typing.
 */
class QuestEditorTest
{
	/**
	 * The client that every click, key press and screen check in a test goes through.
	 */
	private Minecraft mc;
	/**
	 * Its sent list records each packet the client sends. Tests compare its size before and after
	 * a click to prove that the click sent nothing.
	 */
	private GameServer server;

	@BeforeEach
	void join()
	{
		server = GameRun.join();
		mc = GameRun.game();
		// Closes any screen still open from an earlier test, so each test's first click starts
		// with no screen shown.
		mc.displayGuiScreen(null);
	}

	/** The server opens the editor of NPC 7 with two quests. */
	private void serverOpens()
	{
		GameRun.serverSends(server, "DataQuestModScreen", 0, 7, 2, 5, "Find the key", 6, "Talk to Bob", 2, 7, 7);
	}

	/** A click on the first title; the server sends quest 5, begun and succeeded or not. */
	private void showQuest(boolean done)
	{
		mc.clickMouse(20, 60, 0);
		GameRun.serverSends(server, "DataQuest", 1, 7, 5, 0, "Find the key", "Bob lost it", "Page one<page>Page two", "Well done", "Too bad",
			done, done, false, false, false,
			1, 0, 1, "Gather 3 keys", "", false, 17, 0, true, "4;3;17;0;;true",
			1, 1, 2, "50 coins", 50, 0, 0, "");
	}

	/** The Edit tab; the server sends quest 5's form, its icons, classes and parameters. */
	private void openEdit()
	{
		mc.clickMouse(150, 10, 0);
		GameRun.serverSends(server, "DataQuestEdit", 0, 7, 5, "Find the key", "Bob lost it", "Page one<page>Page two", "Well done", "Too bad",
			1, 10, 0, 0, 0, false, false, 0, true, false, false, false, 0L, 0, 0, 0, "", 0f, 0f,
			"0;5;a;b;c;d;e", "1;1;0", 2, "a", "b", 2, 3, "Mage", 4, "Rogue", 1, "mana");
	}

	/** The last quest form the client sent, field by field in the order it writes them. */
	private List<Object> sentForm() throws IOException
	{
		PacketBuffer b = GameRun.last(server, "DataQuestEdit");
		List<Object> fields = new ArrayList<Object>();
		// There is one letter per field, 30 in all, mapped to a read by type. For example, index 3
		// is the title string, 23 is the class int, 24 its parameter string, 27 the icon string
		// and 29 the last int.
		for(char c : "iiisssssiiiiibbibbbbliiisffssi".toCharArray())
		{
			// Without the Object cast, the long and float branches would go through numeric
			// promotion and the long would come back as a Float. With it, each field is boxed as
			// its own type, so an assertEquals against an int literal matches an Integer.
			fields.add(c == 'i' ? b.readInt() : c == 's' ? GameServer.readStr(b) : c == 'b' ? b.readBoolean() : c == 'l' ? (Object) b.readLong() : b.readFloat());
		}
		return fields;
	}

	private void assertInts(PacketBuffer sent, int... values) throws IOException
	{
		// Each read advances the buffer, so any reads after this continue with the next field, as
		// the save check in the NPC text test does.
		for(int value : values) assertEquals(value, sent.readInt());
	}

	@Test
	void editorListsTheQuestsThenShowsOneByPages() throws IOException
	{
		serverOpens();
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("Find the key"));
		assertTrue(texts.contains("Talk to Bob"));
		assertTrue(texts.contains("Edit"));
		assertTrue(texts.contains("id:7"));

		showQuest(false);
		// A request's first int is its action, followed by NPC 7 and quest 5 from serverOpens.
		assertInts(GameRun.last(server, "DataQuest"), 1, 7, 5);
		texts = GameRun.drawn();
		assertTrue(texts.contains("(id:5)Find the key"));
		assertTrue(texts.contains("Bob lost it"));
		assertTrue(texts.contains("Gather 3 keys"));
		assertTrue(texts.contains("50 coins"));

		// Switches the quest view to its description pages. Splitting "Page one<page>Page two" on
		// the marker shows the first page with "1/2", and the objectives are hidden.
		mc.clickMouse(230, 220, 0);
		texts = GameRun.drawn();
		assertTrue(texts.contains("Page one"));
		assertTrue(texts.contains("1/2"));
		assertFalse(texts.contains("Gather 3 keys"));
	}

	@Test
	void testerAcceptsOrDeclinesAndCompletesAndEscapeKeepsTheEditPanel() throws IOException
	{
		serverOpens();
		showQuest(false);
		// The buttons along y=220 each send a different action for the quest shown: 5 here, and 6
		// and 4 once the quest is marked begun and succeeded.
		mc.clickMouse(150, 220, 0);
		assertInts(GameRun.last(server, "DataQuest"), 5, 7, 5);

		showQuest(true);
		mc.clickMouse(370, 220, 0);
		assertInts(GameRun.last(server, "DataQuest"), 6, 7, 5);
		mc.clickMouse(50, 220, 0);
		assertInts(GameRun.last(server, "DataQuest"), 4, 7, 5);

		openEdit();
		// Escape while the Edit panel is open must leave the editor as the current screen, not
		// close it.
		mc.pressKey('\0', Keyboard.KEY_ESCAPE);
		assertSame(GUIQuestModScreen.it, mc.currentScreen);
	}

	@Test
	void npcTextIsAskedShownAndSavedButNotWithADistanceThatIsNoNumber() throws IOException
	{
		serverOpens();
		// The same button first asks for the NPC's data (action 1). Once the reply is shown, it
		// saves (action 2).
		mc.clickMouse(280, 220, 0);
		assertInts(GameRun.last(server, "DataNpc"), 1, 7);
		GameRun.serverSends(server, "DataNpc", 1, 7, "Hello", "http://skin", 12);
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("Hello"));
		assertTrue(texts.contains("http://skin"));
		assertTrue(texts.contains("12"));

		mc.clickMouse(200, 30, 0);
		GameRun.typeText(" there");
		mc.clickMouse(280, 165, 0);
		// Typing appends to the existing distance, so "12" followed by "0" is sent as 120.
		GameRun.typeText("0");
		mc.clickMouse(280, 220, 0);
		PacketBuffer saved = GameRun.last(server, "DataNpc");
		assertInts(saved, 2, 7);
		assertEquals("Hello there", GameServer.readStr(saved));
		assertEquals("http://skin", GameServer.readStr(saved));
		assertEquals(120, saved.readInt());

		mc.clickMouse(280, 220, 0);
		GameRun.serverSends(server, "DataNpc", 1, 7, "Hello", "http://skin", 12);
		mc.clickMouse(280, 165, 0);
		// "12m" cannot be read as a number, so the save click after it must send nothing.
		GameRun.typeText("m");
		int before = server.sent.size();
		mc.clickMouse(280, 220, 0);
		assertEquals(before, server.sent.size());
	}

	@Test
	void editTabFillsEveryTabAndSaveSendsTheNewTitleAndIcon() throws IOException
	{
		serverOpens();
		showQuest(false);
		openEdit();
		assertInts(GameRun.last(server, "DataQuestEdit"), 0, 7, 5);
		assertTrue(GameRun.drawn().contains("Well done"));
		// Clicks down x=50 switch the edit tabs, and each tab is checked by a text only it draws.
		mc.clickMouse(50, 90, 0);
		assertTrue(GameRun.drawn().contains("Page one"));
		mc.clickMouse(50, 110, 0);
		assertTrue(GameRun.drawn().contains("Repeatable"));
		mc.clickMouse(50, 130, 0);
		assertTrue(GameRun.drawn().contains("Mage"));
		mc.clickMouse(50, 150, 0);
		assertTrue(GameRun.drawn().contains("parameters"));

		mc.clickMouse(50, 170, 0);
		mc.clickMouse(200, 100, 0);
		// The icon string sent by openEdit as "0;5;a;b;c;d;e" comes back with its fourth item
		// changed to "a".
		mc.clickMouse(300, 80, 0);
		mc.clickMouse(50, 70, 0);
		mc.clickMouse(200, 50, 0);
		GameRun.typeText("!");
		mc.clickMouse(50, 220, 0);
		List<Object> form = sentForm();
		// Action 2 saves an existing quest, so field 2 still carries quest 5.
		assertEquals(2, form.get(0));
		assertEquals(5, form.get(2));
		assertEquals("Find the key!", form.get(3));
		assertEquals("Well done", form.get(6));
		assertEquals("0;5;a;a;c;d;e", form.get(27));
	}

	@Test
	void createForAnNpcWithNoQuestSendsTheNpcAndTitle() throws IOException
	{
		GameRun.serverSends(server, "DataQuestModScreen", 0, 8, 0, 0);
		// With no quest selected, Save (50,220) sends nothing until Create (150,220) is clicked.
		mc.clickMouse(150, 10, 0);
		int before = server.sent.size();
		mc.clickMouse(50, 220, 0);
		assertEquals(before, server.sent.size());

		mc.clickMouse(150, 220, 0);
		mc.clickMouse(200, 50, 0);
		GameRun.typeText("Herbs");
		mc.clickMouse(50, 220, 0);
		List<Object> form = sentForm();
		assertEquals(1, form.get(0));
		assertEquals(8, form.get(1));
		assertEquals("Herbs", form.get(3));
		// For a new quest, the NPC id (8 here) is carried both in field 1 and in the last field.
		assertEquals(8, form.get(29));
	}

	@Test
	void createAfterAQuestWasShownSendsOnlyTheNewQuest() throws IOException
	{
		serverOpens();
		showQuest(false);
		openEdit();
		mc.clickMouse(50, 130, 0);
		mc.clickMouse(200, 150, 0);
		// Create clears the form even after a quest was loaded and a class picked: quest 0, empty
		// texts and class 0.
		mc.clickMouse(150, 220, 0);
		mc.clickMouse(50, 220, 0);

		List<Object> form = sentForm();
		assertEquals(1, form.get(0));
		assertEquals(7, form.get(1));
		assertEquals(0, form.get(2));
		assertEquals("", form.get(3));
		assertEquals("", form.get(6));
		assertEquals(0, form.get(23));
	}

	@Test
	void deleteIsSentOnTheConfirmingClickOnly() throws IOException
	{
		serverOpens();
		showQuest(false);
		openEdit();
		int before = server.sent.size();
		// The first click at (240,220) only asks for confirmation. The click at (320,220) sends
		// action 3.
		mc.clickMouse(240, 220, 0);
		assertEquals(before, server.sent.size());

		mc.clickMouse(320, 220, 0);
		assertInts(GameRun.last(server, "DataQuestEdit"), 3, 7, 5);
	}

	@Test
	void classAsksItsParametersAndSaveCarriesThePickedOne() throws IOException
	{
		serverOpens();
		showQuest(false);
		openEdit();
		mc.clickMouse(50, 130, 0);
		mc.clickMouse(200, 150, 0);
		// Picking a class row sends action 4 with class id 3, the id listed before "Mage" in
		// openEdit's reply. The server then answers with that class's parameters.
		assertInts(GameRun.last(server, "DataQuestEdit"), 4, 3);
		GameRun.serverSends(server, "DataQuestEdit", 4, 2, "mana", "focus");
		assertTrue(GameRun.drawn().contains("focus"));

		mc.clickMouse(200, 170, 0);
		mc.clickMouse(50, 220, 0);
		List<Object> form = sentForm();
		assertEquals(3, form.get(23));
		assertEquals("focus", form.get(24));
	}

	/** The tags tab, on the tab list's second page; the server sends every tag and the quest's own. */
	private void openTags()
	{
		mc.clickMouse(95, 190, 0);
		mc.clickMouse(50, 70, 0);
	}

	@Test
	void tagsAreListedCreatedRenamedDeletedAndMoved() throws IOException
	{
		serverOpens();
		showQuest(false);
		openEdit();
		openTags();
		assertInts(GameRun.last(server, "DataQuestEdit"), 5, 7, 5);
		// The first string lists two tags as id;name;flag (4 red, 9 blue). The second gives the
		// quest's own tags: a count of 1 followed by tag 9.
		GameRun.serverSends(server, "DataQuestEdit", 5, "2;4;red;false;9;blue;true", "1;9");
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("red"));
		assertTrue(texts.contains("blue"));

		// Red is selected when the list arrives, so this save sends tag 4 with its current name.
		mc.clickMouse(350, 40, 0);
		PacketBuffer sent = GameRun.last(server, "DataQuestEdit");
		assertInts(sent, 6, 7, 5, 4);
		assertEquals("red", GameServer.readStr(sent));

		// After this click, the next save sends tag id 0 with the typed name.
		mc.clickMouse(120, 40, 0);
		mc.clickMouse(200, 40, 0);
		GameRun.typeText("gold");
		mc.clickMouse(350, 40, 0);
		sent = GameRun.last(server, "DataQuestEdit");
		assertInts(sent, 6, 7, 5, 0);
		assertEquals("gold", GameServer.readStr(sent));

		mc.clickMouse(170, 110, 0);
		mc.clickMouse(200, 40, 0);
		GameRun.typeText("s");
		mc.clickMouse(350, 40, 0);
		sent = GameRun.last(server, "DataQuestEdit");
		assertInts(sent, 6, 7, 5, 9);
		assertEquals("blues", GameServer.readStr(sent));
		assertTrue(sent.readBoolean());

		// Two clicks at x=400 are needed before action 7 is sent for the selected tag 9.
		mc.clickMouse(400, 40, 0);
		mc.clickMouse(400, 60, 0);
		assertInts(GameRun.last(server, "DataQuestEdit"), 7, 7, 5, 9);
		mc.clickMouse(250, 135, 0);
		assertInts(GameRun.last(server, "DataQuestEdit"), 9, 7, 5, 9);
		// Actions 8 and 9 move the selected tag between the two lists. After each move the
		// selection follows the list, as the two notes below show.
		mc.clickMouse(170, 90, 0);
		mc.clickMouse(250, 110, 0);
		assertInts(GameRun.last(server, "DataQuestEdit"), 8, 7, 5, 4);
		mc.clickMouse(250, 135, 0); // red, just moved, goes back
		assertInts(GameRun.last(server, "DataQuestEdit"), 9, 7, 5, 4);

		mc.clickMouse(170, 110, 0);
		mc.clickMouse(250, 110, 0);
		mc.clickMouse(170, 90, 0);
		mc.clickMouse(250, 110, 0);
		mc.clickMouse(250, 135, 0);
		mc.clickMouse(250, 135, 0); // blue, selected once red is gone
		assertInts(GameRun.last(server, "DataQuestEdit"), 9, 7, 5, 9);
	}

	@Test
	void updateOnTheTagsTabShownAgainRenamesNothingBeforeTheList() throws IOException
	{
		serverOpens();
		showQuest(false);
		openEdit();
		openTags();
		GameRun.serverSends(server, "DataQuestEdit", 5, "2;4;red;false;9;blue;true", "1;9");
		// Leaves the tags tab and then reopens it. The server does not send the list again this
		// time.
		mc.clickMouse(15, 190, 0);
		mc.clickMouse(50, 70, 0);
		openTags();

		int before = server.sent.size();
		// Without a fresh list there is no selected tag, so the save must send nothing rather than
		// rename a tag left over from the first list.
		mc.clickMouse(350, 40, 0);
		assertEquals(before, server.sent.size());
	}
}
