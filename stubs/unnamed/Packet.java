/* Stand-in for the game's packet base and its id table: a packet reads and writes its body and is processed by the connection's handler. */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class Packet
{
	private static final Map<Integer, Class<? extends Packet>> idToClass = new HashMap<Integer, Class<? extends Packet>>();
	private static final Map<Class<? extends Packet>, Integer> classToId = new HashMap<Class<? extends Packet>, Integer>();

	public static void addIdClassMapping(int id, Class<? extends Packet> clazz)
	{
		idToClass.put(id, clazz);
		classToId.put(clazz, id);
	}

	/** A new packet of the class registered under id, null when none is. */
	public static Packet getNewPacket(int id)
	{
		try
		{
			Class<? extends Packet> clazz = idToClass.get(id);
			return clazz == null ? null : clazz.newInstance();
		}
		catch(ReflectiveOperationException e)
		{
			return null;
		}
	}

	public final int getPacketId()
	{
		Integer id = classToId.get(getClass());
		if(id == null)
		{
			throw new IllegalStateException("Unregistered packet " + getClass().getName());
		}
		return id;
	}

	public abstract void readPacketData(PacketBuffer buffer) throws IOException;

	public abstract void writePacketData(PacketBuffer buffer) throws IOException;

	public abstract void processPacket(INetHandler handler);
}
