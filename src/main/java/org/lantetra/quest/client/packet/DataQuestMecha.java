package org.lantetra.quest.client.packet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MIData;
import org.lantetra.manager.client.command.IMiniCommandData;
import org.lantetra.quest.client.mecha.IMechaContainer;
import org.lantetra.quest.client.mecha.Mechanism;

import unnamed.PacketBuffer;

/**
 * Mechanism packet of a container (quest, event, box). The client sends one action; the server
 * answers OPEN with the categories and links, OPENCAT with the types and mechas of a category,
 * SELECT with one mecha, and COMMAND with the reply of a mecha's mini-command.
 */
public class DataQuestMecha extends MIData
{
	public static final int OPEN = 0;
	public static final int OPENCAT = 1;
	public static final int SELECT = 2;
	public static final int CREATE = 3;
	public static final int SAVE = 4;
	public static final int DELETE = 5;
	public static final int LINK = 6;
	public static final int DELLINK = 7;
	public static final int CLONE = 8;
	public static final int COMMAND = 9;

	public int action;
	public int idM;
	public int idmecha;
	public int idchild;
	public int slot;
	public int category;
	public boolean links = false;

	public Mechanism m;
	public IMiniCommandData cmdData;

	public List<Integer> catMechas = new ArrayList<Integer>();
	public List<Integer> idMechas = new ArrayList<Integer>();
	public List<String> nameMechas = new ArrayList<String>();
	public List<Integer> idparents = new ArrayList<Integer>();
	public List<String> namelinks = new ArrayList<String>();
	public List<Integer> idchilds = new ArrayList<Integer>();
	public List<Integer> slots = new ArrayList<Integer>();
	public List<Integer> idTypes = new ArrayList<Integer>();
	public List<String> nameTypes = new ArrayList<String>();

	private IMechaContainer mc;

	public DataQuestMecha() {}

	public DataQuestMecha(int action, Mechanism m)
	{
		this.action = action;
		this.m = m;
	}

	public DataQuestMecha(int action, IMechaContainer mc)
	{
		this.action = action;
		this.mc = mc;
	}

	public DataQuestMecha(int action, IMechaContainer mc, int category)
	{
		this(action, mc);
		this.category = category;
	}

	/**
	 * Carries a mecha's mini-command to the server; its reply comes back as COMMAND.
	 */
	public void sendCommandGui(IMiniCommandData cmdData)
	{
		this.action = COMMAND;
		this.cmdData = cmdData;
		send();
	}

	@Override
	public void readPacketData(PacketBuffer input) throws IOException
	{
		action = input.readInt();
		if(action == OPEN)
		{
			// catMechas, idMechas and nameMechas are index-aligned, as are the four link lists.
			readListInt(input, catMechas);
			readList(input, idMechas, nameMechas);
			readList(input, idparents, namelinks);
			readListInt(input, idchilds);
			readListInt(input, slots);
		}
		else if(action == OPENCAT)
		{
			category = input.readInt();
			readList(input, idTypes, nameTypes);
			readList(input, idMechas, nameMechas);
		}
		else if(action == SELECT)
		{
			// The type and container come first, since the mecha is built from them.
			int type = input.readInt();
			int typeDriver = input.readInt();
			int idDriver = input.readInt();
			int cat = input.readInt();
			m = Mechanism.newMechanism(type, typeDriver, idDriver, cat);
			m.id = input.readInt();
			m.name = readStr(input);
			m.message = readStr(input);
			m.common = input.readBoolean();
			m.permanent = input.readBoolean();
			m.single = input.readBoolean();
			// init after the id: the mecha's command takes its id at creation.
			m.init();
			m.loadParams(readStr(input));
			m.loadParamsGUI(readStr(input));
		}
		else if(action == COMMAND)
		{
			// The command id is the mecha's id. A reply for another mecha than the one edited is
			// left unread and cmdData stays null.
			int idCmd = input.readInt();
			Mechanism current = Mechanism.currentMecha;
			if(current != null && current.getCommandData() != null && current.getCommandData().getId() == idCmd)
				cmdData = current.getCommandData().readPacketData(input);
		}
	}

	@Override
	public void writePacketData(PacketBuffer output) throws IOException
	{
		// The action, then the container (type, id) the mecha or request belongs to.
		output.writeInt(action);
		if(action == COMMAND)
		{
			cmdData.writePacketData(output);
		}
		else if(m != null)
		{
			output.writeInt(m.typeDriver);
			output.writeInt(m.idDriver);
			output.writeInt(m.category);
			output.writeInt(m.id);
			if(action == CREATE || action == SAVE)
			{
				output.writeInt(m.getType());
				writeStr(output, m.name);
				writeStr(output, m.message);
				output.writeBoolean(m.common);
				output.writeBoolean(m.permanent);
				output.writeBoolean(m.single);
				writeStr(output, m.getParams());
			}
			else if(action == CLONE)
				output.writeBoolean(links);
		}
		else
		{
			output.writeInt(mc.getTypeContainer());
			output.writeInt(mc.getId());
			if(action == OPENCAT)
				output.writeInt(category);
			else if(action == SELECT)
				output.writeInt(idM);
			else if(action == LINK || action == DELLINK)
			{
				output.writeInt(idmecha);
				output.writeInt(idchild);
				output.writeInt(slot);
			}
		}
	}

	@Override
	public void receive()
	{
		Mechanism.receive(this);
	}

	/**
	 * Static, so every instance of this class reports the same type.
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
		DataQuestMecha.typedata = typedata;
	}
}
