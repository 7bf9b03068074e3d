package org.lantetra.manager.client.packet;

import java.io.IOException;

import org.lantetra.manager.client.MIChecker;
import org.lantetra.manager.client.MIData;

import unnamed.PacketBuffer;

/**
 * Checker messages: the server starts (action 0) or stops (action 1) the client checker of that
 * id, and a running checker reports to the server (TICK). Both ways: action, id, type, params.
 */
public class DataChecker extends MIData
{
	public static final int TICK = 2;
	
	public int action;
	public int id;
	public int type;
	public String params = "";
	
	public DataChecker(){}
	public DataChecker(int action, int id, int type, String params)
	{
		this.action = action;
		this.id = id;
		this.type = type;
		this.params = params;
	}

	@Override
	public void readPacketData(PacketBuffer input) throws IOException
	{
		action = input.readInt();
		id = input.readInt();
		type = input.readInt();
		params = readStr(input);
	}

	@Override
	public void writePacketData(PacketBuffer output) throws IOException
	{
		output.writeInt(action);
		output.writeInt(id);
		output.writeInt(type);
		writeStr(output, params);
	}

	@Override
	public void receive()
	{
		MIChecker.receive(this);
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
		DataChecker.typedata = typedata;
	}
}
