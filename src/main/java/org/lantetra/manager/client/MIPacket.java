/*
 * Abstract packet type that adds no members to Packet; subclasses supply the behaviour.
 */
package org.lantetra.manager.client;

import unnamed.Packet;

public abstract class MIPacket extends Packet
{
	
	public MIPacket() {
	}

}
