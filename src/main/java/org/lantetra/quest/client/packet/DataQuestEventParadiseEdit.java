/*
 * Sends the event editor's requests and routes the server's answers to the editor screen.
 * writePacketData writes the action and then, by action: the slot, the event id, the whole event,
 * or the id and the slot. CREATE and SAVE need the event from the constructor. readPacketData
 * reads a body only for OPEN and SELECT answers. receive stores an OPEN answer in EventParadise's
 * static lists before redrawing, and draws a SELECT answer as one event.
 */
package org.lantetra.quest.client.packet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MIData;
import org.lantetra.quest.client.EventParadise;
import org.lantetra.quest.client.guievent.GUIEventEditScreen;

import unnamed.PacketBuffer;

/**
 * Event editor packet: OPEN a slot (the server answers with the slot's events and the event types),
 * SELECT an event (answered with the event), CREATE, SAVE and DELETE an event.
 */
public class DataQuestEventParadiseEdit extends MIData
{
	public static final int OPEN = 0;
	public static final int SELECT = 1;
	public static final int CREATE = 2;
	public static final int SAVE = 3;
	public static final int DELETE = 4;

	public int action;
	public int idE;
	public int slot;
	public EventParadise event;

	/**
	 * ids and names are read together as aligned pairs, as are idsType and namesType; started is a
	 * separate list.
	 */
	public List<Integer> ids = new ArrayList<Integer>();
	public List<String> names = new ArrayList<String>();
	public List<Integer> idsType = new ArrayList<Integer>();
	public List<String> namesType = new ArrayList<String>();
	public List<Boolean> started = new ArrayList<Boolean>();

	public DataQuestEventParadiseEdit() {}

	public DataQuestEventParadiseEdit(int action, int idE)
	{
		this.action = action;
		this.idE = idE;
	}

	public DataQuestEventParadiseEdit(int action, EventParadise event)
	{
		this.action = action;
		this.event = event;
	}

	/**
	 * Reuses this instance, and the request body is the slot alone.
	 */
	public void sendEventOPEN(int slot)
	{
		action = OPEN;
		this.slot = slot;
		send();
	}

	/**
	 * A DELETE request writes the event id and then the slot.
	 */
	public void sendEventDELETE(int idE, int slot)
	{
		action = DELETE;
		this.idE = idE;
		this.slot = slot;
		send();
	}

	@Override
	public void readPacketData(PacketBuffer input) throws IOException
	{
		// For actions other than OPEN and SELECT only the action is read, and receive then does
		// nothing.
		action = input.readInt();
		if(action == OPEN)
		{
			slot = input.readInt();
			readList(input, ids, names);
			readList(input, idsType, namesType);
			readListBool(input, started);
		}
		else if(action == SELECT)
		{
			// The type comes first because newEvent builds the event from it. The remaining fields
			// follow in the order that CREATE and SAVE write them.
			event = EventParadise.newEvent(input.readInt());
			event.idE = input.readInt();
			event.name = readStr(input);
			event.flow = input.readInt();
			event.preparation = input.readBoolean();
			event.firstFinish = input.readBoolean();
			event.openQuest = input.readBoolean();
			event.showObjCompleted = input.readBoolean();
			event.noticeTimer = input.readInt();
			event.noticeMessage = readStr(input);
			event.beginMessage = readStr(input);
			event.generalTimer = input.readInt();
			event.nextEventTimer = input.readInt();
			event.world = readStr(input);
			event.x = input.readInt();
			event.z = input.readInt();
			event.radius = input.readInt();
			event.minPlayers = input.readInt();
			event.maxPlayers = input.readInt();
			event.nextEventWin = input.readInt();
			event.nextEventLose = input.readInt();
			event.autoAccept = input.readBoolean();
			event.slot = input.readInt();
			// The params string is read last and handed to the event, which parses its own format.
			event.loadParams(readStr(input));
		}
	}

	@Override
	public void writePacketData(PacketBuffer output) throws IOException
	{
		output.writeInt(action);
		if(action == OPEN)
		{
			output.writeInt(slot);
		}
		else if(action == SELECT)
		{
			output.writeInt(idE);
		}
		else if(action == CREATE || action == SAVE)
		{
			// This must keep the same order as the SELECT read; any mismatch shifts every field
			// after it.
			output.writeInt(event.getType());
			output.writeInt(event.idE);
			writeStr(output, event.name);
			output.writeInt(event.flow);
			output.writeBoolean(event.preparation);
			output.writeBoolean(event.firstFinish);
			output.writeBoolean(event.openQuest);
			output.writeBoolean(event.showObjCompleted);
			output.writeInt(event.noticeTimer);
			writeStr(output, event.noticeMessage);
			writeStr(output, event.beginMessage);
			output.writeInt(event.generalTimer);
			output.writeInt(event.nextEventTimer);
			writeStr(output, event.world);
			output.writeInt(event.x);
			output.writeInt(event.z);
			output.writeInt(event.radius);
			output.writeInt(event.minPlayers);
			output.writeInt(event.maxPlayers);
			output.writeInt(event.nextEventWin);
			output.writeInt(event.nextEventLose);
			output.writeBoolean(event.autoAccept);
			output.writeInt(event.slot);
			writeStr(output, event.getParams());
		}
		else if(action == DELETE)
		{
			output.writeInt(idE);
			output.writeInt(slot);
		}
	}

	@Override
	public void receive()
	{
		if(action == OPEN)
		{
			// The static fields are pointed at this packet's lists rather than at copies, so they
			// share these list objects.
			EventParadise.currentSlot = slot;
			EventParadise.ids = ids;
			EventParadise.names = names;
			EventParadise.idsType = idsType;
			EventParadise.namesType = namesType;
			EventParadise.started = started;
			// The screen is drawn only after every static is set, so it reads the new slot's
			// lists.
			GUIEventEditScreen.draw();
		}
		else if(action == SELECT)
		{
			GUIEventEditScreen.drawEvent(event);
		}
	}

	/**
	 * The type is static, so every instance of this class reports the same type.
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
		DataQuestEventParadiseEdit.typedata = typedata;
	}
}
