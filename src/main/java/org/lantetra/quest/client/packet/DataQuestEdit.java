/*
 * Carries the quest editor's requests to the server and routes the server's answers to the open
 * editor screens. The send helpers set fields on this same instance and then call send(), so
 * fields from an earlier call, such as nameTag or hidden, stay on a reused instance.
 * writePacketData always writes the action first and then a body chosen by the action.
 * readPacketData builds a QuestEdit for OPEN or CLASSPARAM, or otherwise keeps the two tag
 * strings. receive passes the result to QuestHandler.screen or GUIQuestModScreen.it and drops it
 * when that screen is null.
 */
package org.lantetra.quest.client.packet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MIData;
import org.lantetra.quest.client.QuestEdit;
import org.lantetra.quest.client.Reputation;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;
import org.lantetra.quest.client.util.QuestHandler;

import unnamed.PacketBuffer;

/**
 * The moderator's quest header: OPEN (npc, idQ), CREATE and SAVE (the whole QuestEdit), DELETE
 * (npc, id); the class parameters and the tags of a quest. The server answers OPEN with the quest
 * and the lists the editor picks from, CLASSPARAM with the class's parameters, the tag actions
 * with the tag lists.
 */
public class DataQuestEdit extends MIData
{
	public static final int OPEN = 0;
	public static final int CREATE = 1;
	public static final int SAVE = 2;
	public static final int DELETE = 3;
	public static final int CLASSPARAM = 4;
	public static final int TAGLIST = 5;
	public static final int TAGUPDATE = 6;
	public static final int TAGDEL = 7;
	public static final int TAGADDQUEST = 8;
	public static final int TAGDELQUEST = 9;

	/**
	 * The action code picks which fields writePacketData sends and which branch readPacketData and
	 * receive take.
	 */
	public int action;
	public int npc;
	public int id;
	public int idTag;
	public String nameTag = "";
	public boolean hidden;
	public String taglist = "";
	public String tags = "";
	public QuestEdit q;

	public DataQuestEdit() {}

	public DataQuestEdit(int action, QuestEdit q)
	{
		this.action = action;
		this.q = q;
	}

	public DataQuestEdit(int action, int npc, int id)
	{
		this.action = action;
		this.npc = npc;
		this.id = id;
	}

	/**
	 * The class id goes into id, the same field that holds the quest id for the other actions;
	 * CLASSPARAM writes only this id after the action.
	 */
	public void sendClassParam(int idClass)
	{
		action = CLASSPARAM;
		id = idClass;
		send();
	}

	/**
	 * The tag id passed is 0, but TAGLIST (5) is below TAGUPDATE, so writePacketData never writes
	 * idTag for it.
	 */
	public void sendTagList(int npc, int idQ)
	{
		sendTag(TAGLIST, 0, npc, idQ);
	}

	/**
	 * The name and the hidden flag must be set before sendTag, because only TAGUPDATE writes them.
	 */
	public void sendTagUpdate(int idTag, String name, boolean hidden, int npc, int idQ)
	{
		this.nameTag = name;
		this.hidden = hidden;
		sendTag(TAGUPDATE, idTag, npc, idQ);
	}

	public void sendTagDel(int idTag, int npc, int idQ)
	{
		sendTag(TAGDEL, idTag, npc, idQ);
	}

	public void sendTagAddQuest(int idTag, int npc, int idQ)
	{
		sendTag(TAGADDQUEST, idTag, npc, idQ);
	}

	public void sendTagDelQuest(int idTag, int npc, int idQ)
	{
		sendTag(TAGDELQUEST, idTag, npc, idQ);
	}

	/**
	 * Shared by every tag action: the quest id goes into id, so the tag packet's body is npc, id
	 * and then, from TAGUPDATE up, idTag.
	 */
	private void sendTag(int action, int idTag, int npc, int idQ)
	{
		this.action = action;
		this.idTag = idTag;
		this.npc = npc;
		this.id = idQ;
		send();
	}

