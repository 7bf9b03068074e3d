/*
 * Receives a particle's type, position, velocity, cloud flag and size, and spawns that particle on
 * the client through Minecraft's spawnParticle.
 */
package org.lantetra.manager.client.command;

import java.io.IOException;

import unnamed.Minecraft;

public class CmdParticle extends AbsMiniCommand
{
	public CmdParticle()
	{
		// This command is registered with id 1, and its single action has id 0 within it.
		super(1);
	}
	
	@Override
	public void initChilds()
	{
		
	}
	
	@Override
	public void initActions()
	{
		addAction(new PARTICLEDATA());
	}
	
	class PARTICLEDATA extends AbsMiniCommandAction
	{
		public String typeParticle = "";
		public double x, y, z, velX, velY, velZ;
		public boolean cloud;
		public float width, height;
		
		PARTICLEDATA()
		{
			
		}

		@Override
		public int getId()
		{
			return 0;
		}
		
		@Override
		public AbsMiniCommandAction clone()
		{
			return new PARTICLEDATA();
		}

		@Override
		public void initSend()
		{
			
		}

		@Override
		public void sendWrite() throws IOException
		{	}

		@Override
		public void receiveRead() throws IOException
		{
			// The fields must be read in the sender's order: the type string, the position and
			// velocity doubles, the cloud flag, then width and height.
			typeParticle = this.readStr();
			x = this.readDouble();
			y = this.readDouble();
			z = this.readDouble();
			velX = this.readDouble();
			velY = this.readDouble();
			velZ = this.readDouble();
			cloud = this.readBool();
			width = this.readFloat();
			height = this.readFloat();
		}

		@Override
		public void receive()
		{
			Minecraft.getMinecraft().spawnParticle(typeParticle, x, y, z, velX, velY, velZ, cloud, width, height);
		}	}
}
