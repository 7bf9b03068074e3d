/*
 * Drives the box and category editors through the game as a moderator would, answering the
 * client's mini-command requests with server packets. Helpers build the server's payloads and read
 * back the last mini-command sent, checking its command and action before the remaining fields.
 * Clicks use fixed screen positions of the editor's buttons and lists.
 */
package org.lantetra.quest.client.guibox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lantetra.GameRun;
import org.lantetra.quest.client.util.QuestHandler;
import org.lwjgl.input.Keyboard;

import server.GameServer;
import unnamed.Minecraft;
import unnamed.PacketBuffer;

/**
 * The moderator's box and category editors (commands 2 and 3), with the server's replies in the
 * order quest/command writes them.
 */
class BoxEditorTest
{
	private Minecraft mc;
	private GameServer server;

	@BeforeEach
	void join()
	{
		server = GameRun.join();
		mc = GameRun.game();
		mc.runTick();
		// Escape closes any screen the login tick opened, so each test starts with none.
		if(mc.currentScreen != null) mc.pressKey('\0', Keyboard.KEY_ESCAPE);
	}

	/** The server opens the box screen (OPENBOX) with the categories Tools (5) and Food (7). */
	private void serverOpens()
	{
		GameRun.serverSends(server, "DataMiniCommand", 2, 0, 2, 5, "Tools", 7, "Food");
	}

	/** The server's box list of a category (SELECTCAT reply): id, name pairs. */
	private void serverListsBoxes(Object... boxes)
	{
		Object[] values = new Object[3 + boxes.length];
		values[0] = 2;
		values[1] = 1;
		// The count is of pairs: (3, "Hammer", 4, "Saw") sends 2, 1, 2, 3, "Hammer", 4, "Saw".
		values[2] = boxes.length / 2;
		System.arraycopy(boxes, 0, values, 3, boxes.length);
		GameRun.serverSends(server, "DataMiniCommand", values);
	}

	/** The last mini-command sent, checked to be of that command and action: its fields follow. */
	private PacketBuffer sent(int command, int action) throws IOException
	{
		PacketBuffer in = GameRun.last(server, "DataMiniCommand");
		assertEquals(command, in.readInt());
		assertEquals(action, in.readInt());
		return in;
	}

	private void assertInts(PacketBuffer in, int... values) throws IOException
	{
		for(int value : values) assertEquals(value, in.readInt());
	}

	/** A click in the name field of the tab, then the name typed. */
	private void typeName(String name)
	{
		mc.clickMouse(200, 70, 0);
		// Each character is pressed together with the key index of its upper-case name.
		for(char c : name.toCharArray()) mc.pressKey(c, Keyboard.getKeyIndex(String.valueOf(c).toUpperCase()));
	}

