package org.lantetra.quest.client.packet;

import java.io.IOException;

import org.lantetra.manager.client.MIData;
import org.lantetra.quest.client.EventManager;

import unnamed.PacketBuffer;

/**
 * Event packet. The client sends an action on an event (0 start, 4 stop, 3 accept, 5 decline,
 * 6 give reward) with the event, npc and quest ids; the server pushes a running event (notice = NEW
 * or REMOVE) with its name and timer, which goes to the EventManager overlay list.
 */
public class DataQuestEventParadise extends MIData
{
	public int action;
	public int idE;
	public int npc;
	public int idQ;

	public int notice;
	public EventManager event;

	public DataQuestEventParadise() {}

	public DataQuestEventParadise(int action, int idE, int npc, int idQ)
	{
		this.action = action;
		this.idE = idE;
		this.npc = npc;
		this.idQ = idQ;
	}

	@Override
	public void readPacketData(PacketBuffer input) throws IOException
	{
		notice = input.readInt();
		event = new EventManager(input.readInt(), input.readInt(), input.readInt());
		event.name = readStr(input);
		event.timer = input.readInt();
	}

	@Override
	public void writePacketData(PacketBuffer output) throws IOException
	{
		output.writeInt(action);
		output.writeInt(idE);
		output.writeInt(npc);
		output.writeInt(idQ);
	}

	@Override
	public void receive()
	{
		EventManager.receive(this);
	}

	private static int typedata = 0;

	@Override
	public int getTypedata()
	{
		return typedata;
	}

	@Override
	public void setTypedata(int typedata)
	{
		DataQuestEventParadise.typedata = typedata;
	}
}
