/*
 * Drives the client's moderator editor end to end: each test clicks and types through mc, has the
 * stub server send DataMiniCommand payloads that begin 5, child, action, and then reads back the
 * last packet the client sent to check its fields in order. The setup joins a game, widens the
 * window, closes any open screen and sends an OPEN with no child, so every test begins at the
 * menu. The helpers sent and assertInts consume a request's ints in the order the client wrote
 * them, so a field that is skipped must still be read, as savedLists does.
 */
package org.lantetra.skill.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lantetra.GameRun;
import org.lwjgl.input.Keyboard;

import server.GameServer;
import unnamed.Minecraft;
import unnamed.PacketBuffer;

/**
 * The moderator's skill-tree editor (command 5), with the server's replies in the order the
 * client's classes read them. The window is 120 wider than the editor's area, so the menu has
 * the 60 pixels at the left.
 */
class SkillEditorTest
{
	/**
	 * Added to every x of the editor's area to turn it into a window x.
	 */
	private static final int LEFT = 60;
	private Minecraft mc;
	private GameServer server;

	@BeforeEach
	void join()
	{
		server = GameRun.join();
		mc = GameRun.game();
		// 427 + 2 * 60 gives a window 547 wide.
		mc.displayWidth = 427 + 2 * LEFT;
		// Escape is pressed only when a screen is still open, so the OPEN below meets no screen.
		if(mc.currentScreen != null) mc.pressKey('\0', Keyboard.KEY_ESCAPE);
		// OPEN of the menu: no child selected, no ids.
		GameRun.serverSends(server, "DataMiniCommand", 5, -1, 0, -1, 0);
	}

	/** A click at x, y of the editor's area. */
	private void click(int x, int y)
	{
		mc.clickMouse(LEFT + x, y, 0);
	}

	/** A click in a field of the tabs (x, y of the tab), Backspace to clear it, then the text typed. */
	private void type(int x, int y, String text)
	{
		// Tab fields sit 120 right and 95 down inside the editor's area: type(50, 77, ...) clicks
		// window x 60 + 120 + 50 = 230, y 172.
		click(120 + x, 95 + y);
		// Ten Backspaces empty the field only when it holds ten characters or fewer.
		for(int i = 0; i < 10; i++) mc.pressKey('\0', Keyboard.KEY_BACK);
		GameRun.typeText(text);
	}

	/** The last mini-command of child, action sent: its fields follow. */
	private PacketBuffer sent(int child, int action) throws IOException
	{
		// Reads command, child and action first and fails the test if any differs, leaving the
		// buffer at the action's fields.
		PacketBuffer in = GameRun.last(server, "DataMiniCommand");
		assertEquals(5, in.readInt());
		assertEquals(child, in.readInt());
		assertEquals(action, in.readInt());
		return in;
	}

	private static void assertInts(PacketBuffer in, int... values) throws IOException
	{
		// Each value consumes one int, so the order of the values must match the order of the
		// fields.
		for(int value : values) assertEquals(value, in.readInt());
	}

	/** The menu button of a child (0 SKILL, 1 CLASS, 2 LEVEL, 3 TIER) in the left side. */
	private void menu(int child)
	{
		// The menu band is LEFT wide, so x 30 is its middle; y is 240 * (child + 1) / 6, giving
		// 40, 80, 120 and 160 for children 0 to 3.
		mc.clickMouse(LEFT / 2, 240 * (child + 1) / 6, 0);
	}

	@Test
	void openShowsTheChildren()
	{
		List<String> texts = GameRun.drawn();
		assertTrue(texts.containsAll(Arrays.asList("SKILL", "CLASS", "LEVEL", "TIER", "- MEKA -")), texts.toString());
	}

	@Test
	void classIsPickedShownAndSaved() throws IOException
	{
		menu(1);
		// Opening the class child sends action 0 with the single field 1.
		assertInts(sent(1, 0), 1);
		// Two classes, select 3, no nodes.
		GameRun.serverSends(server, "DataMiniCommand", 5, 1, 0, 2, 3, "Warrior", 4, "Mage", 1, 3, 0);
		// The reply's selection makes the client ask at once for class 3's details.
		assertInts(sent(1, 1), 1, 3);
		List<String> texts = GameRun.drawn();
		assertTrue(texts.containsAll(Arrays.asList("CLASS", "Warrior", "Mage", "ALL", "BASIC")), texts.toString());

		// The second row of the list is Mage, so the request names id 4.
		click(50, 110);
		assertInts(sent(1, 1), 1, 4);
		GameRun.serverSends(server, "DataMiniCommand", 5, 1, 1, 4, "Mage", 2, true, false, false, false, "", "", "", "", "", "", "", 1, false, "");
		texts = GameRun.drawn();
		assertTrue(texts.containsAll(Arrays.asList("Mage", "2", "Skills", "Main")), texts.toString());

		type(50, 77, "5");
		// (40, 220) is the save button in every test; the save carries id, name and then the typed
		// 5 in place of the 2 that was sent.
		click(40, 220);
		PacketBuffer saved = sent(1, 2);
		assertEquals(4, saved.readInt());
		assertEquals("Mage", GameServer.readStr(saved));
		assertEquals(5, saved.readInt());
	}

