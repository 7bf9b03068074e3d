package org.lantetra.quest.client.packet;

import java.io.IOException;

import org.lantetra.manager.client.MIData;
import org.lantetra.quest.client.guiplayer.GUIPlayerScreen;
import org.lantetra.quest.client.util.QuestKeyboard;

import unnamed.PacketBuffer;

/**
 * The player's quest keys, by key name: OPEN asks the server for them, SAVE sends them; the server
 * answers with the three names.
 */
public class DataQuestKeyboard extends MIData
{
	public static final int OPEN = 0;
	public static final int SAVE = 1;

	public int action;
	public String screen = "";
	public String eventOverlay = "";
	public String skill = "";

	public DataQuestKeyboard() {}

	public DataQuestKeyboard(String screen, String eventOverlay, String skill)
	{
		this.screen = screen;
		this.eventOverlay = eventOverlay;
		this.skill = skill;
	}

	public void sendOPEN()
	{
		action = OPEN;
		send();
	}

	public void sendSAVE()
	{
		action = SAVE;
		send();
	}

	@Override
	public void readPacketData(PacketBuffer input) throws IOException
	{
		screen = readStr(input);
		eventOverlay = readStr(input);
		skill = readStr(input);
	}

	@Override
	public void writePacketData(PacketBuffer output) throws IOException
	{
		// OPEN sends the action alone; SAVE adds the three key names.
		output.writeInt(action);
		if(action == SAVE)
		{
			writeStr(output, screen);
			writeStr(output, eventOverlay);
			writeStr(output, skill);
		}
	}

	@Override
	public void receive()
	{
		QuestKeyboard.receive(this);
		GUIPlayerScreen.drawKeyboard();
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
		DataQuestKeyboard.typedata = typedata;
	}
}
