/*
 * Sends a particle command from the server and checks that the game spawned a particle with the
 * same name, position, motion, flag and two floats, in the same order.
 */
package org.lantetra.manager.client.command;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;
import org.lantetra.GameRun;

import server.GameServer;

class ParticleTest
{
	@Test
	void serverParticleIsSpawnedInTheGame()
	{
		GameServer server = GameRun.join();
		GameRun.serverSends(server, "DataMiniCommand", 1, 0, "flame", 1.5, 64.0, -3.0, 0.0, 0.25, 0.0, true, 0.5f, 2f);

		assertArrayEquals(new Object[] {"flame", 1.5, 64.0, -3.0, 0.0, 0.25, 0.0, true, 0.5f, 2f},
			GameRun.game().particles.get(GameRun.game().particles.size() - 1));
	}
}
