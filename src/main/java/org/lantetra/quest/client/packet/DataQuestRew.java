/*
 * Exchanges quest reward data with the server for the NPC quest editor. An OPEN request sends the
 * npc and quest id, and the reply holds two id/name lists that receive() copies into AbsReward's
 * static lists before it opens the reward view. REWARD and DELETEREW send the npc, quest and
 * reward id, while CREATEREW and SAVEREW send the whole reward. Any other incoming action holds a
 * single reward, built only when the quest open in GUIQuestModScreen has the same quest id, and
 * then passed to QuestHandler.screen.drawRew.
 */
package org.lantetra.quest.client.packet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MIData;
import org.lantetra.manager.client.MITranslate;
import org.lantetra.quest.client.AbsReward;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;
import org.lantetra.quest.client.util.QuestHandler;

import unnamed.PacketBuffer;

public class DataQuestRew extends MIData
{
	public static final int OPEN = 0;
	public static final int REWARD = 1;
	public static final int CREATEREW = 2;
	public static final int SAVEREW = 3;
	public static final int DELETEREW = 4;
	
	
	
	public List<Integer> idTypes = new ArrayList<>();
	public List<String> nameTypes = new ArrayList<>();
	public List<Integer> idRews = new ArrayList<>();
	public List<String> nameRews = new ArrayList<>();
	
	public int action;
	public int npc;
	public int idQ;
	public int idR;

	public AbsReward rew;
	
	public DataQuestRew() {}
	/**
	 * For CREATEREW and SAVEREW, where rew.quest must be set because the write takes the npc and
	 * quest id from it.
	 */
	public DataQuestRew(int action, AbsReward rew) {
		this.action = action;
		this.rew = rew;
	}
	/**
	 * For OPEN requests.
	 */
	public DataQuestRew(int action, int npc, int idQ) {
		this.action = action;
		this.npc = npc;
		this.idQ = idQ;
	}
	/**
	 * For REWARD and DELETEREW, which also need the reward id.
	 */
	public DataQuestRew(int action, int npc, int idQ, int idR) {
		this.action = action;
		this.npc = npc;
		this.idQ = idQ;
		this.idR = idR;
	}

	@Override
	public void readPacketData(PacketBuffer input) throws IOException {
		this.action = input.readInt();
		if(this.action == OPEN) {
			this.readList(input, this.idTypes, this.nameTypes);
			this.readList(input, this.idRews, this.nameRews);
		}else {	
			// skipped value, not used on the client
			input.readInt();
			// With no quest screen open, or a different quest id, the other reward fields stay
			// unread and rew is left unset.
			int idQ = input.readInt();
			if(GUIQuestModScreen.it != null && GUIQuestModScreen.it.quest != null) {
				if(GUIQuestModScreen.it.quest.idQ == idQ) {
					// The type read first picks the AbsReward subclass. The id, description,
					// amount, params and GUI params follow in that order.
					this.rew = AbsReward.newReward(GUIQuestModScreen.it.quest, input.readInt());
					this.rew.id = input.readInt();
					this.rew.descriptive = this.readStr(input);
					this.rew.amount = input.readInt();
					this.rew.loadParams(this.readStr(input));
					this.rew.loadParamsGUI(this.readStr(input));
				}
			}
		}
	}

	@Override
	public void writePacketData(PacketBuffer output) throws IOException {
		output.writeInt(this.action);
		if(this.action == OPEN) {
			output.writeInt(this.npc);
			output.writeInt(this.idQ);
		}else if(this.action ==REWARD || this.action == DELETEREW) {
			output.writeInt(this.npc);
			output.writeInt(this.idQ);
			output.writeInt(this.idR);
		}else {
			// Covers CREATEREW, SAVEREW and any unlisted code. It sends the type before the id,
			// the same order the read side expects.
			output.writeInt(this.rew.quest.npc);
			output.writeInt(this.rew.quest.idQ);
			output.writeInt(this.rew.getType());
			output.writeInt(this.rew.id);
			this.writeStr(output, this.rew.descriptive);
			output.writeInt(this.rew.amount);
			this.writeStr(output, this.rew.getParams());
		}
	}

	@Override
	public void receive() {
		if(this.action == OPEN) {
			AbsReward.idTypes = this.idTypes;
			AbsReward.nameTypes.clear();
			for(String s : this.nameTypes)
				AbsReward.nameTypes.add(MITranslate.translate(s));
			// idRews is shared by reference, while the name lists are cleared and refilled in
			// place.
			AbsReward.idRews = this.idRews;
			AbsReward.nameRews.clear();
			// Each entry pairs an id with its translated name. For example, id 5 with a name that
			// translates to "Gold" becomes "5. Gold".
			for(int i=0; i<this.nameRews.size(); i++)
				AbsReward.nameRews.add(this.idRews.get(i)+". "+MITranslate.translate(this.nameRews.get(i)));
			if(QuestHandler.screen != null) QuestHandler.screen.drawRewOpen();
		}else {
			if(QuestHandler.screen != null)
				QuestHandler.screen.drawRew(this.rew);			
		}
	}
	


	private static int typedata=0;

	@Override
	public int getTypedata() {
		return typedata;
	}

	@Override
	public void setTypedata(int typedata) {
		DataQuestRew.typedata = typedata;
	}	
}
