package org.lantetra.quest.client.guinpcmod.mecha;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lantetra.GameRun;
import org.lantetra.quest.client.guibox.GUIBoxScreen;
import org.lantetra.quest.client.mecha.ActionPopEntity;
import org.lwjgl.input.Keyboard;

import server.GameServer;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Minecraft;
import unnamed.PacketBuffer;

/**
 * Each mechanism type's editor, from the mechanism menu of quest 5 of NPC 7: Add, fill, Save, and
 * the server's SELECT reply shown again.
 */
class MechanismEditorTest
{
	private Minecraft mc;
	private GameServer server;

	@BeforeEach
	void openMenu()
	{
		server = GameRun.join();
		mc = GameRun.game();
		if(mc.currentScreen != null) mc.pressKey('\0', Keyboard.KEY_ESCAPE);
		GameRun.showQuestInEditor(server);
		mc.clickMouse(380, 5, 0); // "..."
		mc.clickMouse(50, 5, 0); // "- MEKA -"
		GameRun.serverSends(server, "DataQuestMecha", 0, 0, 0, 0, 0, 0);
	}

	/** The server lists the category with that one type and no mechanism. */
	private void category(int type)
	{
		GameRun.serverSends(server, "DataQuestMecha", 1, 1, 1, type, "type", 0);
	}

	/** Add, in a category of that one type. */
	private void add(int type)
	{
		category(type);
		mc.clickMouse(190, 35, 0);
	}

	/** Save of a new mechanism: the CREATE sent, read up to its params; the category is asked again after 200 ms. */
	private String create(int type) throws Exception
	{
		mc.clickMouse(30, 215, 0);
		PacketBuffer sent = GameRun.last(server, "DataQuestMecha");
		for(int value : new int[] {3, 0, 5, 1, 0, type}) assertEquals(value, sent.readInt());
		String params = fields(sent);
		Thread.sleep(300);
		return params;
	}

	/** The name, message, flags and params of a CREATE or SAVE, as the SELECT reply carries them. */
	private String fields(PacketBuffer sent) throws IOException
	{
		return GameServer.readStr(sent) + "|" + GameServer.readStr(sent) + "|" + sent.readBoolean() + "|" + sent.readBoolean() + "|"
			+ sent.readBoolean() + "|" + GameServer.readStr(sent);
	}

	/** The server's reply to the SELECT of mechanism 11 of that type, with those fields and lists. */
	private void select(int type, String fields, String lists)
	{
		String[] f = fields.split("\\|", -1);
		GameRun.serverSends(server, "DataQuestMecha", 2, type, 0, 5, 1, 11, f[0], f[1], Boolean.valueOf(f[2]), Boolean.valueOf(f[3]),
			Boolean.valueOf(f[4]), f[5], lists);
	}

	@Test
	void everyTypeIsAddedSavedAndShownAgain() throws Exception
	{
		// Per type: where the moderator clicks to fill it (then replaces the last character by 7), and the lists of its SELECT reply.
		// The box starter picks Exit, the block event trigger ticks Cancelled; their params end with the pick.
		int[][] fills = {{23, 260, 175, 200, 120}, {3, 200, 145}, {17, 200, 170}, {28, 250, 150}, {5, 370, 200}, {6, 200, 150},
			{8, 200, 175}, {11, 205, 150}, {14, 140, 175}, {16, 200, 175}, {21, 200, 150}, {33, 200, 200}, {20, 200, 150},
			{24, 200, 120}, {25, 250, 150}, {22, 200, 150}, {0, 180, 200}, {1, 200, 175}, {4, 200, 225},
			{7, 220, 225}, {9, 250, 175}, {10, 370, 175}, {12, 330, 195, 380, 150}, {13, 200, 200}, {15, 205, 175, 240, 175}, {18, 200, 150}};
		Map<Integer, String> lists = new HashMap<Integer, String>();
		for(int type : new int[] {0, 11, 13, 16, 20, 33}) lists.put(type, "0");
		lists.put(24, "0;0");
		Map<Integer, String> picks = new HashMap<Integer, String>();
		picks.put(23, ";1");
		picks.put(12, ";true");
		for(int[] fill : fills)
		{
			int type = fill[0];
			add(type);
			for(int i = 1; i < fill.length; i += 2) mc.clickMouse(fill[i], fill[i + 1], 0);
			mc.pressKey('\0', Keyboard.KEY_BACK);
			GameRun.typeText("7");
			List<String> shown = GameRun.drawn();
			String fields = create(type);
			if(picks.containsKey(type)) assertTrue(fields.endsWith(picks.get(type)), "type " + type + ": " + fields);

			select(type, fields, lists.containsKey(type) ? lists.get(type) : "");
			shown.set(shown.indexOf("id:0"), "id:11");
			assertEquals(shown, GameRun.drawn(), "type " + type);
			mc.clickMouse(30, 215, 0);
			PacketBuffer save = GameRun.last(server, "DataQuestMecha");
			for(int value : new int[] {4, 0, 5, 1, 11, type}) assertEquals(value, save.readInt());
			assertEquals(fields, fields(save), "type " + type);
		}
	}

