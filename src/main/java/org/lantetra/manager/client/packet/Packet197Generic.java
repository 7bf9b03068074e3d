/*
 * Frames any IMIPacket with its type id. Writing puts getTypedata() first and then the payload.
 * Reading passes that id to MIHandler.newdata to build the matching object before it parses the
 * rest.
 */
package org.lantetra.manager.client.packet;

import java.io.IOException;

import org.lantetra.manager.client.IMIPacket;
import org.lantetra.manager.client.MIHandler;
import org.lantetra.manager.client.MIPacket;

import unnamed.PacketBuffer;
import unnamed.INetHandler;

public class Packet197Generic extends MIPacket
{
	private IMIPacket data;
	
	public Packet197Generic(){}

	public Packet197Generic(IMIPacket data)
	{
		this.data = data;
	}
	
	/** Lis les données du packet **/
	public void readPacketData(PacketBuffer buff) throws IOException
	{
		this.data = MIHandler.newdata(buff.readInt());
		
		// If newdata yields null for the id, the payload stays unread and processPacket does
		// nothing.
		if(this.data == null) return;
		
		this.data.readPacketData(buff);
	}

	/** Écrit les données du packet **/
	public void writePacketData(PacketBuffer buff) throws IOException
	{		
		buff.writeInt(this.data.getTypedata());
		this.data.writePacketData(buff);
	}

	/** Appelé quand packet recu du serveur **/
	public void processPacket(INetHandler handler)
	{
		if(this.data != null) this.data.receive();
	}
}
