/*
 * Decodes an alert sent by the server and, on receipt, starts an MIAlert built from its title, its
 * message and the item looked up by its id.
 */
package org.lantetra.manager.client.packet;

import java.io.IOException;

import org.lantetra.manager.client.MIAlert;
import org.lantetra.manager.client.MIData;

import unnamed.Item;
import unnamed.PacketBuffer;

public class DataAlert extends MIData
{
	public int action;
	public String title;
	public String message;
	public int idItem;
	
	/** Lis les données envoyées par le serveur**/
	@Override
	public void readPacketData(PacketBuffer input) throws IOException
	{
		// Fields are read in the order the server writes them: title, message, then the item id.
		// Reordering these reads misaligns every later read.
		this.title = this.readStr(input);
		this.message = this.readStr(input);
		this.idItem = input.readInt();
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
		new MIAlert(title, message, Item.getItemById(idItem)).start();
	}
	
	/** 0**/
	private static int typedata = 0;
	
	@Override
	public int getTypedata()
	{
		return typedata;
	}

	@Override
	public void setTypedata(int typedata)
	{
		// typedata is static, so setting it through any instance changes the id that every
		// DataAlert reports.
		this.typedata = typedata;
	}

}
