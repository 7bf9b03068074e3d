/*
 * Other-player entity with a preDistanceDraw field; MIHandler.renderOtherPlayer passes this type
 * to its handlers.
 */
package org.lantetra.manager.client;

import unnamed.EntityOtherPlayerMP;
import unnamed.GameProfile;
import unnamed.World;

public class MIEntityOtherPlayer extends EntityOtherPlayerMP
{
	public float preDistanceDraw;
	
	public MIEntityOtherPlayer(World world, GameProfile gp)
	{
		super(world, gp);
	}

}