	/** The skills of class 4 (Fire 10, Ice 11) are listed, then skill 10 or 11 is sent with these levels. */
	private void skillShown(int id, String levels) throws IOException
	{
		menu(0);
		assertInts(sent(0, 0), 2);
		GameRun.serverSends(server, "DataMiniCommand", 5, 0, 0, 2, 3, "Warrior", 4, "Mage", 2, 0, 4);
		// After the class list the client sends action 4 for class 4; the int at 118 is read
		// without a check only to reach the 4.
		PacketBuffer child = sent(0, 4);
		assertInts(child, 2);
		child.readInt();
		assertInts(child, 4);
		GameRun.serverSends(server, "DataMiniCommand", 5, 0, 4, 2, 10, "Fire", 11, "Ice", 2, 10, 4);
		// Listing the skills makes the client request the first one, 10, of class 4.
		assertInts(sent(0, 1), 2, 10, 4);
		if(id == 11)
		{
			click(50, 110);
			assertInts(sent(0, 1), 2, 11, 4);
		}
		// The levels string is the fourth of the seven strings, the place savedLists reads it back
		// from.
		GameRun.serverSends(server, "DataMiniCommand", 5, 0, 1, id, 4, id == 10 ? "Fire" : "Ice", 3, true, false, true, false,
			"", "", "", levels, "", "", "", 2, false, "");
	}

	@Test
	void skillsOfAClassAreShownAndANewOneIsSavedInIt() throws IOException
	{
		skillShown(11, "");
		List<String> texts = GameRun.drawn();
		assertTrue(texts.containsAll(Arrays.asList("SKILL", "Mage", "Fire", "Ice", "Level", "3")), texts.toString());
		// Labels are drawn before their values, so the text after "Name" is the shown skill's
		// name.
		assertEquals("Ice", texts.get(texts.indexOf("Name") + 1));

		// (320, 40) starts a new entry: its save carries id 0 and keeps class 4.
		click(320, 40);
		type(80, 5, "Bolt");
		click(40, 220);
		PacketBuffer saved = sent(0, 2);
		assertInts(saved, 0, 4);
		assertEquals("Bolt", GameServer.readStr(saved));
	}

	/** Saves the skill and reads its lists: levels, tiers, link parents and node parents. */
	private String[] savedLists() throws IOException
	{
		click(40, 220);
		PacketBuffer saved = sent(0, 2);
		// The save repeats the detail reply's layout: id, class, name, an int, four booleans, then
		// strings of which the second holds links, the fourth levels, the fifth tiers and the
		// sixth node parents.
		assertInts(saved, 10, 4);
		GameServer.readStr(saved);
		saved.readInt();
		for(int i = 0; i < 4; i++) saved.readBoolean();
		GameServer.readStr(saved);
		String links = GameServer.readStr(saved);
		GameServer.readStr(saved);
		String levels = GameServer.readStr(saved);
		String tiers = GameServer.readStr(saved);
		return new String[] {levels, tiers, links, GameServer.readStr(saved)};
	}

	@Test
	void levelsTiersLinksAndNodesAreChosen() throws IOException
	{
		skillShown(10, "21");
		click(195, 225);
		GameRun.serverSends(server, "DataMiniCommand", 5, -1, 1, 2, 20, "Novice", 21, "Expert");
		List<String> texts = GameRun.drawn();
		assertEquals(1, Collections.frequency(texts, "Expert"), texts.toString());
		assertTrue(texts.contains("Novice"));
		// The picked Novice 20 is appended to the levels "21" the skill already had, giving
		// "21;20".
		click(260, 170);

		click(225, 225);
		GameRun.serverSends(server, "DataMiniCommand", 5, -1, 2, 1, 30, "Bronze");
		click(260, 170);

		click(255, 225);
		// Only the link picker asks the server first, naming skill 10 of class 4.
		assertInts(sent(-1, 3), 5, 10, 4);
		GameRun.serverSends(server, "DataMiniCommand", 5, -1, 3, 1, 11, "Ice");
		click(169, 170);

		click(285, 225);
		GameRun.serverSends(server, "DataMiniCommand", 5, -1, 3, 1, 11, "Ice");
		click(169, 170);

		// All four pickers' choices reach a single save.
		String[] lists = savedLists();
		assertEquals("21;20", lists[0]);
		assertEquals("30", lists[1]);
		assertEquals("11", lists[2]);
		assertEquals("11", lists[3]);
	}