	/**
	 * OPEN: the quest fields in writeQuest's order, its icons and params, then every icon name,
	 * the classes (id, name) and every class parameter. CLASSPARAM: the parameters. Tag actions:
	 * the tag list and the quest's tags.
	 */
	@Override
	public void readPacketData(PacketBuffer input) throws IOException
	{
		action = input.readInt();
		if(action == OPEN)
		{
			q = QuestEdit.newInstance();
			q.npc = input.readInt();
			q.id = input.readInt();
			q.title = readStr(input);
			q.introTxt = readStr(input);
			q.fullTxt = readStr(input);
			q.successTxt = readStr(input);
			q.loseTxt = readStr(input);
			q.levelMin = input.readInt();
			q.levelMax = input.readInt();
			q.reputeMin = input.readInt();
			q.reputeMax = input.readInt();
			q.repute = Reputation.getById(input.readInt());
			q.objInTheOrder = input.readBoolean();
			q.common = input.readBoolean();
			q.playersMax = input.readInt();
			q.displayIconNPC = input.readBoolean();
			q.repeatable = input.readBoolean();
			q.repeateTimeAccept = input.readBoolean();
			q.repeateTimeGive = input.readBoolean();
			q.repeateTime = input.readLong();
			q.parent = input.readInt();
			// Both fields start at the received event id.
			q.preIdEvent = q.idEvent = input.readInt();
			q.miniClass = input.readInt();
			q.nameParamclass = readStr(input);
			q.classMin = input.readFloat();
			q.classMax = input.readFloat();
			q.setIcons(readStr(input));
			q.loadParams(readStr(input));
			// These lists come after the quest's own fields, so their order must match the
			// server's order exactly.
			readListStr(input, q.allIcons);
			readList(input, q.idClasses, q.nameClasses);
			readListStr(input, q.allParams);
		}
		else if(action == CLASSPARAM)
		{
			// A CLASSPARAM answer fills only allParams, and receive copies that list into the
			// quest being edited.
			q = new QuestEdit();
			readListStr(input, q.allParams);
		}
		else
		{
			// Every action other than OPEN and CLASSPARAM lands here, so any tag answer is read as
			// two strings.
			taglist = readStr(input);
			tags = readStr(input);
		}
	}

	@Override
	public void writePacketData(PacketBuffer output) throws IOException
	{
		output.writeInt(action);
		// The fields are written in the same order that readPacketData reads an OPEN answer, plus
		// newnpc at the end, which the OPEN answer does not carry.
		if(action == CREATE || action == SAVE)
		{
			output.writeInt(q.npc);
			output.writeInt(q.id);
			writeStr(output, q.title);
			writeStr(output, q.introTxt);
			writeStr(output, q.fullTxt);
			writeStr(output, q.successTxt);
			writeStr(output, q.loseTxt);
			output.writeInt(q.levelMin);
			output.writeInt(q.levelMax);
			output.writeInt(q.reputeMin);
			output.writeInt(q.reputeMax);
			// A quest without a reputation is sent as id 0.
			output.writeInt(q.repute == null ? 0 : q.repute.id);
			output.writeBoolean(q.objInTheOrder);
			output.writeBoolean(q.common);
			output.writeInt(q.playersMax);
			output.writeBoolean(q.displayIconNPC);
			output.writeBoolean(q.repeatable);
			output.writeBoolean(q.repeateTimeAccept);
			output.writeBoolean(q.repeateTimeGive);
			output.writeLong(q.repeateTime);
			output.writeInt(q.parent);
			output.writeInt(q.idEvent);
			output.writeInt(q.miniClass);
			writeStr(output, q.nameParamclass);
			output.writeFloat(q.classMin);
			output.writeFloat(q.classMax);
			writeStr(output, q.getIcons());
			writeStr(output, q.getParams());
			output.writeInt(q.newnpc);
		}
		else if(action == CLASSPARAM)
		{
			output.writeInt(id);
		}
		else
		{
			// This branch covers OPEN and DELETE, which the (action, npc, id) constructor sets, as
			// well as the tag actions.
			output.writeInt(npc);
			output.writeInt(id);
			// Only TAGUPDATE, TAGDEL, TAGADDQUEST and TAGDELQUEST (6 to 9) add the tag id. OPEN
			// (0), DELETE (3) and TAGLIST (5) send just the action, npc and id.
			if(action >= TAGUPDATE)
			{
				output.writeInt(idTag);
			}
			if(action == TAGUPDATE)
			{
				writeStr(output, nameTag);
				output.writeBoolean(hidden);
			}
		}
	}

	@Override
	public void receive()
	{
		if(action == OPEN)
		{
			// If no quest screen is open, the opened quest is dropped.
			if(QuestHandler.screen != null) QuestHandler.screen.drawQuestEdit(q);
		}
		else if(action == CLASSPARAM)
		{
			// Both the mod screen and the quest being edited must exist, or the parameters are
			// dropped.
			if(GUIQuestModScreen.it != null && GUIQuestModScreen.it.guiEdit.questE != null)
			{
				GUIQuestModScreen.it.guiEdit.questE.allParams = q.allParams;
				GUIQuestModScreen.it.guiEdit.guiSelection.loadClassParams();
			}
		}
		else if(GUIQuestModScreen.it != null)
		{
			GUIQuestModScreen.it.guiEdit.guiTag.receive(taglist, tags);
		}
	}

	/**
	 * The type is static, so every DataQuestEdit reports the type given by the last setTypedata
	 * call.
	 */
	private static int typedata = 0;

	@Override
	public int getTypedata()
	{
		return typedata;
	}

	@Override
	public void setTypedata(int typedata)
	{
		DataQuestEdit.typedata = typedata;
	}
}