	/** The params of the CREATE that Save sends. */
	private String createParams(int type) throws Exception
	{
		String fields = create(type);
		return fields.substring(fields.lastIndexOf('|') + 1);
	}

	/** The server's reply to the command of the new mechanism (id 0): the action, then its fields. */
	private void reply(Object... values)
	{
		Object[] all = new Object[values.length + 2];
		all[0] = 9;
		all[1] = 0;
		System.arraycopy(values, 0, all, 2, values.length);
		GameRun.serverSends(server, "DataQuestMecha", all);
	}

	/** The actions of the commands the client sent since that many packets. */
	private List<Integer> commandsSince(int sent) throws IOException
	{
		List<Integer> actions = new ArrayList<Integer>();
		for(GameServer.Sent packet : server.sent.subList(sent, server.sent.size()))
		{
			PacketBuffer b = packet.read();
			if(packet.type == GameRun.type("DataQuestMecha") && b.readInt() == 9 && b.readInt() == 0) actions.add(b.readInt());
		}
		return actions;
	}

	@Test
	void theHandButtonsCopyTheHeldItem() throws Exception
	{
		mc.thePlayer.inventory.currentItem = 1;
		add(22);
		mc.clickMouse(340, 150, 0); // Hand, nothing held: nothing changes
		assertEquals("1;0;;0", createParams(22));

		mc.thePlayer.inventory.setInventorySlotContents(1, new ItemStack(Item.getItemById(264), 1, 3).setStackDisplayName("Key"));
		add(22);
		mc.clickMouse(340, 150, 0);
		assertEquals("1;264;Key;3", createParams(22));
		add(3);
		mc.clickMouse(340, 175, 0);
		assertEquals("2;1;Key;264;3", createParams(3));
		add(6);
		mc.clickMouse(340, 175, 0);
		mc.clickMouse(310, 150, 0); // Pickup
		assertEquals("2;1;264;3;false;Key;true", createParams(6));
	}

	@Test
	void aDamageListReplyFillsItsPicker()
	{
		add(28);
		reply(0, 2, "FALL", "FIRE"); // CAUSE
		mc.clickMouse(155, 225, 0); // the "cause" tab
		assertTrue(GameRun.drawn().containsAll(Arrays.asList("FALL", "FIRE")));
	}

	@Test
	void anEntityReplyLeavesOneEntityTabAndATraitListFillsItsPicker() throws IOException
	{
		add(5);
		int sent = server.sent.size();
		// ENTITYDATA: the current entity is a sheep; the names, then the traits of each (zombie 7, sheep 12).
		reply(0, true, "7;Sheep;true;true;;0.5;200;false;false;true;false;0;false;NORTH;UP;WEST;0", true, 2, "Zombie", "Sheep",
			2, 1, 7, 1, 12);
		List<String> texts = GameRun.drawn();
		assertEquals(1, Collections.frequency(texts, "ENTITY"));
		assertTrue(texts.contains("Color"));
		assertEquals(Arrays.asList(12), commandsSince(sent)); // the colour trait asks for its list
		reply(12, 2, "RED", "BLUE"); // COLORDATA
		mc.clickMouse(200, 225, 0); // the "Color" tab
		assertTrue(GameRun.drawn().containsAll(Arrays.asList("RED", "BLUE")));
	}

