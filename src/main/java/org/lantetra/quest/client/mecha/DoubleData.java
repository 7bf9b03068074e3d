/*
 * Double-valued MechaData. If valueOf fails to parse, dataStr stays "0" and data keeps its
 * previous value.
 */
package org.lantetra.quest.client.mecha;

public class DoubleData extends MechaData<Double> {
	
	public DoubleData() {
		super(0D);
	}
	public DoubleData(double value) {
		super(value);
	}

	@Override
	public void valueOf(String tValue) {
		dataStr = "0";
		data = Double.valueOf(tValue);
		dataStr = data + "";
	}
}
