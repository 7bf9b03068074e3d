/*
 * Holds the ids under which the box and category managers register, and init, which builds both
 * managers and adds them.
 */
package org.lantetra.quest.command;

import org.lantetra.manager.command.AbsMiniCommand;

public class CmdQuestManager
{
	public static final int MEKABOX = 2;
	public static final int CATBOX = 3;

	/**
	 * Register the mekabox and category commands
	 */
	public static void init()
	{
		// Building this manager sets its static instance, so CmdMekaboxManager.sendOpen can be
		// used only after init has run.
		AbsMiniCommand.add(new CmdMekaboxManager());
		AbsMiniCommand.add(new CmdCatboxManager());
	}
}
