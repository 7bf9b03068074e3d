/*
 * Integer-valued MechaData. If valueOf throws NumberFormatException, dataStr stays "0" and data is
 * unchanged.
 */
package org.lantetra.quest.client.mecha;

public class IntegerData extends MechaData<Integer> {
	
	public IntegerData() {
		super(0);
	}
	public IntegerData(int value) {
		super(value);
	}

	@Override
	public void valueOf(String tValue) {
		dataStr = "0";
		data = Integer.valueOf(tValue);
		dataStr = data + "";
	}
}
