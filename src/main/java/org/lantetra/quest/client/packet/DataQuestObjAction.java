package org.lantetra.quest.client.packet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MIData;

import unnamed.PacketBuffer;

/**
 * The player's answer to a quest objective, sent to the server only: CHOICE (0) with the rewards
 * of the choice taken, ANSWER (1) with the objective id and the text typed.
 */
public class DataQuestObjAction extends MIData
{
	public static final int CHOICE = 0;
	public static final int ANSWER = 1;

	public int action;
	public int npc;
	public int idQ;
	public int idObj;
	public String response = "";
	public List<Integer> rewards = new ArrayList<Integer>();

	public DataQuestObjAction() {}

	public DataQuestObjAction(int action, int npc, int idQ, List<Integer> rewards)
	{
		this.action = action;
		this.npc = npc;
		this.idQ = idQ;
		this.rewards = rewards;
	}

	public DataQuestObjAction(int action, int npc, int idQ, int idObj, String response)
	{
		this.action = action;
		this.npc = npc;
		this.idQ = idQ;
		this.idObj = idObj;
		this.response = response;
	}

	@Override
	public void readPacketData(PacketBuffer input) throws IOException {}

	@Override
	public void writePacketData(PacketBuffer output) throws IOException
	{
		// action, npc, idQ, then the rewards (CHOICE) or the objective id and the answer (ANSWER).
		output.writeInt(action);
		output.writeInt(npc);
		output.writeInt(idQ);
		if(action == CHOICE)
		{
			writeListInt(output, rewards);
		}
		else
		{
			output.writeInt(idObj);
			writeStr(output, response);
		}
	}

	@Override
	public void receive() {}

	private static int typedata = 0;

	@Override
	public int getTypedata()
	{
		return typedata;
	}

	@Override
	public void setTypedata(int typedata)
	{
		DataQuestObjAction.typedata = typedata;
	}
}
