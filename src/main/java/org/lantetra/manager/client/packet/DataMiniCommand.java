/*
 * Wraps a mini-command payload. Reading picks the command object from a leading int through
 * AbsMiniCommand.get, then lets that object parse the rest. Writing and receiving are passed to
 * the wrapped command.
 */
package org.lantetra.manager.client.packet;

import java.io.IOException;

import org.lantetra.manager.client.MIData;
import org.lantetra.manager.client.command.AbsMiniCommand;
import org.lantetra.manager.client.command.IMiniCommandData;

import unnamed.PacketBuffer;

public class DataMiniCommand extends MIData
{
	private IMiniCommandData cmdData;
	
	public DataMiniCommand(){}
	public DataMiniCommand(IMiniCommandData cmdData)
	{
		this.cmdData = cmdData;
	}

	@Override
	public void readPacketData(PacketBuffer input) throws IOException
	{
		this.cmdData = AbsMiniCommand.get(input.readInt());
		// cmdData is replaced by whatever the command's own readPacketData returns, and receive
		// later acts on that object.
		this.cmdData = cmdData.readPacketData(input);
	}

	@Override
	public void writePacketData(PacketBuffer output) throws IOException
	{
		this.cmdData.writePacketData(output);
	}

	@Override
	public void receive()
	{
		this.cmdData.receive();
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
		// The field is static, so this changes the id for every DataMiniCommand.
		this.typedata = typedata;
	}


}
