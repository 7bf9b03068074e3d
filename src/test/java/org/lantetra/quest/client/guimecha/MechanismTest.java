package org.lantetra.quest.client.guimecha;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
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
 * A container's mechanisms, reached from the quest editor of NPC 7 with quest 5 shown, played with
 * the server's packets and the moderator's clicks.
 */
class MechanismTest
{
	private Minecraft mc;
	private GameServer server;

	@BeforeEach
	void openQuest()
	{
		server = GameRun.join();
		mc = GameRun.game();
		if(mc.currentScreen != null) mc.pressKey('\0', Keyboard.KEY_ESCAPE);
		GameRun.showQuestInEditor(server);
	}

	/** "..." then "- MEKA -"; the server lists one mechanism per category (starter 10, trigger 11, action 12) and two links. */
	private void openMenu()
	{
		mc.clickMouse(380, 5, 0); // "..."
		mc.clickMouse(50, 5, 0); // "- MEKA -"
		GameRun.serverSends(server, "DataQuestMecha", 0, 3, 0, 1, 2, 3, 10, "Start", 11, "Hit", 12, "Boom",
			2, 10, "Start>Hit", 11, "Hit>Boom", 2, 11, 12, 2, 0, 1);
	}

	/** The trigger category: the server lists the day (17) and damage (28) types, and trigger 11 "Hit" or none. */
	private void openTriggers(boolean hit)
	{
		openMenu();
		mc.clickMouse(210, 5, 0); // "Trigger"
		if(hit) GameRun.serverSends(server, "DataQuestMecha", 1, 1, 2, 17, "Day", 28, "Damage", 1, 11, "Hit");
		else GameRun.serverSends(server, "DataQuestMecha", 1, 1, 2, 17, "Day", 28, "Damage", 0);
	}

	/** The server answers the SELECT of "Hit", a day trigger. */
	private void serverShowsHit()
	{
		GameRun.serverSends(server, "DataQuestMecha", 2, 17, 0, 5, 1, 11, "Hit", "It hits", true, false, true, "world;1000;2000", "");
	}

	private int sentCount()
	{
		return server.sent.size();
	}

	@Test
	void menuShowsTheCategoriesAndTheMechanismsInThePickers() throws IOException
	{
		openMenu();
		PacketBuffer open = GameRun.last(server, "DataQuestMecha");
		assertEquals(0, open.readInt());
		assertEquals(0, open.readInt());
		assertEquals(5, open.readInt());

		List<String> texts = GameRun.drawn();
		assertTrue(texts.containsAll(Arrays.asList("Starter", "Trigger", "Action", "Start", "Hit", "Boom", "Start>Hit")));
		mc.clickMouse(385, 5, 0); // the categories' next page
		assertTrue(GameRun.drawn().contains("Tools"));
	}

