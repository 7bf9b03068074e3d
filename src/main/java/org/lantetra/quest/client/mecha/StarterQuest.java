package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.mecha.GUIStaQuest;

/**
 * Starter of type 0, launched when a quest is accepted, validated or declined, or one of its
 * objectives ends or is switched on or off. The objectives to pick from come from the server.
 */
public class StarterQuest extends Mechanism {
	public int action = 0;
	public int idQuest = 0;
	public int idObj = 0;

	// Parallel lists, one entry per objective of the quest.
	public List<Integer> idObjs = new ArrayList<Integer>();
	public List<Boolean> mekaObjs = new ArrayList<Boolean>();
	public List<String> descObjs = new ArrayList<String>();

	@Override
	public int getType() {
		return STAQUEST;
	}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		return new GUIStaQuest(screen, this);
	}

	@Override
	public String getParams() {
		// The leading 1 is the format version.
		return "1;" + action + ";" + idQuest + ";" + idObj;
	}

	@Override
	protected void loadParams(String[] params) {
		// format version, parsed but not used
		Integer.valueOf(params[0]);
		action = Integer.valueOf(params[1]);
		idQuest = Integer.valueOf(params[2]);
		idObj = Integer.valueOf(params[3]);
	}

	@Override
	protected void loadParamsGUI(String[] params) {
		// A count, then per objective its id, its description and whether it is a mechanism
		// objective (the one that can be switched on and off).
		idObjs.clear();
		descObjs.clear();
		mekaObjs.clear();
		int index = 0;
		int size = Integer.valueOf(params[index++]);
		for(int i = 0; i < size; i++) {
			idObjs.add(Integer.valueOf(params[index++]));
			descObjs.add(params[index++]);
			mekaObjs.add(Boolean.valueOf(params[index++]));
		}
	}
}
