package org.lantetra.manager.client.command;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MIHandler;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.mecha.IMechaContainer;

import unnamed.PacketBuffer;

/**
 * A command with a GUI: a main command (CmdGuiMain, no parent) and its children (CmdGuiEnter),
 * whose packets go through the main command's id, then the child's id (-1 for the main command).
 */
public abstract class CmdGui extends AbsMiniCommand
{
	public MIGui gui;
	public CmdGui currentChild;
	protected List<CmdGui> mainData = new ArrayList<CmdGui>();
	protected boolean clearStaticDataList = true;
	
	public CmdGui(CmdGuiMain parent, int id)
	{
		super(parent, id);
	}
	
	public abstract MIGui newGuiCommand(MIScreen screen);
	
	public IMechaContainer getMechaContainer()
	{
		return currentChild == null ? null : currentChild.getMechaContainer();
	}
	
	/**
	 * Makes this command the parent's current child, builds its GUI on the open MI screen if it
	 * has none, loads it and shows it.
	 */
	public void draw()
	{
		if(parent != null) ((CmdGui)parent).currentChild = this;
		if(gui == null) gui = newGuiCommand(MIHandler.screen);
		gui.load();
		MIHandler.screen.display(gui);
	}
	
	public void clearGui()
	{
		gui = null;
	}
	
	public CmdGui getMainData(int i)
	{
		return mainData.get(i);
	}
	
	public void sendData(AbsMiniCommandAction action)
	{
		send(action);
	}
	
	public void sendData(CmdGui cmd, AbsMiniCommandAction action)
	{
		cmd.send(action);
	}
	
	@Override
	protected void writeId(PacketBuffer buffer)
	{
		buffer.writeInt(parent == null ? getId() : parent.getId());
		buffer.writeInt(parent == null ? -1 : getId());
	}
	
	@Override
	public IMiniCommandData readPacketData(PacketBuffer buffer) throws IOException
	{
		int child = buffer.readInt();
		for(CmdGui cmd : mainData)
		{
			if(cmd.getId() == child) return cmd.readAction(buffer);
		}
		return readAction(buffer);
	}
	
	private IMiniCommandData readAction(PacketBuffer buffer) throws IOException
	{
		return super.readPacketData(buffer);
	}
}
