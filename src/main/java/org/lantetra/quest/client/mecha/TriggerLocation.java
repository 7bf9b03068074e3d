package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.mecha.GUITriLocation;

/**
 * Trigger of type 4, launched when a player stays at a place (or outside it) for a time.
 */
public class TriggerLocation extends Mechanism {
	public MechaCoordRelative coordR = new MechaCoordRelative();
	public IntegerData time = new IntegerData();
	public boolean outside = false;
	public boolean notice = false;

	@Override
	public int getType() {
		return TRILOCATION;
	}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		return new GUITriLocation(screen, this);
	}

	@Override
	public String getParams() {
		// The leading 1 is the format version, then the seven coordinate fields.
		return "1;" + coordR.getParams() + ";" + time + ";" + outside + ";" + notice;
	}

	@Override
	protected void loadParams(String[] params) {
		// format version, parsed but not used
		Integer.valueOf(params[0]);
		int index = coordR.loadParams(1, params);
		time.load(params[index++]);
		outside = Boolean.valueOf(params[index++]);
		notice = Boolean.valueOf(params[index++]);
	}

	@Override
	protected void loadParamsGUI(String[] params) {}
}
