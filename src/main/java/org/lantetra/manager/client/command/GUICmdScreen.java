package org.lantetra.manager.client.command;

import org.lantetra.manager.client.apigui.MIGui;

import org.lantetra.quest.client.util.QuestHandler;
import org.lantetra.quest.client.util.QuestScreen;

import unnamed.Minecraft;

public class GUICmdScreen extends QuestScreen
{
	public static GUICmdScreen instance;
	
	private CmdGuiMain cmdGuiMain;
	private MIGui menu;
	
	public GUICmdScreen(Minecraft mc, CmdGuiMain main)
	{
		super(mc);
		instance = this;
		
		this.cmdGuiMain = main;
	}
	
	@Override
	public void initGui()
	{
		super.initGui();
		menu = cmdGuiMain.getGuiMenu(this);
		this.addLayer(menu);
		menu.load();
	}

	@Override
	public void close()
	{
		super.close();
		
		// Cleared so that the next openGUI builds a fresh screen.
		instance = null;
	}
	
	/**
	 * Only one screen exists at a time. When one is open, its existing menu is shown again and main
	 * is not used. Opened as QuestHandler.open does, so the mechanism screens draw on it.
	 */
	public static void openGUI(CmdGuiMain main)
	{
		if (instance == null)
			QuestHandler.open(new GUICmdScreen(Minecraft.getMinecraft(), main));
		else
			instance.display(instance.menu);
	}
}
