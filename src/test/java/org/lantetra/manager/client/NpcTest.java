/*
 * Checks how the client turns the server's NPC list into NPC entities and keeps them up to date.
 * Setup sends the list, then spawns Guard and Smith as players. The tests count the
 * DataQuestNpcState requests the client sends, feed it replies, and change skin or text through
 * further DataNpc packets.
 */
package org.lantetra.manager.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lantetra.GameRun;

import server.GameServer;
import unnamed.Entity;
import unnamed.GameProfile;
import unnamed.Minecraft;

/**
 * NPCs from the server's login list, as the game spawns and renders them.
 */
class NpcTest
{
	private Minecraft mc;
	private GameServer server;

	/** After login the server lists Guard (7) and Smith (8); the game spawns both near the player. */
	@BeforeEach
	void joinAndSpawnTheListedNpcs()
	{
		server = GameRun.join();
		mc = GameRun.game();
		// The list arrives as counts followed by values: 2 names, 2 ids, 2 skin urls and 2 icon
		// distances, matched by position. Guard therefore gets id 7, the first url and distance
		// 16.
		GameRun.serverSends(server, "DataNpc", 0, 2, "Guard", "Smith", 2, 7, 8, 2, "http://skins/guard.png", "http://skins/smith.png", 2, 16, 16);
		spawn(7, "Guard", 3);
		spawn(8, "Smith", 4);
	}

	private void spawn(int id, String name, double x)
	{
		mc.getNetHandler().handleSpawnPlayer(id, new GameProfile(UUID.randomUUID(), name), x, 0, 0);
	}

	/** How many times the client asked for that NPC's state. */
	private int asked(int npc) throws IOException
	{
		int count = 0;
		for(GameServer.Sent sent : server.sent)
		{
			// A request's first int is the NPC id it asks about.
			if(sent.type == GameRun.type("DataQuestNpcState") && sent.read().readInt() == npc) count++;
		}
		return count;
	}

	@Test
	void listedPlayersSpawnAsNpcsAndOthersStayPlayers()
	{
		// Alex, id 9, is not in the list, so it stays an ordinary player and is the last player
		// entity added.
		spawn(9, "Alex", 2);

		MIEntityNpc guard = MINpcManager.get(7);
		assertEquals(7, guard.idNpc);
		assertEquals("http://skins/guard.png", guard.skinUrl);
		assertEquals(16, guard.distanceDrawIcon);
		assertEquals("http://skins/smith.png", MINpcManager.get(8).skinUrl);
		assertNull(MINpcManager.get(9));
		assertTrue(mc.theWorld.playerEntities.get(mc.theWorld.playerEntities.size() - 1) instanceof MIEntityOtherPlayer);
	}

	@Test
	void nextFrameAsksTheStateAndTheReplySetsTheIcon() throws IOException
	{
		// The first tick asks once for each listed NPC nearby.
		mc.runTick();
		assertEquals(1, asked(7));
		assertEquals(1, asked(8));

		// A reply for 7 sets its quest flag and its success icon, with a green component of 1.
		GameRun.serverSends(server, "DataQuestNpcState", 3, 7, true);
		MIEntityNpc guard = MINpcManager.get(7);
		assertTrue(guard.questDispo);
		assertTrue(guard.isSuccessIcon);
		assertEquals(1f, guard.colorG);

		// A reply for 42, an id no NPC has, leaves Smith's flag unchanged.
		GameRun.serverSends(server, "DataQuestNpcState", 0, 42, true);
		assertFalse(MINpcManager.get(8).questDispo);
	}

	@Test
	void walkingOutOfRangeAndBackAsksAgain() throws IOException
	{
		mc.runTick();
		// A second tick while still in range does not ask again.
		mc.runTick();
		assertEquals(1, asked(7));

		// At x 40 the player is 37 from Guard at x 3, out of range, so no request is sent; coming
		// back near asks once more.
		mc.thePlayer.setPosition(40, 0, 0);
		mc.runTick();
		assertEquals(1, asked(7));
		mc.thePlayer.setPosition(0, 0, 0);
		mc.runTick();
		assertEquals(2, asked(7));
	}

	@Test
	void dialogOpenedAgainAsksTheStateAgain() throws IOException
	{
		mc.runTick();
		GameRun.serverSends(server, "DataQuestScreen", 0, 7, "Hello $p", 1, 5, "Find the key", 1, 7);
		assertEquals(1, asked(7));

		// Opening NPC 7's dialog again makes the next tick ask about 7 once more, while Smith is
		// not asked again.
		GameRun.serverSends(server, "DataQuestScreen", 0, 7, "Hello $p", 1, 5, "Find the key", 1, 7);
		mc.runTick();
		assertEquals(2, asked(7));
		assertEquals(1, asked(8));
	}

	@Test
	void refreshedSkinKeepsTheNpcItsPlaceAndItsRider()
	{
		Entity rider = new Entity(mc.theWorld);
		mc.theWorld.spawnEntityInWorld(rider);
		MINpcManager.get(7).riddenByEntity = rider;
		rider.ridingEntity = MINpcManager.get(7);

		// Action 3 swaps Guard's skin. The checks below require the same single entity with id 7,
		// still alive and at its place, with its icon distance and its rider kept.
		GameRun.serverSends(server, "DataNpc", 3, 7, "http://skins/guard2.png");

		MIEntityNpc guard = MINpcManager.get(7);
		assertEquals(1, mc.theWorld.loadedEntityList.stream().filter(e -> e.getEntityId() == 7).count());
		assertFalse(guard.isDead);
		assertEquals("http://skins/guard2.png", guard.skinUrl);
		assertEquals(3.0, guard.posX);
		assertEquals(16, guard.distanceDrawIcon);
		assertFalse(rider.isDead);
		assertSame(guard, rider.ridingEntity);
	}

	@Test
	void npcTextIsKeptForTheEditor()
	{
		// Action 1 stores the text, skin and icon distance in MINpcManager's static fields, not on
		// the entity.
		GameRun.serverSends(server, "DataNpc", 1, 7, "Welcome, traveller", "http://skins/guard3.png", 12);

		assertEquals(7, MINpcManager.idTextNpc);
		assertEquals("Welcome, traveller", MINpcManager.textNpc);
		assertEquals("http://skins/guard3.png", MINpcManager.urlSkin);
		assertEquals(12, MINpcManager.distanceDrawIcon);
	}
}
