package org.lantetra.manager.client.command;

import java.io.IOException;

import unnamed.PacketBuffer;

/**
 * Command payload identified by getId, read from and written to a stream.
 */
public interface IMiniCommandData {
	
	public int getId();
	
	public void initSend();
	
	public IMiniCommandData readPacketData(PacketBuffer par1DataInputStream) throws IOException;
	
	public void writePacketData(PacketBuffer par1DataOutputStream) throws IOException;
	
	public void receive();
	
}
