/*
 * Plays the objective and reward panels of the moderator's quest editor against a simulated
 * server. Every test starts from quest 5 of NPC 7 shown in the editor; openObjectives and
 * openRewards click their tab and replay the server's type list and current entries. addNextType
 * steps the type picker, selects the type and adds an entry, so repeated calls walk the types in
 * list order. saveNew clicks save, checks the create packet's leading fields with assertSent, then
 * waits for the client to ask for the list again with action 0.
 */
package org.lantetra.quest.client.guinpcmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lantetra.GameRun;

import server.GameServer;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Minecraft;
import unnamed.PacketBuffer;

/**
 * The objectives and rewards of a quest in the moderator's editor: the lists, each type's editor,
 * create, select, save and delete, played with the server's packets and the moderator's clicks.
 */
class ObjectiveRewardEditorTest
{
	private Minecraft mc;
	private GameServer server;

	/** The server opens the editor of NPC 7 and, on a click on its title, shows quest 5. */
	@BeforeEach
	void showQuest()
	{
		server = GameRun.join();
		mc = GameRun.game();
		// Closing any screen left by an earlier test lets showQuestInEditor start from the game
		// itself.
		mc.displayGuiScreen(null);
		GameRun.showQuestInEditor(server);
	}

	/** The Objectives tab; the server sends the ten types and the quest's objective 3. */
	private void openObjectives()
	{
		mc.clickMouse(230, 10, 0);
		GameRun.serverSends(server, "DataQuestObj", 0, 10, 0, "Gather", 1, "Location", 2, "Talk", 3, "Kill", 4, "BlockEvent",
			5, "Timer", 6, "Answer", 7, "Choice", 8, "Money", 9, "Meka", 1, 3, "Gather keys");
	}

	/** The Rewards tab; the server sends the nine types and the quest's reward 3. */
	private void openRewards()
	{
		mc.clickMouse(320, 10, 0);
		GameRun.serverSends(server, "DataQuestRew", 0, 9, 0, "Material", 1, "Money", 2, "Exp", 3, "Repute", 4, "Quest",
			5, "Teleport", 6, "Effect", 7, "Event", 8, "Command", 1, 3, "Gems");
	}

	/** Steps the type list to its next type, picks it and adds one. */
	private void addNextType()
	{
		mc.clickMouse(170, 40, 0);
		mc.clickMouse(90, 40, 0);
		// The picker arrow, the type shown and then Add, in that order; without the arrow the same
		// type would be added again.
		mc.clickMouse(240, 40, 0);
	}

	private void hold(int id, int damage, String name)
	{
		// Puts the named stack in the first hotbar slot and selects it, so the "hand" buttons read
		// this item.
		mc.thePlayer.inventory.setInventorySlotContents(0, new ItemStack(Item.getItemById(id), 1, damage).setStackDisplayName(name));
		mc.thePlayer.inventory.currentItem = 0;
	}

	/** The last packet of that class the client sent begins with these Integer, Boolean or String fields. */
	private void assertSent(String packet, Object... fields) throws IOException
	{
		PacketBuffer sent = GameRun.last(server, packet);
		for(Object field : fields)
		{
			// Any field that is not an Integer or a Boolean is read as a string.
			assertEquals(field, field instanceof Integer ? (Object) sent.readInt() : field instanceof Boolean ? (Object) sent.readBoolean() : GameServer.readStr(sent));
		}
	}

	/** Save creates the new entry; a moment later the list is asked again. */
	private void saveNew(String packet, Object... fields) throws Exception
	{
		mc.clickMouse(50, 220, 0);
		assertSent(packet, fields);
		// The list is asked again only after the create, so the wait is needed before checking for
		// action 0, NPC 7 and quest 5.
		Thread.sleep(250);
		assertSent(packet, 0, 7, 5);
	}

