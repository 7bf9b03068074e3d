/*
 * Contract for a small command payload: an id, a hook run before sending, writing to a
 * PacketBuffer, reading that returns an IMiniCommandData, and a receive handler.
 */
package org.lantetra.manager.client.command;

import java.io.IOException;

import unnamed.PacketBuffer;

public interface IMiniCommandData {
	
	public int getId();
	
	public void initSend();
	
	public IMiniCommandData readPacketData(PacketBuffer buffer) throws IOException;
	
	public void writePacketData(PacketBuffer buffer) throws IOException;
	
	public void receive();
	
}
