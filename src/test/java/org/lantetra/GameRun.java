package org.lantetra;

import java.util.List;

import org.lwjgl.input.Keyboard;

import server.GameServer;
import unnamed.Main;
import unnamed.Minecraft;
import unnamed.PacketBuffer;
import unnamed.Session;

/**
 * The game as tests run it: started once per JVM, as the game starts once; each test joins a new
 * stand-in server that gives ids to the client's packet classes.
 */
public final class GameRun
{
	public static final String[] PACKETS = Main.PACKETS;
	private static Minecraft mc;

	public static Minecraft game()
	{
		if(mc == null)
		{
			mc = new Minecraft(new Session("Steve"));
			mc.startGame();
		}
		return mc;
	}

	/** Starts the game if needed, joins a new server (ids 0, 1, 2... in PACKETS' order) and logs in. */
	public static GameServer join()
	{
		GameServer server = new GameServer();
		for(int i = 0; i < PACKETS.length; i++)
		{
			server.register(PACKETS[i], i);
		}
		game().joinServer(server);
		return server;
	}

	/** Type id of the packet class of that simple name, as the server gave it. */
	public static int type(String simpleName)
	{
		for(int i = 0; i < PACKETS.length; i++)
		{
			if(PACKETS[i].endsWith("." + simpleName)) return i;
		}
		throw new IllegalArgumentException(simpleName);
	}

	/** A payload written field by field: Integer, Long, Boolean, Float, Double or String values. */
	public static PacketBuffer payload(Object... values)
	{
		PacketBuffer buffer = new PacketBuffer();
		for(Object value : values)
		{
			if(value instanceof Integer) buffer.writeInt((Integer) value);
			else if(value instanceof Long) buffer.writeLong((Long) value);
			else if(value instanceof Boolean) buffer.writeBoolean((Boolean) value);
			else if(value instanceof Float) buffer.writeFloat((Float) value);
			else if(value instanceof Double) buffer.writeDouble((Double) value);
			else GameServer.writeStr(buffer, (String) value);
		}
		return buffer;
	}

	/** The server opens the moderator's editor of NPC 7 with quest 5 "Find the key"; a click on its title shows it. */
	public static void showQuestInEditor(GameServer server)
	{
		serverSends(server, "DataQuestModScreen", 0, 7, 1, 5, "Find the key", 1, 7);
		game().clickMouse(20, 60, 0);
		serverSends(server, "DataQuest", 1, 7, 5, 0, "Find the key", "Bob lost it", "", "", "", false, false, false, false, false, 0, 0);
	}

	/** The player types the text into the focused field. */
	public static void typeText(String text)
	{
		for(char c : text.toCharArray()) game().pressKey(c, Keyboard.KEY_NONE);
	}

	/** The texts the next frame draws. */
	public static List<String> drawn()
	{
		game().fontRenderer.drawn.clear();
		game().runTick();
		return game().fontRenderer.texts();
	}

	/** The payload of the last packet of that class (simple name) the client sent. */
	public static PacketBuffer last(GameServer server, String simpleName)
	{
		return server.last(type(simpleName)).read();
	}

	/** The server sends a packet of that class (simple name) and the game's next tick processes it. */
	public static void serverSends(GameServer server, String simpleName, Object... values)
	{
		server.send(type(simpleName), payload(values));
		game().runTick();
	}
}
