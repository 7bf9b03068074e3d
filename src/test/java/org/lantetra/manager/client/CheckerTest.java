/*
 * Drives the client's checkers from server packets and reads back what they report. Each test
 * joins a fresh server, starts checkers with DataChecker action 0, then moves the player or acts
 * on blocks and items. It then decodes the DataChecker packets sent after a saved index into one
 * string and compares it with the expected reports.
 */
package org.lantetra.manager.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.lantetra.GameRun;

import server.GameServer;
import unnamed.Block;
import unnamed.Item;
import unnamed.ItemBlock;
import unnamed.ItemStack;
import unnamed.Minecraft;
import unnamed.PacketBuffer;

class CheckerTest
{
	/** The checker reports the client sent since index from: "id:type:params" each. */
	private static String reports(GameServer server, int from) throws IOException
	{
		StringBuilder text = new StringBuilder();
		for(GameServer.Sent sent : server.sent.subList(from, server.sent.size()))
		{
			// Only checker packets count; other packets sent in the same ticks are skipped. Each
			// report's first int must be 2.
			if(sent.type != GameRun.type("DataChecker")) continue;
			PacketBuffer in = sent.read();
			assertEquals(2, in.readInt());
			text.append(in.readInt()).append(':').append(in.readInt()).append(':').append(GameServer.readStr(in)).append(' ');
		}
		return text.toString().trim();
	}

	/** The player moves there and the game ticks once the position checks may run again. */
	private static void walk(double x, double y, double z) throws InterruptedException
	{
		GameRun.game().thePlayer.setPosition(x, y, z);
		Thread.sleep(250);
		GameRun.game().runTick();
	}

	@Test
	void positionCheckerReportsInsideAndOutsideUntilStopped() throws Exception
	{
		GameServer server = GameRun.join();
		GameRun.game().thePlayer.setPosition(0, 64, 20);
		// The player starts far from the checker's center; from is taken after the pause, so
		// packets sent before the checker starts are left out.
		Thread.sleep(250);
		int from = server.sent.size();
		GameRun.serverSends(server, "DataChecker", 0, 7, 0, "world;0;64;0;5");
		// From the center (0,64,0) in the params, (3,64,4) lies exactly at the radius of 5 and
		// (0,64,6) lies 6 away, one step outside.
		walk(3, 64, 4);
		walk(3, 64, 4);
		walk(0, 64, 6);
		assertEquals("7:0:2 7:0:1 7:0:2", reports(server, from));

		// Action 1 stops checker 7; from is read after it, so only reports caused by the later
		// move count, and none come.
		GameRun.serverSends(server, "DataChecker", 1, 7, 0, "");
		from = server.sent.size();
		walk(0, 64, 0);
		assertEquals("", reports(server, from));
		assertNull(MIChecker.get(7));
	}

	@Test
	void blockInventoryAndItemCheckersReportThePlayersActions() throws Exception
	{
		GameServer server = GameRun.join();
		Minecraft mc = GameRun.game();
		GameRun.serverSends(server, "DataChecker", 0, 8, 1, "0;4;0;false;world;5;64;5");
		GameRun.serverSends(server, "DataChecker", 0, 9, 1, "1;3;0;false;;0;0;0");
		GameRun.serverSends(server, "DataChecker", 0, 10, 3, "");
		GameRun.serverSends(server, "DataChecker", 0, 11, 4, "5264;Diamond");
		int from = server.sent.size();

		// Only the block at (5,64,5) matches checker 8's params, so breaking (6,64,5) first adds
		// nothing. Each checker appears once, in the order of the actions.
		mc.theWorld.setBlock(5, 64, 5, Block.getBlockById(4), 0);
		mc.theWorld.setBlock(6, 64, 5, Block.getBlockById(4), 0);
		mc.playerController.onPlayerDestroyBlock(6, 64, 5, 1);
		mc.playerController.onPlayerDestroyBlock(5, 64, 5, 1);
		mc.playerController.onPlayerRightClick(mc.thePlayer, mc.theWorld, new ItemStack(new ItemBlock(Block.getBlockById(3))), 9, 63, 9, 1, null);
		mc.runTick();
		mc.thePlayer.inventory.setInventorySlotContents(0, new ItemStack(Item.getItemById(264)));
		mc.playerController.sendUseItem(mc.thePlayer, mc.theWorld, new ItemStack(Item.getItemById(265)));
		mc.playerController.sendUseItem(mc.thePlayer, mc.theWorld, new ItemStack(Item.getItemById(264)));

		assertEquals("8:1:0;4;0;false;world;5;64;5 9:1:1;3;0;false;;0;0;0 10:3: 11:4:5264;Diamond", reports(server, from));

		from = server.sent.size();
		mc.theWorld.setBlock(5, 64, 5, Block.getBlockById(4), 0);
		// Block 4 is set back first, so that this damage hit can complete a second break, which
		// checker 8 reports again.
		mc.playerController.onPlayerDamageBlock(5, 64, 5, 1); // the hit that completes the break
		mc.runTick();
		assertEquals("8:1:0;4;0;false;world;5;64;5", reports(server, from));
	}

	@Test
	void unknownCheckerTypeStartsNothing()
	{
		GameServer server = GameRun.join();
		// Type 2 has no checker, so id 12 is never registered.
		GameRun.serverSends(server, "DataChecker", 0, 12, 2, "x");
		assertNull(MIChecker.get(12));
	}
}