	@Test
	void descriptionIsAddedAndSavedInTheSkill() throws IOException
	{
		skillShown(10, "");
		// (165, 225) opens the description tab; the typed fields are joined with ';' after each
		// one, so Rune, 264, 2 and Burns save as "Rune;264;2;Burns;".
		click(165, 225);
		click(300, 75);
		type(100, 5, "Rune");
		type(100, 20, "264");
		type(260, 20, "2");
		type(150, 86, "Burns");
		click(40, 220);
		PacketBuffer saved = sent(0, 2);
		assertInts(saved, 10, 4);
		GameServer.readStr(saved);
		saved.readInt();
		for(int i = 0; i < 4; i++) saved.readBoolean();
		assertEquals("Rune;264;2;Burns;", GameServer.readStr(saved));
	}

	@Test
	void levelsAndTiersArePickedSavedAndAdded() throws IOException
	{
		menu(2);
		sent(2, 0);
		GameRun.serverSends(server, "DataMiniCommand", 5, 2, 0, 2, 20, "Novice", 21, "Expert", 1, 20);
		assertInts(sent(2, 1), 1, 20);
		GameRun.serverSends(server, "DataMiniCommand", 5, 2, 1, 20, "Novice", 1, 10, 100, 1.5f);
		assertTrue(GameRun.drawn().containsAll(Arrays.asList("Novice", "Expert", "10", "100", "1.5", "included")));
		// The 2 replaces the 1 from the reply, while 10, 100 and 1.5 are sent back as they came.
		type(50, 20, "2");
		click(40, 220);
		PacketBuffer saved = sent(2, 2);
		assertInts(saved, 20);
		assertEquals("Novice", GameServer.readStr(saved));
		assertInts(saved, 2, 10, 100);
		assertEquals(1.5f, saved.readFloat());

		click(320, 40);
		type(80, 5, "Master");
		click(40, 220);
		saved = sent(2, 2);
		assertInts(saved, 0);
		assertEquals("Master", GameServer.readStr(saved));

		menu(3);
		GameRun.serverSends(server, "DataMiniCommand", 5, 3, 0, 1, 30, "Bronze", 1, 30);
		// The tier list's selection 30 makes the client ask for tier 30's details.
		assertInts(sent(3, 1), 1, 30);
		GameRun.serverSends(server, "DataMiniCommand", 5, 3, 1, 30, "Bronze", 5);
		assertTrue(GameRun.drawn().containsAll(Arrays.asList("Bronze", "5", "Limit")));
		click(320, 40);
		type(80, 5, "Gold");
		type(50, 20, "9");
		click(40, 220);
		saved = sent(3, 2);
		assertInts(saved, 0);
		assertEquals("Gold", GameServer.readStr(saved));
		assertInts(saved, 9);
	}

	@Test
	void openOfAChildThatComesBackEmptyShowsItsEditorAndSelectsNothing() throws IOException
	{
		// The server opens child 2 without a click, and the client answers with an OPEN of that
		// child.
		GameRun.serverSends(server, "DataMiniCommand", 5, -1, 0, 2, 2, 1, 0);
		assertInts(sent(2, 0), 2, 1, 0);
		GameRun.serverSends(server, "DataMiniCommand", 5, 2, 0, 0, 1, 0);
		assertInts(sent(2, 0), 2, 1, 0);
		List<String> texts = GameRun.drawn();
		// An empty list still shows the child's editor, with an Add button and id 0 selected.
		assertTrue(texts.containsAll(Arrays.asList("LEVEL", "Add", "id:0")), texts.toString());
	}

	@Test
	void mechanismsOfTheSelectedClassAndANewSkillStarter() throws IOException
	{
		menu(1);
		GameRun.serverSends(server, "DataMiniCommand", 5, 1, 0, 1, 4, "Mage", 1, 4, 0);
		GameRun.serverSends(server, "DataMiniCommand", 5, 1, 1, 4, "Mage", 2, true, false, false, false, "", "", "", "", "", "", "", 1, false, "");
		// mc.clickMouse here takes window coordinates, so (8, 233) lies in the menu band.
		menu(0); // not answered: the skill has no element yet
		mc.clickMouse(8, 233, 0); // next: the class, the next child with an element, and its mechanisms
		click(70, 5);
		// The mechanism request names type 0 and class 4 twice.
		assertInts(GameRun.last(server, "DataQuestMecha"), 0, 4, 4);
		GameRun.serverSends(server, "DataQuestMecha", 0, 1, 0, 1, 40, "Learnt", 0, 0, 0);
		assertTrue(GameRun.drawn().containsAll(Arrays.asList("Starter", "Learnt")));

		click(160, 5);
		assertInts(GameRun.last(server, "DataQuestMecha"), 1, 4, 4, 0);
		GameRun.serverSends(server, "DataQuestMecha", 1, 0, 1, 30, "Skill", 0);
		click(190, 35);
		List<String> texts = GameRun.drawn();
		// The text after the "skill" label shows class id 4.
		assertEquals("4", texts.get(texts.indexOf("skill") + 1), texts.toString());
	}
}
