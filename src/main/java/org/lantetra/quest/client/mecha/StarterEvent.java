package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.mecha.GUIStaEvent;

/**
 * Starter of type 1, launched on one step of an event (start, stop, preparation, underway...).
 */
public class StarterEvent extends Mechanism {
	public int action = 0;
	public int idEvent = 0;

	@Override
	public int getType() {
		return STAEVENT;
	}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		return new GUIStaEvent(screen, this);
	}

	@Override
	public String getParams() {
		// The leading 1 is the format version.
		return "1;" + action + ";" + idEvent;
	}

	@Override
	protected void loadParams(String[] params) {
		// format version, parsed but not used
		Integer.valueOf(params[0]);
		action = Integer.valueOf(params[1]);
		idEvent = Integer.valueOf(params[2]);
	}

	@Override
	protected void loadParamsGUI(String[] params) {}
}
