package org.lantetra.quest.client.mecha;

import java.util.Arrays;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.mecha.GUITriKill;

/**
 * Trigger of type 13, launched when num entities (0) or players (1) are killed, or when the player
 * dies (2). An entity target is picked from the server's list (targetType) or typed as a name.
 */
public class TriggerKill extends Mechanism {
	public int type = 0;
	public boolean targetType = false;
	public String targetName = "";
	public String targetT = "";
	public IntegerData num = new IntegerData(1);
	public boolean notice = false;

	// The entity types to pick from; null until the server sends them.
	public String[] entites;

	@Override
	public int getType() {
		return TRIKILL;
	}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		return new GUITriKill(screen, this);
	}

	@Override
	public String getParams() {
		// The leading 1 is the format version; loadParams reads the fields in this order. A ';'
		// typed in the target name is dropped.
		return "1;" + type + ";" + targetType + ";" + targetName.replace(";", "") + ";" + targetT + ";" + num + ";" + notice;
	}

	@Override
	protected void loadParams(String[] params) {
		// format version, parsed but not used
		Integer.valueOf(params[0]);
		type = Integer.valueOf(params[1]);
		targetType = Boolean.valueOf(params[2]);
		targetName = params[3];
		targetT = params[4];
		num.load(params[5]);
		notice = Boolean.valueOf(params[6]);
	}

	@Override
	protected void loadParamsGUI(String[] params) {
		// A count, then the entity type names.
		int size = Integer.valueOf(params[0]);
		entites = Arrays.copyOfRange(params, 1, 1 + size);
	}
}
