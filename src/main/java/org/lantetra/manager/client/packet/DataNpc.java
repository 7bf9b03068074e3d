package org.lantetra.manager.client.packet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MIData;
import org.lantetra.manager.client.MINpcManager;

import unnamed.PacketBuffer;

public class DataNpc extends MIData
{
	/** Login**/
	public static final int LOGIN = 0;
	/** Demande un texte custom ou à défault
	 * n'envoi que le type NPC
	 *
	 * repond par le serveur avec ajoutant le texte, type = NPC
	 */
	public static final int TEXT = 1;
	/**envoie les nouveaux textes avec type = NPC, text**/
	public static final int TEXTCOMMIT = 2;
	
	/**refresh le skins des pnj pour le joueur**/
	public static final int REFRESHSKIN = 3;

	public int action;
	public int npc;
	/**retourne le texte du pnj selon certaine conditions**/
	public String text = "";
	/** url de la skins de custom du NPC**/
	public String urlSkin;
	/** si la distance entre le joueur et le NPC < distanceDrawIcon le joueur peut accéder à l'interface custom du NPC**/
	public int distanceDrawIcon;
	
	//Login
	public List<String> names = new ArrayList<String>();
	public List<Integer> idNpc = new ArrayList<Integer>();
	public List<String> skins = new ArrayList<String>();
	public List<Integer> distanceDrawIcons = new ArrayList<Integer>();
	
	public DataNpc(){}
	public DataNpc(int action, int npc)
	{
		this.action = action;
		this.npc = npc;
	}
	public DataNpc(int action, int npc, String text, String urlSkin, int distanceDrawIcon)
	{
		this.action = action;
		this.npc = npc;
		this.text = text;
		this.urlSkin = urlSkin;
		this.distanceDrawIcon = distanceDrawIcon;
	}
	
	/** Lis les données envoyées par le serveur**/
	@Override
	public void readPacketData(PacketBuffer input) throws IOException
	{
		this.action = input.readInt();
		
		// Each action has its own layout. LOGIN reads four lists where index i of each describes
		// the same NPC. TEXTCOMMIT and unknown actions read nothing after the action.
		if(this.action == LOGIN)
		{
			this.readListStr(input, names);
			this.readListInt(input, idNpc);
			this.readListStr(input, skins);
			this.readListInt(input, distanceDrawIcons);
		}
		else if(this.action == TEXT)
        {
           	// TEXT order: npc id, text, skin url, icon distance.
           	this.npc = input.readInt();
           	this.text = this.readStr(input);
           	this.urlSkin = this.readStr(input);
           	this.distanceDrawIcon = input.readInt();
        }
		else if(this.action == REFRESHSKIN)
		{
			// REFRESHSKIN carries only the npc id and the new skin url.
			this.npc = input.readInt();
			this.urlSkin = this.readStr(input);
		}
	}

	/** envoie les données au serveur**/
	@Override
	public void writePacketData(PacketBuffer output) throws IOException
	{
		// Action and npc are always written. Only TEXTCOMMIT adds text, skin url and distance, in
		// the order TEXT reads them.
		output.writeInt(action);
		output.writeInt(npc);

		if(this.action == TEXTCOMMIT)
		{
			this.writeStr(output, this.text);
			this.writeStr(output, this.urlSkin);
			output.writeInt(this.distanceDrawIcon);
		}
	}

	/** déclenche l'action recue par le serveur**/
	@Override
	public void receive()
	{
		// Handling goes to the shared MINpcManager instance.
		MINpcManager.instance.receive(this);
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
		// typedata is static, so every DataNpc shares the id set at login.
		this.typedata = typedata;
	}

}
