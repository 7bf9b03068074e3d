/*
 * Carries reputation data between client and server. Outgoing packets hold an action code and, for
 * every action except OPEN, the reputation id, and CREATE and SAVE also add its name and
 * description. Incoming packets hold an edit flag and five lists. receive() calls
 * Reputation.RAZ(), rebuilds one Reputation per list index, then passes the whole packet to the
 * player screen. The static helpers build and send the CREATE, SAVE and DELETE requests.
 */
package org.lantetra.quest.client.packet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MIData;
import org.lantetra.quest.client.Reputation;
import org.lantetra.quest.client.guiplayer.GUIPlayerScreen;

import unnamed.PacketBuffer;

public class DataQuestRepute extends MIData
{
	public static final int OPEN = 0;
	public static final int CREATE = 1;
	public static final int SAVE = 2;
	public static final int DELETE = 3;
	
	
	public int action;
	public boolean edit = false;
	public List<Integer> ids;
	public List<String> names;
	public List<String> descriptives;
	public List<Integer> pts;
	public List<Integer> params;
	
	private Reputation rep;
	
	public DataQuestRepute() {}
	/**
	 * Enough only for OPEN, because every other action reads rep while writing.
	 */
	public DataQuestRepute(int action) {this.action = action;}
	public DataQuestRepute(int action, Reputation rep) {
		this.action = action;
		this.rep = rep;
	}

	@Override
	public void readPacketData(PacketBuffer input) throws IOException {
		// New lists on each read, so a reused instance never mixes entries from earlier packets.
		this.ids = new ArrayList<>();
		this.names = new ArrayList<>();
		this.descriptives = new ArrayList<>();
		this.pts = new ArrayList<>();
		this.params = new ArrayList<>();
		this.edit = input.readBoolean();
		// The read order must match the sender: edit flag, id/name pairs, descriptions, points,
		// then params.
		this.readList(input, this.ids, this.names);
		this.readListStr(input, this.descriptives);
		this.readListInt(input, this.pts);
		this.readListInt(input, this.params);
	}

	@Override
	public void writePacketData(PacketBuffer output) throws IOException {
		output.writeInt(this.action);
		// Resulting layouts: OPEN is the action alone, DELETE adds the id, and CREATE and SAVE add
		// the id, name and description.
		if(this.action != OPEN) {
			output.writeInt(this.rep.id);
			if(this.action != DELETE) {
				this.writeStr(output, this.rep.name);
				this.writeStr(output, this.rep.descriptive);
			}
		}			
	}

	@Override
	public void receive() {
		Reputation.RAZ();
		// The lists are read as parallel arrays, so descriptives, pts and params each need at
		// least ids.size() entries.
		for(int i=0; i<this.ids.size(); i++) {
			Reputation rep = new Reputation(this.ids.get(i), this.names.get(i));
			rep.descriptive = this.descriptives.get(i);
			rep.points = this.pts.get(i);
			rep.param = this.params.get(i);
		}
		
		GUIPlayerScreen.drawReputation(this);
	}
	
	public static void sendCreate(Reputation rep) {
		new DataQuestRepute(DataQuestRepute.CREATE, rep).send();
	}
	
	public static void sendSave(Reputation rep) {
		new DataQuestRepute(DataQuestRepute.SAVE, rep).send();
	}
	
	public static void sendDelete(Reputation rep) {
		new DataQuestRepute(DataQuestRepute.DELETE, rep).send();
	}

	/**
	 * Static, so every instance of this class shares one typedata value.
	 */
	private static int typedata=0;

	@Override
	public int getTypedata() {
		return typedata;
	}

	@Override
	public void setTypedata(int typedata) {
		DataQuestRepute.typedata = typedata;
	}

}
