package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.mecha.GUIActQuest;

/**
 * Action of type 15 on a quest of an NPC: accepts (1), validates (2) or declines (3) it, and/or
 * stops (4), notices (5) or proposes it at the beginning (6), after timer seconds.
 */
public class ActionQuest extends Mechanism {
	public int action = 0;
	public int actionPropose = 0;
	public IntegerData idQuest = new IntegerData();
	public IntegerData npc = new IntegerData();
	public IntegerData timer = new IntegerData();
	public boolean openQuest = false;

	@Override
	public int getType() {
		return ACTQUEST;
	}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		return new GUIActQuest(screen, this);
	}

	@Override
	public String getParams() {
		// The leading 1 is the format version; loadParams reads the fields in this order.
		return "1;" + action + ";" + actionPropose + ";" + idQuest + ";" + npc + ";" + timer + ";" + openQuest;
	}

	@Override
	protected void loadParams(String[] params) {
		// format version, parsed but not used
		Integer.valueOf(params[0]);
		action = Integer.valueOf(params[1]);
		actionPropose = Integer.valueOf(params[2]);
		idQuest.load(params[3]);
		npc.load(params[4]);
		timer.load(params[5]);
		openQuest = Boolean.valueOf(params[6]);
	}

	@Override
	protected void loadParamsGUI(String[] params) {}
}