	@Test
	void objectivesTabAsksTheListAndShowsTypesAndObjectives() throws IOException
	{
		mc.clickMouse(230, 10, 0);
		assertSent("DataQuestObj", 0, 7, 5);
		openObjectives();
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("Gather"));
		assertTrue(texts.contains("3. Gather keys"));
	}

	@Test
	void eachObjectiveTypeIsAddedDescribedAndCreatedWithItsParams() throws Exception
	{
		// The default params each objective type sends, in the order of the ten types.
		String[] params = {"4;1;0;0;;true", ";0;0;0;5;0;true", "0", "0;1;;;true", "0;;0;0;0;0;0;1;false", "0;0;0", ";", "3;0;1;0;;0", "0.0", "0;0;false"};
		openObjectives();
		// The first Add uses the type already shown, Gather; each later pass steps to the next
		// type.
		mc.clickMouse(240, 40, 0);
		for(int t = 0; t < params.length; t++)
		{
			if(t > 0) addNextType();
			// The name field; "Obj" plus the index becomes the name sent.
			mc.clickMouse(250, 98, 0);
			GameRun.typeText("Obj" + t);
			// Action 2 creates, with the type index t, id 0, the typed name, an empty text, a
			// false flag and the type's params.
			saveNew("DataQuestObj", 2, 7, 5, t, 0, "Obj" + t, "", false, params[t]);
		}
	}

	@Test
	void locationHereGivesTheWorldAndWholeCoordinatesAndTheTabsStillWork() throws Exception
	{
		mc.thePlayer.setPosition(104.5, 65.25, 20.75);
		openObjectives();
		addNextType();
		mc.clickMouse(350, 150, 0);
		mc.clickMouse(210, 75, 0);
		// The player stands at 104.5, 65.25, 20.75, and "here" sends the whole parts 104, 65 and
		// 20 with the world, and sets the flag to true.
		saveNew("DataQuestObj", 2, 7, 5, 1, 0, "", "", true, "world;104;65;20;5;0;true");

		mc.clickMouse(50, 10, 0);
		// After a save, the first tab still asks the mod screen for NPC 7.
		assertSent("DataQuestModScreen", 0, 7);
	}

	@Test
	void gatherHandTakesTheHeldItemAndBlockEventTypeSteps() throws Exception
	{
		hold(264, 3, "Gem");
		openObjectives();
		mc.clickMouse(240, 40, 0);
		mc.clickMouse(345, 175, 0);
		// The hand button writes item 264, damage 3 and the name "Gem" into the params, where the
		// default was "4;1;0;0;;true".
		saveNew("DataQuestObj", 2, 7, 5, 0, 0, "", "", false, "4;1;264;3;Gem;true");

		for(int t = 1; t <= 4; t++) addNextType();
		mc.clickMouse(200, 150, 0);
		// Four steps reach BlockEvent, type 4; two clicks move its first param from 0 to 2, shown
		// as "INTERACT".
		mc.clickMouse(200, 150, 0);
		assertTrue(GameRun.drawn().contains("INTERACT"));
		saveNew("DataQuestObj", 2, 7, 5, 4, 0, "", "", false, "2;;0;0;0;0;0;1;false");
	}

	@Test
	void selectedObjectiveFillsItsEditorAndIsSavedOrDeleted() throws Exception
	{
		openObjectives();
		int before = server.sent.size();
		mc.clickMouse(370, 40, 0);
		// Delete with nothing selected sends nothing.
		assertEquals(before, server.sent.size());

		mc.clickMouse(50, 90, 0);
		assertSent("DataQuestObj", 1, 7, 5, 3);
		GameRun.serverSends(server, "DataQuestObj", 1, 7, 5, 0, 3, "Gather 3 keys", "Done", true, "4;3;17;0;Key;true", "Iron block");
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("id:3"));
		assertTrue(texts.contains("Gather 3 keys"));
		assertTrue(texts.contains("Iron block"));

		mc.clickMouse(50, 220, 0);
		// Save of an existing objective sends action 3 with its id 3 and the fields the server
		// gave; the trailing "Iron block" is not sent back.
		assertSent("DataQuestObj", 3, 7, 5, 0, 3, "Gather 3 keys", "Done", true, "4;3;17;0;Key;true");
		mc.clickMouse(370, 40, 0);
		assertSent("DataQuestObj", 4, 7, 5, 3);
	}

	@Test
	void eachRewardTypeIsCreatedAndTeleportHereDirectionAndMaterialHandAreSaved() throws Exception
	{
		// The default params of the nine reward types; the first comes from the held Gem and the
		// sixth from "here" and the direction.
		String[] params = {"2;264;Gem;3", "", "1", "0;0;false;true;false", "0;false", ";104;65;20;EAST", "0;0;0", "0;0", ";true;false;false;0"};
		mc.thePlayer.setPosition(104.5, 65.25, 20.75);
		hold(264, 3, "Gem");
		mc.clickMouse(320, 10, 0);
		assertSent("DataQuestRew", 0, 7, 5);
		openRewards();
		mc.clickMouse(240, 40, 0);
		mc.clickMouse(350, 150, 0);
		for(int t = 0; t < params.length; t++)
		{
			if(t > 0) addNextType();
			if(t == 5)
			{
				// For Teleport, "here" fills 104, 65 and 20, and the click at y 225 sets the
				// direction to EAST.
				mc.clickMouse(352, 150, 0);
				mc.clickMouse(220, 225, 0);
			}
			mc.clickMouse(250, 98, 0);
			GameRun.typeText("Rew" + t);
			// Reward packets carry an int 0 after the name where objective packets carry a text
			// and a flag.
			saveNew("DataQuestRew", 2, 7, 5, t, 0, "Rew" + t, 0, params[t]);
		}
	}

	@Test
	void selectedRewardFillsItsEditorAndIsSavedOrDeleted() throws Exception
	{
		openRewards();
		mc.clickMouse(50, 90, 0);
		assertSent("DataQuestRew", 1, 7, 5, 3);
		GameRun.serverSends(server, "DataQuestRew", 1, 7, 5, 0, 3, "Gems", 2, "2;264;Gem;3", "Diamond");
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("id:3"));
		assertTrue(texts.contains("264"));
		assertTrue(texts.contains("Diamond"));

		mc.clickMouse(50, 220, 0);
		// Save sends action 3 with id 3 and the fields the server gave, without the closing
		// "Diamond"; delete then sends action 4 with id 3.
		assertSent("DataQuestRew", 3, 7, 5, 0, 3, "Gems", 2, "2;264;Gem;3");
		mc.clickMouse(370, 40, 0);
		assertSent("DataQuestRew", 4, 7, 5, 3);
	}
}