	@Test
	void aLinkIsSavedAndDeletedInItsSlot() throws IOException
	{
		openMenu();
		mc.clickMouse(50, 55, 0); // "Hit" in the trigger picker
		mc.clickMouse(50, 75, 0); // "Boom" in the action picker
		assertTrue(GameRun.drawn().contains("Hit -> launch -> Boom"));
		mc.clickMouse(30, 215, 0); // Save
		PacketBuffer link = GameRun.last(server, "DataQuestMecha");
		for(int value : new int[] {6, 0, 5, 11, 12, 0}) assertEquals(value, link.readInt());

		int sent = sentCount();
		mc.clickMouse(230, 215, 0); // Delete, no link picked
		assertEquals(sent, sentCount());
		mc.clickMouse(10, 125, 0); // "Start>Hit"
		mc.clickMouse(230, 215, 0);
		PacketBuffer delete = GameRun.last(server, "DataQuestMecha");
		for(int value : new int[] {7, 0, 5, 10, 11, 0}) assertEquals(value, delete.readInt());

		mc.clickMouse(405, 190, 0); // the slots' next page: there is none
		mc.clickMouse(50, 190, 0); // slot 2
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("Hit>Boom"));
		assertFalse(texts.contains("Start>Hit"));
	}

	@Test
	void aCategoryListsItsMechanismsAndAPickShowsOneToSave() throws IOException
	{
		openMenu();
		mc.clickMouse(210, 5, 0);
		PacketBuffer category = GameRun.last(server, "DataQuestMecha");
		for(int value : new int[] {1, 0, 5, 1}) assertEquals(value, category.readInt());
		GameRun.serverSends(server, "DataQuestMecha", 1, 1, 2, 17, "Day", 28, "Damage", 1, 11, "Hit");
		assertTrue(GameRun.drawn().containsAll(Arrays.asList("Day", "Hit")));

		mc.clickMouse(10, 88, 0); // "Hit"
		PacketBuffer select = GameRun.last(server, "DataQuestMecha");
		for(int value : new int[] {2, 0, 5, 11}) assertEquals(value, select.readInt());
		serverShowsHit();
		assertTrue(GameRun.drawn().containsAll(Arrays.asList("id:11", "It hits", "world", "1000", "2000")));

		mc.clickMouse(30, 215, 0);
		PacketBuffer save = GameRun.last(server, "DataQuestMecha");
		for(int value : new int[] {4, 0, 5, 1, 11, 17}) assertEquals(value, save.readInt());
		assertEquals("Hit", GameServer.readStr(save));
		assertEquals("It hits", GameServer.readStr(save));
		assertTrue(save.readBoolean());
		assertFalse(save.readBoolean());
		assertTrue(save.readBoolean());
		assertEquals("world;1000;2000", GameServer.readStr(save));
	}

	@Test
	void anAddedMechanismIsCreatedAndTheCategoryAskedAgain() throws Exception
	{
		openTriggers(false);
		int sent = sentCount();
		mc.clickMouse(280, 35, 0); // Clone
		mc.clickMouse(370, 35, 0); // Delete
		mc.clickMouse(370, 55, 0);
		assertEquals(sent, sentCount());

		mc.clickMouse(190, 35, 0); // Add, the day type picked
		assertTrue(GameRun.drawn().containsAll(Arrays.asList("id:0", "day")));
		mc.clickMouse(30, 215, 0);
		PacketBuffer create = GameRun.last(server, "DataQuestMecha");
		for(int value : new int[] {3, 0, 5, 1, 0, 17}) assertEquals(value, create.readInt());
		Thread.sleep(500);
		PacketBuffer again = GameRun.last(server, "DataQuestMecha");
		for(int value : new int[] {1, 0, 5, 1}) assertEquals(value, again.readInt());
	}

	@Test
	void cloneCarriesTheLinksFlagAndDeleteIsConfirmed() throws IOException
	{
		openTriggers(true);
		serverShowsHit();
		mc.clickMouse(342, 35, 0); // Links
		mc.clickMouse(280, 35, 0); // Clone
		PacketBuffer clone = GameRun.last(server, "DataQuestMecha");
		for(int value : new int[] {8, 0, 5, 1, 11}) assertEquals(value, clone.readInt());
		assertTrue(clone.readBoolean());

		int sent = sentCount();
		mc.clickMouse(370, 35, 0); // Delete arms itself and moves down
		assertEquals(sent, sentCount());
		mc.clickMouse(370, 55, 0);
		PacketBuffer delete = GameRun.last(server, "DataQuestMecha");
		for(int value : new int[] {5, 0, 5, 1, 11}) assertEquals(value, delete.readInt());
	}

	@Test
	void anotherCategoryDropsTheTypePickedInTheLastOne() throws IOException
	{
		openTriggers(false);
		mc.clickMouse(165, 35, 0); // the types' next page
		mc.clickMouse(50, 35, 0); // "Damage", the second type
		mc.clickMouse(130, 5, 0); // "Starter"
		GameRun.serverSends(server, "DataQuestMecha", 1, 0, 1, 23, "Box", 0);
		mc.clickMouse(190, 35, 0); // Add
		assertTrue(GameRun.drawn().contains("id:0"));
	}

	@Test
	void anAddedDamageTriggerAsksForItsLists() throws IOException
	{
		openTriggers(false);
		mc.clickMouse(165, 35, 0); // the types' next page
		mc.clickMouse(50, 35, 0); // "Damage"
		int sent = sentCount();
		mc.clickMouse(190, 35, 0); // Add
		int[] actions = new int[sentCount() - sent];
		for(int i = 0; i < actions.length; i++)
		{
			PacketBuffer command = server.sent.get(sent + i).read();
			assertEquals(9, command.readInt());
			assertEquals(0, command.readInt());
			actions[i] = command.readInt();
		}
		assertEquals("[0, 2, 1]", Arrays.toString(actions));
	}

	@Test
	void aParameterAddedInTheParamsTabIsSavedWithItsName() throws IOException
	{
		mc.clickMouse(110, 5, 0); // Edit
		// The quest; its repeat time is a long, written as two ints; then its params, one system.
		GameRun.serverSends(server, "DataQuestEdit", 0, 7, 5, "Find the key", "Bob lost it", "", "", "", 0, 0, 0, 0, 0,
			false, false, 0, true, false, false, false, 0, 0, 0, 0, 0, "", 0f, 0f, "0;0",
			"1;1;2;true;hp;Health;10;false;false;gold;Gold;0;true", 0, 0, 0);
		mc.clickMouse(10, 145, 0); // the params tab
		List<String> texts = GameRun.drawn();
		assertTrue(texts.containsAll(Arrays.asList("hp", "gold", "system", "Health")));
		mc.clickMouse(275, 75, 0); // the name of "hp", a system parameter
		mc.pressKey('x', Keyboard.KEY_NONE);
		assertFalse(GameRun.drawn().contains("hpx"));

		mc.clickMouse(280, 45, 0); // Add: the list and the name field show "new"
		assertEquals(2, Collections.frequency(GameRun.drawn(), "new"));
		mc.clickMouse(275, 75, 0);
		for(int i = 0; i < 3; i++) mc.pressKey('\0', Keyboard.KEY_BACK);
		for(char c : "mana".toCharArray()) mc.pressKey(c, Keyboard.KEY_NONE);
		mc.clickMouse(30, 215, 0); // Save
		assertTrue(new String(server.last(GameRun.type("DataQuestEdit")).payload, StandardCharsets.UTF_8)
			.contains("1;1;3;true;hp;Health;10;false;false;gold;Gold;0;true;false;mana;;;false"));
		texts = GameRun.drawn();
		assertTrue(texts.contains("mana"));
		assertFalse(texts.contains("new"));
	}
}
