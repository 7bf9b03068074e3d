package org.lantetra.quest.client.packet;

import java.io.IOException;

import org.lantetra.manager.client.MIData;
import org.lantetra.quest.client.AbsObjective;
import org.lantetra.quest.client.AbsReward;
import org.lantetra.quest.client.Quest;

import unnamed.PacketBuffer;

/**
 * One quest: the client asks for it or answers it (action, npc, quest id); the server sends the
 * quest back, which Quest.receive hands to the open quest screen.
 */
public class DataQuest extends MIData
{
	public static final int SELECT = 0;
	public static final int SELECTMOD = 1;
	public static final int SELECTPLAYER = 2;
	public static final int SELECTEND = 3;
	public static final int DECLINE = 4;
	public static final int ACCEPT = 5;
	public static final int GIVEREWARD = 6;
	public static final int SELECTEVENT = 7;
	/**
	 * Notices of a running event (DataQuestEventParadise.notice): it starts, or it ends.
	 */
	public static final int NEW = 8;
	public static final int REMOVE = 9;

	public int action;
	public int npc;
	public int idQ;
	/**
	 * The quest the server sent back.
	 */
	public Quest quest;

	public DataQuest() {}

	public DataQuest(int action, int npc, int idQ)
	{
		this.action = action;
		this.npc = npc;
		this.idQ = idQ;
	}

	/**
	 * Order: action, npc, idQ, idE, title, intro, full text, success and lose texts, the flags
	 * success, beginning, terminate, choice, answer; then the objectives (type, id, descriptive,
	 * success, finishQuest, idItem, dataItem, isFinish, params) and the rewards (type, id,
	 * descriptive, amount, idItem, dataItem, params), each list after its size.
	 */
	@Override
	public void readPacketData(PacketBuffer input) throws IOException
	{
		action = input.readInt();
		quest = new Quest();
		quest.npc = npc = input.readInt();
		quest.idQ = idQ = input.readInt();
		quest.idE = input.readInt();
		quest.title = readStr(input);
		quest.introTxt = readStr(input);
		quest.fullTxt = readStr(input);
		quest.successTxt = readStr(input);
		quest.loseTxt = readStr(input);
		quest.success = input.readBoolean();
		quest.beginning = input.readBoolean();
		quest.terminate = input.readBoolean();
		quest.setChoice(input.readBoolean());
		quest.setAnswer(input.readBoolean());
		for(int i = input.readInt(); i > 0; i--)
		{
			AbsObjective obj = AbsObjective.newObjective(quest, input.readInt());
			obj.id = input.readInt();
			obj.descriptive = readStr(input);
			obj.success = readStr(input);
			obj.finishQuest = input.readBoolean();
			obj.idItem = input.readInt();
			obj.dataItem = (byte) input.readInt();
			obj.isFinish = input.readBoolean();
			obj.loadParams(readStr(input));
			quest.objectives.add(obj);
		}
		for(int i = input.readInt(); i > 0; i--)
		{
			AbsReward rew = AbsReward.newReward(quest, input.readInt());
			rew.id = input.readInt();
			rew.descriptive = readStr(input);
			rew.amount = input.readInt();
			rew.idItem = input.readInt();
			rew.dataItem = (byte) input.readInt();
			rew.loadParams(readStr(input));
			quest.rewards.add(rew);
		}
	}

	@Override
	public void writePacketData(PacketBuffer output) throws IOException
	{
		output.writeInt(action);
		output.writeInt(npc);
		output.writeInt(idQ);
	}

	@Override
	public void receive()
	{
		Quest.receive(this);
	}

	private static int typedata = 0;

	@Override
	public int getTypedata()
	{
		return typedata;
	}

	@Override
	public void setTypedata(int typedata)
	{
		DataQuest.typedata = typedata;
	}
}
