/*
 * Runs one configured command when the mechanism starts, choosing the sender by priority: the
 * console, then the driver's player, then an NPC looked up by id, with "$p" replaced by the
 * player's name. Settings round-trip through getParams and loadParams as semicolon-separated
 * fields, and getParamsGUI lists the known NPC ids and names.
 */
package org.lantetra.quest.mecha;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.lantetra.manager.MiniManager;
import org.lantetra.quest.Plugin;

public class ActionCommand extends Mechanism{

	@Override
	public StateMechaPlayer newState(IMechaDriver driver) {
		return null;
	}
	
	public int npc = 0;
	public String cmd = "";

	public boolean servercmd = true;
	public boolean playercmd = false;
	public boolean npccmd = false;

	@Override
	public void start(IMechaDriver driver) {
		if (servercmd) {
			// For example, "give $p apple" for a player named Alex becomes "give Alex apple".
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmd.replaceAll("\\$p", driver.getPlayer().getName()));
		}
		else if (playercmd) {
			if (driver.getPlayer().player != null) {
				driver.getPlayer().player.performCommand(cmd.replaceAll("\\$p", driver.getPlayer().getName()));
			}
		}
		else if (npccmd) {
			Plugin.log("-- npccmd " + npc);
			LivingEntity npcE = MiniManager.getPlayerNPC(npc);
			if (npcE == null) {
				Plugin.log("-- npcE == null " + npc);
			}
			// An NPC that is not a Player gets no command, only the log lines.
			if (npcE != null && npcE instanceof Player) {
				Plugin.log("instanceof Player");
				((Player) npcE).performCommand(cmd.replaceAll("\\$p", driver.getPlayer().getName()));
			}
		}
		// Messages and launch run in every case, even when no command was sent.
		sendMessages(driver);
		launch(driver);
	}

	@Override
	public int getType() {
		return 8;
	}

	@Override
	public String getParams() {
		return cmd + ";" + npc + ";" + servercmd + ";" + playercmd + ";" + npccmd;
	}

	@Override
	public String getParamsGUI() {
		String param = "";
		for (Map.Entry<Integer, String> entry : MiniManager.getIdNameNPC().entrySet()) {
			param += entry.getKey() + ";" + entry.getValue() + ";";
		}
		return param;
	}

	@Override
	protected void loadParams(String[] p) {
		// The two- and three-field forms keep defaults for the missing fields and save at once.
		// The five-field form, which matches getParams, does not save. Any other length changes
		// nothing.
		if (p.length == 2) {
			cmd = p[0];
			npc = Integer.valueOf(p[1]);
			sqlSave();
		}
		else if (p.length == 3) {
			cmd = p[0];
			npc = Integer.valueOf(p[1]);
			servercmd = Boolean.valueOf(p[2]);
			sqlSave();
		}
		else if (p.length == 5) {
			cmd = p[0];
			npc = Integer.valueOf(p[1]);
			servercmd = Boolean.valueOf(p[2]);
			playercmd = Boolean.valueOf(p[3]);
			npccmd = Boolean.valueOf(p[4]);
		}
		
	}

}