	@Test
	void openShowsTypeAndCategoriesAndAsksTheFirstCategory() throws IOException
	{
		serverOpens();

		assertTrue(mc.currentScreen instanceof GUIBoxScreen);
		assertSame(mc.currentScreen, QuestHandler.screen);
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("BOX"));
		assertTrue(texts.contains("Tools"));
		// Opening asks for the first category, 5, without a click.
		assertInts(sent(2, 1), 0, 5);
		mc.clickMouse(260, 35, 0);
		assertTrue(GameRun.drawn().contains("Food"));
	}

	@Test
	void boxListClickAsksThatBoxAndTheTabShowsItsName() throws IOException
	{
		serverOpens();
		serverListsBoxes(3, "Hammer", 4, "Saw");
		assertTrue(GameRun.drawn().contains("Hammer"));
		// Each listing asks for its first box, here 3, without a click.
		assertInts(sent(2, 2), 0, 5, 3);

		mc.clickMouse(20, 105, 0);
		assertInts(sent(2, 2), 0, 5, 4);
		GameRun.serverSends(server, "DataMiniCommand", 2, 2, 0, 5, 4, "Saw");
		// Saw appears twice: once in the box list and once in the tab's name field.
		assertEquals(2, Collections.frequency(GameRun.drawn(), "Saw"));
	}

	@Test
	void addedBoxIsCreatedAndListed() throws IOException
	{
		serverOpens();
		serverListsBoxes(3, "Hammer");
		mc.clickMouse(300, 35, 0);
		typeName("axe");
		mc.clickMouse(40, 215, 0);

		PacketBuffer create = sent(2, 3);
		assertInts(create, 0, 5);
		assertEquals("axe", GameServer.readStr(create));
		serverListsBoxes(3, "Hammer", 9, "axe");
		assertTrue(GameRun.drawn().contains("axe"));
		// The new list asks for box 9, the one just created, rather than its first line.
		assertInts(sent(2, 2), 0, 5, 9);
	}

	@Test
	void savedBoxMovesToTheCategoryPickedAndDeleteNamesIt() throws IOException
	{
		serverOpens();
		serverListsBoxes(3, "Hammer");
		GameRun.serverSends(server, "DataMiniCommand", 2, 2, 0, 5, 3, "Hammer");
		mc.clickMouse(200, 115, 0);
		mc.clickMouse(40, 215, 0);

		PacketBuffer save = sent(2, 4);
		// The save carries the picked category, 7, ahead of the box id and name.
		assertInts(save, 0, 7, 3);
		assertEquals("Hammer", GameServer.readStr(save));
		mc.clickMouse(380, 35, 0);
		// Delete sends category 5 with box 3.
		assertInts(sent(2, 5), 0, 5, 3);
	}

	@Test
	void categoryTabListsCreatesSavesAndDeletes() throws IOException
	{
		serverOpens();
		mc.clickMouse(140, 10, 0);
		// Switching to the category tab asks for its list.
		assertInts(sent(3, 0), 0);
		GameRun.serverSends(server, "DataMiniCommand", 3, 0, 2, 5, "Tools", 7, "Food");
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("Tools"));
		assertTrue(texts.contains("Food"));
		assertInts(sent(3, 1), 0, 5);

		mc.clickMouse(300, 35, 0);
		typeName("misc");
		mc.clickMouse(40, 215, 0);
		PacketBuffer create = sent(3, 2);
		assertInts(create, 0);
		assertEquals("misc", GameServer.readStr(create));
		GameRun.serverSends(server, "DataMiniCommand", 3, 0, 3, 5, "Tools", 7, "Food", 8, "misc");
		assertTrue(GameRun.drawn().contains("misc"));
		assertInts(sent(3, 1), 0, 8);

		GameRun.serverSends(server, "DataMiniCommand", 3, 1, 0, 8, "misc");
		typeName("s");
		mc.clickMouse(40, 215, 0);
		PacketBuffer save = sent(3, 3);
		assertInts(save, 0, 8);
		// Typing appends to the name the server sent, so "misc" becomes "miscs".
		assertEquals("miscs", GameServer.readStr(save));
		mc.clickMouse(380, 35, 0);
		assertInts(sent(3, 4), 0, 8);
	}

	@Test
	void newBoxNeverSavedIsDeletedWithoutAsking()
	{
		serverOpens();
		serverListsBoxes();
		mc.clickMouse(300, 35, 0);
		int before = server.sent.size();
		mc.clickMouse(380, 35, 0);
		mc.clickMouse(40, 215, 0);

		// A box created but never saved is dropped on the client, so delete and its confirm send
		// no packet.
		assertEquals(before, server.sent.size());
	}

	/** "..." with box 4 shown asks the box's mechanisms (DataQuestMecha OPEN, container 2, id 4); the menu shows on the box screen. */
	@Test
	void mechanismsOfTheShownBoxAreAskedOnTheBoxScreen() throws IOException
	{
		serverOpens();
		serverListsBoxes(4, "Saw");
		GameRun.serverSends(server, "DataMiniCommand", 2, 2, 0, 5, 4, "Saw");
		mc.clickMouse(380, 10, 0);

		assertInts(GameRun.last(server, "DataQuestMecha"), 0, 2, 4);
		GameRun.serverSends(server, "DataQuestMecha", 0, 1, 0, 1, 10, "Start", 0, 0, 0);
		assertTrue(mc.currentScreen instanceof GUIBoxScreen);
		assertSame(mc.currentScreen, QuestHandler.screen);
		assertTrue(GameRun.drawn().containsAll(Arrays.asList("- MEKA -", "Starter", "Start")));
	}
}
