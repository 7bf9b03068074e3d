package org.lantetra.manager.client.command;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lantetra.manager.client.packet.DataMiniCommand;

import com.google.common.base.Charsets;

import unnamed.PacketBuffer;

/**
 * A command of the mini-command layer: an id, and actions by id, each carried both ways by a
 * DataMiniCommand. A packet holds the command's id, the action's id, then the action's fields.
 */
public abstract class AbsMiniCommand implements IMiniCommandData
{
	private static Map<Integer, AbsMiniCommand> commands = new HashMap<Integer, AbsMiniCommand>();
	
	protected AbsMiniCommand parent;
	protected int id;
	protected String name;
	private Map<Integer, AbsMiniCommandAction> actions = new HashMap<Integer, AbsMiniCommandAction>();
	
	public AbsMiniCommand(int id)
	{
		this(null, id, "");
	}
	
	public AbsMiniCommand(AbsMiniCommand parent, int id, String name)
	{
		this(parent, id);
		this.name = name;
		initChilds();
		initActions();
	}
	
	/**
	 * Leaves initChilds and initActions to the subclass, for commands whose own fields must be
	 * set first (CmdGui).
	 */
	protected AbsMiniCommand(AbsMiniCommand parent, int id)
	{
		this.parent = parent;
		this.id = id;
	}
	
	/**
	 * Registers the command, so that the server's packets for its id reach it.
	 */
	public static void add(AbsMiniCommand cmd)
	{
		commands.put(cmd.getId(), cmd);
	}
	
	public static IMiniCommandData get(int id)
	{
		return commands.get(id);
	}
	
	public abstract void initChilds();
	
	public abstract void initActions();
	
	public void addAction(AbsMiniCommandAction action)
	{
		actions.put(action.getId(), action);
	}
	
	public AbsMiniCommandAction getAction(int id)
	{
		return actions.get(id);
	}
	
	@Override
	public int getId()
	{
		return id;
	}
	
	@Override
	public void initSend()
	{
	}
	
	@Override
	public void receive()
	{
	}
	
	/**
	 * Sends a fresh copy of the registered action of that id.
	 */
	public void send(int idAction)
	{
		send(getAction(idAction).clone());
	}
	
	public void send(AbsMiniCommandAction action)
	{
		action.initSend();
		new DataMiniCommand(action).send();
	}
	
	protected void writeId(PacketBuffer buffer)
	{
		buffer.writeInt(getId());
	}
	
	/**
	 * Reads the action id after the command id, then that action's fields into a fresh copy,
	 * which is returned for receive.
	 */
	@Override
	public IMiniCommandData readPacketData(PacketBuffer buffer) throws IOException
	{
		return getAction(buffer.readInt()).clone().readPacketData(buffer);
	}
	
	@Override
	public void writePacketData(PacketBuffer buffer) throws IOException
	{
		writeId(buffer);
	}
	
	public abstract class AbsMiniCommandAction implements IMiniCommandData
	{
		private PacketBuffer buffer;
		
		@Override
		public abstract int getId();
		
		@Override
		public abstract AbsMiniCommandAction clone();
		
		@Override
		public abstract void initSend();
		
		public abstract void sendWrite() throws IOException;
		
		public abstract void receiveRead() throws IOException;
		
		@Override
		public abstract void receive();
		
		@Override
		public IMiniCommandData readPacketData(PacketBuffer buffer) throws IOException
		{
			this.buffer = buffer;
			receiveRead();
			return this;
		}
		
		@Override
		public void writePacketData(PacketBuffer buffer) throws IOException
		{
			AbsMiniCommand.this.writePacketData(buffer);
			buffer.writeInt(getId());
			this.buffer = buffer;
			sendWrite();
		}
		
		// Readers and writers come in pairs: each read takes what its write put, in the same order.
		
		public void write(int value)
		{
			buffer.writeInt(value);
		}
		
		public void writeInt(int value)
		{
			write(value);
		}
		
		public void write(boolean value)
		{
			buffer.writeBoolean(value);
		}
		
		public void write(float value)
		{
			buffer.writeFloat(value);
		}
		
		public void write(double value)
		{
			buffer.writeDouble(value);
		}
		
		public void write(String value)
		{
			byte[] bytes = value.getBytes(Charsets.UTF_8);
			buffer.writeInt(bytes.length);
			buffer.writeBytes(bytes);
		}
		
		/**
		 * The length, then each value; read back by readListInt or readIntArray.
		 */
		public void write(int[] values)
		{
			buffer.writeInt(values.length);
			for(int value : values) buffer.writeInt(value);
		}
		
		public void writeIntArray(int[] values)
		{
			write(values);
		}
		
		public int readInt() throws IOException
		{
			return buffer.readInt();
		}
		
		public boolean readBool() throws IOException
		{
			return buffer.readBoolean();
		}
		
		public float readFloat() throws IOException
		{
			return buffer.readFloat();
		}
		
		public double readDouble() throws IOException
		{
			return buffer.readDouble();
		}
		
		public String readStr() throws IOException
		{
			return new String(buffer.readBytes(buffer.readInt()), Charsets.UTF_8);
		}
		
		public int[] readListInt() throws IOException
		{
			int[] values = new int[buffer.readInt()];
			for(int i = 0; i < values.length; i++) values[i] = buffer.readInt();
			return values;
		}
		
		public int[] readIntArray() throws IOException
		{
			return readListInt();
		}
		
		public void readListInt(List<Integer> list) throws IOException
		{
			for(int i = buffer.readInt(); i > 0; i--) list.add(buffer.readInt());
		}
		
		public void readListStr(List<String> list) throws IOException
		{
			for(int i = buffer.readInt(); i > 0; i--) list.add(readStr());
		}
		
		/**
		 * Parallel lists: the count, then for each entry its id and its name.
		 */
		public void readList(List<Integer> ids, List<String> names) throws IOException
		{
			for(int i = buffer.readInt(); i > 0; i--)
			{
				ids.add(buffer.readInt());
				names.add(readStr());
			}
		}
	}
}