	@Test
	void anEntityOpenedAfterASpawnerAsksForItsTraitsAndKeepsThem() throws Exception
	{
		// A client that has shown no entity yet; a mob spawner gets the names alone.
		ActionPopEntity.nameEntityTypes.clear();
		ActionPopEntity.traitsEntity.clear();
		add(5);
		mc.clickMouse(307, 75, 0); // the pop kinds' next page
		mc.clickMouse(220, 75, 0); // "Mob spawner"
		reply(2, false, true, 2, "Zombie", "Sheep"); // MOBSPAWNERDATA
		String entity = "7;Sheep;true;true;;0.5;200;false;false;true;false;0;false;NORTH;UP;WEST;1;12;1;RED;false";
		String fields = "sheep||false|false|false|9;0;1;0;;0;0;0;false;0;" + entity;
		select(5, fields, "");
		PacketBuffer ask = GameRun.last(server, "DataQuestMecha");
		for(int value : new int[] {9, 11, 0}) assertEquals(value, ask.readInt()); // ENTITYDATA of mechanism 11
		GameRun.serverSends(server, "DataQuestMecha", 9, 11, 0, true, entity, true, 2, "Zombie", "Sheep", 2, 1, 7, 1, 12);
		mc.clickMouse(30, 215, 0);
		PacketBuffer save = GameRun.last(server, "DataQuestMecha");
		for(int value : new int[] {4, 0, 5, 1, 11, 5}) assertEquals(value, save.readInt());
		assertEquals(fields, fields(save));
	}

	@Test
	void aSemicolonTypedInATextIsDroppedFromTheParams() throws Exception
	{
		add(21);
		mc.clickMouse(200, 175, 0); // display name
		GameRun.typeText("Old;map");
		assertEquals("0;Oldmap;;false;false;true", createParams(21));
		add(5);
		mc.clickMouse(150, 225, 0); // the "ENTITY" tab
		mc.clickMouse(200, 150, 0); // display name
		GameRun.typeText("Boss;King");
		assertTrue(createParams(5).contains(";BossKing;"));
		add(8);
		mc.clickMouse(260, 75, 0); // "Tellraw"
		mc.clickMouse(200, 175, 0); // the command
		GameRun.typeText("say a;b");
		mc.clickMouse(190, 225, 0); // the "tell" tab
		mc.clickMouse(300, 75, 0); // Add
		mc.clickMouse(300, 105, 0); // its text
		GameRun.typeText("Hi;there");
		assertEquals("0;4;say ab;0;true;false;false;0;2;0;1;Hithere;none;0", createParams(8));
	}

	@Test
	void theBoxToolFillsItsPickersAndAsksAnEmptyServerOnce() throws Exception
	{
		int sent = server.sent.size();
		add(24);
		reply(0, 1, 3, "Dungeons"); // LISTCAT
		reply(1, 1, 8, "Crypt"); // LISTMEKA
		assertTrue(GameRun.drawn().containsAll(Arrays.asList("Dungeons", "Crypt")));
		assertEquals(Arrays.asList(0, 1), commandsSince(sent));

		mc.clickMouse(330, 145, 0); // Crypt
		mc.clickMouse(285, 70, 0); // the next page of types
		mc.clickMouse(220, 75, 0); // SKILLBOX, whose one category is 9
		reply(0, 1, 9, "Skills");
		PacketBuffer listMeka = GameRun.last(server, "DataQuestMecha");
		for(int value : new int[] {9, 0, 1, 1, 9}) assertEquals(value, listMeka.readInt());
		reply(1, 1, 20, "Fire");
		assertEquals("1;9;0", createParams(24));

		sent = server.sent.size();
		add(24);
		reply(0, 0);
		reply(1, 0);
		assertEquals(Arrays.asList(0, 1), commandsSince(sent));
	}

