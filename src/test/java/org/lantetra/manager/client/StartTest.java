/*
 * Checks what game start and login set up on the client: the handler's game reference,
 * translations, the packet and mini-command tables and the NPC manager. It then checks the login
 * exchange and a server alert shown as an achievement toast.
 */
package org.lantetra.manager.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.lantetra.GameRun;
import org.lantetra.manager.client.command.AbsMiniCommand;
import org.lantetra.manager.client.command.CmdParticle;
import org.lantetra.manager.client.packet.DataAlert;
import org.lantetra.manager.client.packet.DataLogin;
import org.lantetra.quest.client.command.CmdCatboxManager;
import org.lantetra.quest.client.command.CmdChunkPosition;
import org.lantetra.quest.client.command.CmdMekaboxManager;
import org.lantetra.quest.client.util.QuestNpcManager;

import server.GameServer;
import unnamed.Achievement;
import unnamed.Item;
import unnamed.Minecraft;

class StartTest
{
	@Test
	void startRegistersThePartsAndTranslates()
	{
		Minecraft mc = GameRun.game();
		assertSame(mc, MIHandler.mc);
		assertEquals("Save", MITranslate.translate("quest.gui.save"));
		// An unknown key translates to itself.
		assertEquals("no.such.key", MITranslate.translate("no.such.key"));
		assertSame(DataLogin.class, MIHandler.datas.get(1));
		assertTrue(AbsMiniCommand.get(1) instanceof CmdParticle);
		assertTrue(AbsMiniCommand.get(2) instanceof CmdMekaboxManager);
		assertTrue(AbsMiniCommand.get(3) instanceof CmdCatboxManager);
		assertTrue(AbsMiniCommand.get(4) instanceof CmdChunkPosition);
		assertTrue(MINpcManager.instance instanceof QuestNpcManager);
	}

	@Test
	void loginSendsTheRequestAndReadsTheServersTable()
	{
		GameServer server = new GameServer();
		server.register(DataLogin.class.getName(), GameServer.LOGIN);
		// A class name the client lacks leaves its slot empty. DataAlert's id 7 lands both in the
		// table and in the class's type id, which is read here through a fresh instance.
		server.register("org.lantetra.no.Such", 5);
		server.register(DataAlert.class.getName(), 7);
		Minecraft mc = GameRun.game();
		mc.joinServer(server);

		// Login is the first packet the client sends, and its payload is empty.
		assertEquals(GameServer.LOGIN, server.sent.get(0).type);
		assertEquals(0, server.sent.get(0).payload.length);
		assertNull(MIHandler.datas.get(5));
		assertSame(DataAlert.class, MIHandler.datas.get(7));
		assertEquals(7, new DataAlert().getTypedata());
		assertNotNull(mc.thePlayer);
	}

	@Test
	void serverAlertShowsAsToast()
	{
		GameServer server = GameRun.join();
		// The payload is the title, the description, then the item id.
		GameRun.serverSends(server, "DataAlert", "Quest done", "Well met", 264);

		Achievement toast = GameRun.game().guiAchievement.shown;
		assertEquals("Quest done", toast.title);
		assertEquals("Well met", toast.description);
		assertSame(Item.getItemById(264), toast.theItemStack.getItem());
		assertTrue(GameRun.game().fontRenderer.texts().contains("Well met"));
	}
}
