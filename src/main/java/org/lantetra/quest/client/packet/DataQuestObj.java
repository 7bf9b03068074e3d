/*
 * Carries the quest objective editor's exchanges with the server. writePacketData sends a request
 * whose layout depends on action: npc and quest id for OPEN, those plus an objective id for
 * OBJECTIVE and DELETEOBJ, and the whole objective for any other action. readPacketData decodes
 * the reply: for OPEN, the type and objective lists; otherwise one objective, built against the
 * quest the moderator screen shows. receive then passes the result to AbsObjective's static lists
 * or to the open quest screen.
 */
package org.lantetra.quest.client.packet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MIData;
import org.lantetra.manager.client.MITranslate;
import org.lantetra.quest.client.AbsObjective;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;
import org.lantetra.quest.client.util.QuestHandler;

import unnamed.PacketBuffer;

/**
 * Objective editor packet, built like DataQuestRew: the type and objective lists of a quest, or
 * one objective.
 */
public class DataQuestObj extends MIData
{
	/**
	 * Action codes; the same value picks the layout in writePacketData, readPacketData and
	 * receive, so both sides must agree on each of them.
	 */
	public static final int OPEN = 0;
	public static final int OBJECTIVE = 1;
	public static final int CREATEOBJ = 2;
	public static final int SAVEOBJ = 3;
	public static final int DELETEOBJ = 4;

	/**
	 * Filled only by an OPEN reply, as parallel lists: idTypes at index i belongs with nameTypes
	 * at i, and idObjs at i with nameObjs at i.
	 */
	public List<Integer> idTypes = new ArrayList<>();
	public List<String> nameTypes = new ArrayList<>();
	public List<Integer> idObjs = new ArrayList<>();
	public List<String> nameObjs = new ArrayList<>();

	public int action;
	public int npc;
	public int idQ;
	public int idO;

	public AbsObjective obj;

	public DataQuestObj() {}
	public DataQuestObj(int action, AbsObjective obj) {
		this.action = action;
		this.obj = obj;
	}
	public DataQuestObj(int action, int npc, int idQ) {
		this.action = action;
		this.npc = npc;
		this.idQ = idQ;
	}
	public DataQuestObj(int action, int npc, int idQ, int idO) {
		this.action = action;
		this.npc = npc;
		this.idQ = idQ;
		this.idO = idO;
	}

	@Override
	public void readPacketData(PacketBuffer input) throws IOException {
		// Action 0 carries the type and objective name lists, any other one objective: npc, idQ,
		// then type, id, descriptive, success, finishQuest, parameters, GUI parameters.
		this.action = input.readInt();
		if(this.action == OPEN) {
			this.readList(input, this.idTypes, this.nameTypes);
			this.readList(input, this.idObjs, this.nameObjs);
		}else {
			// The npc int is skipped, and only the quest id is compared. When no moderator screen
			// or quest is shown, or another quest is shown, obj stays null and the rest of the
			// payload is not read.
			input.readInt();
			int idQ = input.readInt();
			if(GUIQuestModScreen.it != null && GUIQuestModScreen.it.quest != null) {
				if(GUIQuestModScreen.it.quest.idQ == idQ) {
					// The type int picks the objective built by newObjective; id, the texts and
					// the flag come next, and the parameter strings are loaded last.
					this.obj = AbsObjective.newObjective(GUIQuestModScreen.it.quest, input.readInt());
					this.obj.id = input.readInt();
					this.obj.descriptive = this.readStr(input);
					this.obj.success = this.readStr(input);
					this.obj.finishQuest = input.readBoolean();
					this.obj.loadParams(this.readStr(input));
					this.obj.loadParamsGUI(this.readStr(input));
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
		}else if(this.action == OBJECTIVE || this.action == DELETEOBJ) {
			output.writeInt(this.npc);
			output.writeInt(this.idQ);
			output.writeInt(this.idO);
		}else {
			// Any action other than OPEN, OBJECTIVE and DELETEOBJ takes npc and quest id from the
			// objective's quest, so obj and obj.quest must both be set.
			output.writeInt(this.obj.quest.npc);
			output.writeInt(this.obj.quest.idQ);
			output.writeInt(this.obj.getType());
			output.writeInt(this.obj.id);
			this.writeStr(output, this.obj.descriptive);
			this.writeStr(output, this.obj.success);
			output.writeBoolean(this.obj.finishQuest);
			this.writeStr(output, this.obj.getParams());
		}
	}

	@Override
	public void receive() {
		if(this.action == OPEN) {
			// The type id list is shared by reference, while the names are rebuilt translated;
			// clearing them first keeps a repeated OPEN reply from appending a second copy.
			AbsObjective.idTypes = this.idTypes;
			AbsObjective.nameTypes.clear();
			for(String s : this.nameTypes)
				AbsObjective.nameTypes.add(MITranslate.translate(s));
			AbsObjective.idObjs = this.idObjs;
			AbsObjective.nameObjs.clear();
			// Each entry is the id, a dot, then the translated name, so id 3 gives "3. " followed
			// by the text; idObjs must be at least as long as nameObjs.
			for(int i=0; i<this.nameObjs.size(); i++)
				AbsObjective.nameObjs.add(this.idObjs.get(i)+". "+MITranslate.translate(this.nameObjs.get(i)));
			if(QuestHandler.screen != null) QuestHandler.screen.drawObjOpen();
		}else {
			if(QuestHandler.screen != null)
				QuestHandler.screen.drawObj(this.obj);
		}
	}

	/**
	 * Static, so one type id serves every instance of this class; setTypedata changes it for all
	 * of them.
	 */
	private static int typedata=0;

	@Override
	public int getTypedata() {
		return typedata;
	}

	@Override
	public void setTypedata(int typedata) {
		DataQuestObj.typedata = typedata;
	}
}
