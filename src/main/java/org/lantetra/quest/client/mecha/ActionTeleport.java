package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.mecha.GUIActTeleport;

/**
 * Action of type 7: teleports the player to a place, facing a direction (NO keeps his own).
 */
public class ActionTeleport extends Mechanism {
	public MechaCoordRelative coordR = new MechaCoordRelative();
	public String yawName = "NO";

	@Override
	public int getType() {
		return ACTTELEPORT;
	}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		return new GUIActTeleport(screen, this);
	}

	@Override
	public String getParams() {
		// The leading 1 is the format version, then the seven coordinate fields.
		return "1;" + coordR.getParams() + ";" + yawName;
	}

	@Override
	protected void loadParams(String[] params) {
		// format version, parsed but not used
		Integer.valueOf(params[0]);
		int index = coordR.loadParams(1, params);
		yawName = params[index];
	}

	@Override
	protected void loadParamsGUI(String[] params) {}
}
