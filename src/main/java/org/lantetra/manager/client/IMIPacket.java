/*
 * Contract for a payload that reads and writes itself through a PacketBuffer, acts on arrival in
 * receive, and carries a type number and its MIPacket.
 */
package org.lantetra.manager.client;

import java.io.IOException;

import unnamed.PacketBuffer;

public interface IMIPacket {
	
	void readPacketData(PacketBuffer buffer) throws IOException;
	
	void writePacketData(PacketBuffer buffer) throws IOException;
	
	void receive();
	
	int getTypedata();
	
	void setTypedata(int type);
	
	void setPacket(MIPacket packet);
	
	MIPacket getPacket();
}
