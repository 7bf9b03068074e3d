package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.mecha.GUITriEventBlock;

/**
 * Trigger of type 12, launched when a block is broken (0), placed (1) or used (2) at a place, and
 * the event cancelled if asked.
 */
public class TriggerEventBlock extends Mechanism {
	public int type = 0;
	public String world = "world";
	public IntegerData x = new IntegerData();
	public IntegerData y = new IntegerData();
	public IntegerData z = new IntegerData();
	public IntegerData idMat = new IntegerData();
	public IntegerData data = new IntegerData();
	public IntegerData amount = new IntegerData(1);
	public boolean cancelled = false;

	// The material's name, shown only: it comes from the server.
	public String nameMat = "";

	@Override
	public int getType() {
		return TRIEVENTBLOCK;
	}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		return new GUITriEventBlock(screen, this);
	}

	@Override
	public String getParams() {
		// The leading 1 is the format version; loadParams reads the fields in this order.
		return "1;" + type + ";" + world + ";" + x + ";" + y + ";" + z + ";" + idMat + ";" + data + ";" + amount + ";"
				+ cancelled;
	}

	@Override
	protected void loadParams(String[] params) {
		// format version, parsed but not used
		Integer.valueOf(params[0]);
		type = Integer.valueOf(params[1]);
		world = params[2];
		x.load(params[3]);
		y.load(params[4]);
		z.load(params[5]);
		idMat.load(params[6]);
		data.load(params[7]);
		amount.load(params[8]);
		cancelled = Boolean.valueOf(params[9]);
	}

	@Override
	protected void loadParamsGUI(String[] params) {
		nameMat = params[0];
	}
}
