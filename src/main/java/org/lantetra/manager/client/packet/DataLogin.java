package org.lantetra.manager.client.packet;

import java.io.IOException;

import org.lantetra.manager.client.IMIPacket;
import org.lantetra.manager.client.MIData;
import org.lantetra.manager.client.MIHandler;

import unnamed.PacketBuffer;

public class DataLogin extends MIData
{
	/** lance la demande de login au serveur**/
	@Override
	public void send()
	{
		// Sending the request, not each instance made from the server's table, starts the login.
		MIHandler.preLogin();
		super.send();
	}
	
	/** Lis les données envoyées par le serveur**/
	@SuppressWarnings("unchecked")
	@Override
	public void readPacketData(PacketBuffer input) throws IOException
	{
		try
		{
			// The id table is rebuilt from empty on each login, so ids from an earlier table are
			// dropped.
			MIHandler.datas.clear();
			int nb = input.readInt();
			for(int i=0; i<nb; i++)
			{
				String pathclass = this.readStr(input);
				int type = input.readInt();
				
				try
				{
					// The class is loaded without being initialized and must implement IMIPacket.
					// Otherwise this entry is logged and skipped.
					Class<IMIPacket> pck = (Class<IMIPacket>) Class.forName(pathclass, false, DataLogin.class.getClassLoader()).asSubclass(IMIPacket.class);
					MIHandler.datas.put(type, pck);
					// A temporary instance is made only to store the server's id in the class's
					// static typedata. This needs a public no-argument constructor.
					pck.newInstance().setTypedata(type);
				}
				catch(Exception e)
				{
					System.out.println("error data : "+pathclass);
				}
			}
		}
		catch(Exception e)
		{
			// An error here stops the loop, and entries already put stay in the table.
			e.printStackTrace();
		}
	}

	/** envoie les données au serveur**/
	@Override
	public void writePacketData(PacketBuffer output) throws IOException
	{
		
	}

	/** déclenche l'action recue par le serveur**/
	@Override
	public void receive()
	{
		MIHandler.recieveLogin();
	}
	
	/** 1**/
	private static int typedata = 1;
	
	@Override
	public int getTypedata()
	{
		return typedata;
	}

	@Override
	public void setTypedata(int typedata)
	{
		this.typedata = typedata;
	}

}
