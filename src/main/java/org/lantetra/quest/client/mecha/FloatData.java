/*
 * Float-valued MechaData. If valueOf fails to parse, dataStr is left as "0" and data is left
 * unchanged.
 */
package org.lantetra.quest.client.mecha;

public class FloatData extends MechaData<Float> {
	
	public FloatData() {
		super(0F);
	}
	public FloatData(float value) {
		super(value);
	}

	@Override
	public void valueOf(String tValue) {
		dataStr = "0";
		data = Float.valueOf(tValue);
		dataStr = data + "";
	}
}
