/*
 * Checks that the client reports the player's map cell, together with the previous cell, after
 * login and on each cell change. The reports are read from mini-command 4 packets.
 */
package org.lantetra.quest.client.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.lantetra.GameRun;

import server.GameServer;
import unnamed.Minecraft;
import unnamed.PacketBuffer;

class ChunkPositionTest
{
	/** The last position report: login, preworld, prexchunk, prezchunk, world, xchunk, zchunk. */
	private static Object[] lastReport(GameServer server) throws IOException
	{
		PacketBuffer in = server.last(GameRun.type("DataMiniCommand")).read();
		assertEquals(4, in.readInt());
		assertEquals(0, in.readInt());
		// Fields are read in the order they were written; assertReport compares only the flag and
		// the four cell numbers.
		return new Object[] {in.readBoolean(), GameServer.readStr(in), in.readInt(), in.readInt(), GameServer.readStr(in), in.readInt(), in.readInt()};
	}

	@Test
	void cellIsReportedAfterLoginAndWhenItChanges() throws Exception
	{
		GameServer server = GameRun.join();
		Minecraft mc = GameRun.game();
		mc.thePlayer.setPosition(70.5, 64, 10);
		mc.runTick();
		assertReport(true, 0, 0, 1, 0, lastReport(server));

		int sent = server.sent.size();
		mc.thePlayer.setPosition(100, 64, 20);
		// The pause lets the position check's delay pass before the tick runs.
		Thread.sleep(2100);
		mc.runTick();
		assertEquals(sent, server.sent.size(), "same cell: no report");

		// The numbers fit 64-block cells with floor: x -0.5 gives -1 and z -64.5 gives -2. The
		// previous cell, x 1 and z 0, came from 70.5 and 10.
		mc.thePlayer.setPosition(-0.5, 64, -64.5);
		Thread.sleep(2100);
		mc.runTick();
		assertReport(false, 1, 0, -1, -2, lastReport(server));
	}

	private static void assertReport(boolean login, int prex, int prez, int x, int z, Object[] report)
	{
		assertEquals(login, report[0]);
		assertEquals(prex, report[2]);
		assertEquals(prez, report[3]);
		assertEquals(x, report[5]);
		assertEquals(z, report[6]);
	}
}
