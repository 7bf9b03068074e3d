package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.mecha.GUITriTimer;

/**
 * Trigger of type 9, launched after a time, plus a random delay up to the delay time; a permanent
 * one repeats, nbTime times when it is set.
 */
public class TriggerTimer extends Mechanism {
	public IntegerData hour = new IntegerData();
	public IntegerData minute = new IntegerData();
	public IntegerData second = new IntegerData();
	public IntegerData tenth = new IntegerData();
	public IntegerData hourdelay = new IntegerData();
	public IntegerData minutedelay = new IntegerData();
	public IntegerData seconddelay = new IntegerData();
	public IntegerData tenthdelay = new IntegerData();
	public IntegerData nbTime = new IntegerData();

	@Override
	public int getType() {
		return TRITIMER;
	}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		return new GUITriTimer(screen, this);
	}

	@Override
	public String getParams() {
		// The leading 1 is the format version; loadParams reads the fields in this order.
		return "1;" + hour + ";" + minute + ";" + second + ";" + tenth + ";" + hourdelay + ";" + minutedelay + ";"
				+ seconddelay + ";" + tenthdelay + ";" + nbTime;
	}

	@Override
	protected void loadParams(String[] params) {
		// format version, parsed but not used
		Integer.valueOf(params[0]);
		int index = 1;
		for(IntegerData data : new IntegerData[] {hour, minute, second, tenth, hourdelay, minutedelay, seconddelay,
				tenthdelay, nbTime})
			data.load(params[index++]);
	}

	@Override
	protected void loadParamsGUI(String[] params) {}
}
