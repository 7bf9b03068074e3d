/*
 * Receive-only packet that delivers an NPC's dialogue text and quest list to the client, and
 * writePacketData sends nothing. receive() refreshes the NPC's icon when a screen is open and the
 * action is NPC. It then stores the text, with the player's name inserted, and the three lists in
 * Quest's static fields, and opens the NPC or event view of GUIQuestScreen.
 */
package org.lantetra.quest.client.packet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MIData;
import org.lantetra.manager.client.MIHandler;
import org.lantetra.manager.client.MINpcManager;
import org.lantetra.quest.client.Quest;
import org.lantetra.quest.client.guinpc.GUIQuestScreen;

import unnamed.PacketBuffer;

public class DataQuestScreen extends MIData
{
	public static final int NPC = 0;
	public static final int EVENT = 1;
	
	public int action;
	public int npc;
	public String textNpc;
	public List<Integer> listid   = new ArrayList<>();
	public List<Integer> listnpc  = new ArrayList<>();
	public List<String>  listTitle= new ArrayList<>();


	@Override
	public void readPacketData(PacketBuffer input) throws IOException {
		// The read order must match the sender: action, npc, text, id/title pairs, then npc ids.
		this.action = input.readInt();
		this.npc    = input.readInt();
		this.textNpc= this.readStr(input);
		this.readList(input, this.listid, this.listTitle);
		this.readListInt(input, this.listnpc);		
	}

	@Override
	public void writePacketData(PacketBuffer output) throws IOException {
		
	}

	@Override
	public void receive() {
		if(MIHandler.screen!=null) {
			if(this.action==NPC) {
				MINpcManager.refreshIcon(this.npc);
			}
		}
		// The regex matches the literal text "$p", and every occurrence is replaced by the value
		// from MIHandler.mc.thePlayer.getCommandSenderName().
		Quest.textNpc    = this.textNpc.replaceAll("\\$p", MIHandler.mc.thePlayer.getCommandSenderName());
		// The lists are handed over by reference, so Quest then holds this packet's own lists.
		Quest.listid     = this.listid;
		Quest.listnpc    = this.listnpc;
		Quest.listTitle  = this.listTitle;
		// Any action other than NPC or EVENT still updates Quest's fields but opens no view.
		if(this.action==NPC) GUIQuestScreen.drawScreen(MIHandler.mc, this.npc);
		else if(this.action==EVENT) GUIQuestScreen.drawEvent(MIHandler.mc, this.npc);
	}

	/**
	 * Static, so every instance shares the one typedata value set through setTypedata.
	 */
	private static int typedata=0;

	@Override
	public int getTypedata() {
		return typedata;
	}

	@Override
	public void setTypedata(int typedata) {
		DataQuestScreen.typedata = typedata;
	}

}
