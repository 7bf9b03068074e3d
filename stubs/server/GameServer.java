/*
 * Stand-in for the game server and its quest database (not rebuilt here): a loopback that keeps
 * each program packet the client sends (its type id and payload bytes), answers the login request
 * with its table of packet class names and ids, and sends the packets a run gives it through the
 * client's real receive path.
 */
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.NetHandlerPlayClient;
import unnamed.PacketBuffer;

public class GameServer
{
	/** The id of the game packet that carries the program's packets. */
	public static final int PACKET_ID = 197;
	/** The type id both sides know before the table: the login request and its reply. */
	public static final int LOGIN = 1;

	/** One program packet the client sent. */
	public static class Sent
	{
		public final int type;
		public final byte[] payload;

		Sent(int type, byte[] payload)
		{
			this.type = type;
			this.payload = payload;
		}

		/** The payload, to be read field by field. */
		public PacketBuffer read()
		{
			return new PacketBuffer(payload);
		}
	}

	public final List<Sent> sent = new ArrayList<Sent>();
	private final Map<String, Integer> table = new LinkedHashMap<String, Integer>();
	private NetHandlerPlayClient client;

	/** Gives the packet class of that name the type id. */
	public void register(String className, int type)
	{
		table.put(className, type);
	}

	public void connect(NetHandlerPlayClient client)
	{
		this.client = client;
	}

	/** Bytes of one game packet from the client. */
	public void receive(byte[] bytes)
	{
		try
		{
			PacketBuffer buffer = new PacketBuffer(bytes);
			if(buffer.readInt() != PACKET_ID)
			{
				return;
			}
			int type = buffer.readInt();
			sent.add(new Sent(type, buffer.readBytes(buffer.readableBytes())));
			if(type == LOGIN)
			{
				PacketBuffer reply = new PacketBuffer();
				reply.writeInt(table.size());
				for(Map.Entry<String, Integer> entry : table.entrySet())
				{
					writeStr(reply, entry.getKey());
					reply.writeInt(entry.getValue());
				}
				send(LOGIN, reply);
			}
		}
		catch(IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Sends the client a program packet of that type id with the payload written so far. */
	public void send(int type, PacketBuffer payload)
	{
		PacketBuffer buffer = new PacketBuffer();
		buffer.writeInt(PACKET_ID);
		buffer.writeInt(type);
		buffer.writeBytes(payload.toByteArray());
		client.receive(buffer.toByteArray());
	}

	/** Sends a program packet of the class of that name. */
	public void send(String className, PacketBuffer payload)
	{
		send(table.get(className), payload);
	}

	/** The last packet the client sent of that type id, null when none. */
	public Sent last(int type)
	{
		for(int i = sent.size() - 1; i >= 0; i--)
		{
			if(sent.get(i).type == type) return sent.get(i);
		}
		return null;
	}

	/** A string as the program writes it: its UTF-8 length, then its bytes. */
	public static void writeStr(PacketBuffer buffer, String str)
	{
		byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
		buffer.writeInt(bytes.length);
		buffer.writeBytes(bytes);
	}

	public static String readStr(PacketBuffer buffer) throws IOException
	{
		return new String(buffer.readBytes(buffer.readInt()), StandardCharsets.UTF_8);
	}
}
