/* Stand-in for the game's client connection: packets sent go to the stand-in server as bytes; packets the server sends wait until the game's tick reads and processes them. */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;

import org.lantetra.manager.client.MIBuilder;

import server.GameServer;

public class NetHandlerPlayClient implements INetHandler
{
	private final Minecraft mc;
	private final GameServer server;
	private final Queue<byte[]> received = new ArrayDeque<byte[]>();

	public NetHandlerPlayClient(Minecraft mc, GameServer server)
	{
		this.mc = mc;
		this.server = server;
		server.connect(this);
	}

	/** Writes the packet's id and body and hands the bytes to the server. */
	public void addToSendQueue(Packet packet)
	{
		PacketBuffer buffer = new PacketBuffer();
		buffer.writeInt(packet.getPacketId());
		try
		{
			packet.writePacketData(buffer);
		}
		catch(IOException e)
		{
			throw new IllegalStateException(e);
		}
		server.receive(buffer.toByteArray());
	}

	/** The server spawns another player: the game's builder makes it, then the world adds it under the server's id. */
	public void handleSpawnPlayer(int entityId, GameProfile profile, double x, double y, double z)
	{
		EntityOtherPlayerMP player = MIBuilder.newEntityOtherPlayerMP(mc.theWorld, profile);
		player.setPosition(x, y, z);
		mc.theWorld.addEntityToWorld(entityId, player);
	}

	/** Bytes of one packet from the server (its id, then its body). */
	public void receive(byte[] packet)
	{
		received.add(packet);
	}

	/** Reads each waiting packet by its id and processes it, as the game's tick does. */
	public void processReceivedPackets()
	{
		byte[] bytes;
		while((bytes = received.poll()) != null)
		{
			try
			{
				PacketBuffer buffer = new PacketBuffer(bytes);
				Packet packet = Packet.getNewPacket(buffer.readInt());
				if(packet != null)
				{
					packet.readPacketData(buffer);
					packet.processPacket(this);
				}
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
	}
}
