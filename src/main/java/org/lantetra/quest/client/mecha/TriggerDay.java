/*
 * Stores a world name with begin and end tick values, writes them as world;tickBegin;tickEnd in
 * getParams and reads them back in that order in loadParams, and opens a GUITriDay screen for
 * editing.
 */
package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.mecha.GUITriDay;

public class TriggerDay extends Mechanism {
	public String world;
	public int hourBegin;
	public IntegerData tickBegin = new IntegerData();
	public int hourEnd;
	public IntegerData tickEnd = new IntegerData();
	
	public TriggerDay() {
		common = true;
		world = "world";
	}
	
	@Override
	public int getType() {
		return TRIDAY;
	}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		return new GUITriDay(screen, this);
	}

	@Override
	public String getParams() {
		return world + ";" + tickBegin + ";" + tickEnd;
	}
	
	@Override
	protected void loadParams(String[] params) {
		// Needs at least three fields in the order getParams writes them; fewer throws
		// ArrayIndexOutOfBoundsException.
		world = params[0];
		tickBegin.load(params[1]);
		tickEnd.load(params[2]);
	}

	@Override
	protected void loadParamsGUI(String[] params) {}
}