	@Test
	void aSkillActionIsSavedWithoutClassAndShowsItsClass() throws Exception
	{
		add(33);
		assertEquals("0;0;0;0;1;0;0;0", createParams(33));
		select(33, "Xp||false|false|false|0;0;0;4;1;0;0;0", "1;4;Mage;0");
		assertTrue(GameRun.drawn().contains("Mage"));
	}

	@Test
	void timerKillAndBuildBlockShowTheirValues() throws Exception
	{
		category(9);
		select(9, "timer||false|true|false|1;2;30;0;5;0;1;0;0;3", "");
		List<String> texts = GameRun.drawn();
		assertTrue(texts.containsAll(Arrays.asList("2", "30", "5", "1", "3", "only nb times")), texts.toString());

		category(13);
		select(13, "kill||true|false|false|1;0;true;;;4;true", "2;ZOMBIE;SKELETON");
		texts = GameRun.drawn();
		assertTrue(texts.containsAll(Arrays.asList("ZOMBIE", "SKELETON", "4")), texts.toString());
		mc.clickMouse(320, 165, 0); // SKELETON
		mc.clickMouse(30, 215, 0);
		PacketBuffer save = GameRun.last(server, "DataQuestMecha");
		for(int value : new int[] {4, 0, 5, 1, 11, 13}) assertEquals(value, save.readInt());
		assertEquals("kill||true|false|false|1;0;true;;SKELETON;4;true", fields(save));

		category(10);
		select(10, "block||false|false|false|1;1;;10;64;-5;false;0;true;2;true;SOUTH;DOWN;EAST;3;2;4;true;false;true;1;0;4;2;false;true;false;true;20", "stone;wool");
		texts = GameRun.drawn();
		assertTrue(texts.containsAll(Arrays.asList("10", "64", "-5", "3", "2", "4")), texts.toString());
		mc.clickMouse(165, 225, 0); // tab 2
		texts = GameRun.drawn();
		assertTrue(texts.containsAll(Arrays.asList("stone", "wool", "20")), texts.toString());
		mc.clickMouse(180, 225, 0); // "direct."
		texts = GameRun.drawn();
		assertTrue(texts.containsAll(Arrays.asList("SOUTH", "DOWN", "EAST")), texts.toString());
	}

	@Test
	void lettersAsTheDayTriggersBeginTickAreSavedAsZero() throws Exception
	{
		add(17);
		mc.clickMouse(200, 170, 0); // tick begin
		mc.pressKey('\0', Keyboard.KEY_BACK);
		GameRun.typeText("ab");
		String fields = create(17);
		assertEquals("day||true|false|false|world;0;0", fields);
		select(17, fields, "");
		List<String> texts = GameRun.drawn();
		assertEquals("0", texts.get(texts.indexOf("Tick begin") + 1));
	}

	/** The box screen of box 4, with the quest editor opened before on no quest: the event starter and quest action open. */
	@Test
	void fromABoxTheEventStarterAndTheQuestActionOpen()
	{
		mc.pressKey('\0', Keyboard.KEY_ESCAPE);
		GameRun.serverSends(server, "DataQuestModScreen", 0, 7, 1, 5, "Find the key", 1, 7);
		mc.pressKey('\0', Keyboard.KEY_ESCAPE);
		GameRun.serverSends(server, "DataMiniCommand", 2, 0, 2, 5, "Tools", 7, "Food");
		GameRun.serverSends(server, "DataMiniCommand", 2, 1, 1, 4, "Saw");
		GameRun.serverSends(server, "DataMiniCommand", 2, 2, 0, 5, 4, "Saw");
		mc.clickMouse(380, 10, 0); // "..."
		GameRun.serverSends(server, "DataQuestMecha", 0, 0, 0, 0, 0, 0);
		assertTrue(mc.currentScreen instanceof GUIBoxScreen);
		add(1);
		List<String> texts = GameRun.drawn();
		assertEquals("", texts.get(texts.indexOf("id event") + 1));
		add(15);
		texts = GameRun.drawn();
		assertEquals("0", texts.get(texts.indexOf("id quest") + 1));
	}
}
