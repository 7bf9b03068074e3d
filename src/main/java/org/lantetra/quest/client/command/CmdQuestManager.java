/*
 * Registers the quest client commands. MEKABOX and CATBOX are the ids that the two box managers
 * pass to their base constructors.
 */
package org.lantetra.quest.client.command;

import org.lantetra.manager.client.command.AbsMiniCommand;
import org.lantetra.skill.client.GUISkillScreen;

public class CmdQuestManager {

	public static final int MEKABOX = 2;
	public static final int CATBOX = 3;
	
	public static void init() {
		
		AbsMiniCommand.add(new CmdMekaboxManager());
		AbsMiniCommand.add(new CmdCatboxManager());
		AbsMiniCommand.add(new CmdSkillManager());
		AbsMiniCommand.add(new GUISkillScreen());
	}
}
