package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.mecha.GUIActInventory;

public class ActionInventory extends Mechanism {

	public int amount = 1;
	public int idMat = 0;
	public byte data = 0;
	public boolean give = true;
	public boolean pickup = false;
	public String displayName = "";
	
	public String material = "";
	
	public ActionInventory() {}
	public ActionInventory(int typeDriver, int idDriver, int category) {
		super(typeDriver, idDriver, category);
	}
	public int getType() {
		return ACTINVENTORY;
	}
	public MIGui loadModGUI(MIScreen parent) {
		return new GUIActInventory(parent, this);
	}
	public String getParams() {
		// The leading 2 is the format version. Field order must match loadParams, with displayName
		// before pickup. A ';' in the display name is dropped.
		return "2;" +amount + ";" + idMat + ";" + data + ";" + give + ";" + displayName.replace(";", "") + ";" + pickup;
	}   
	protected void loadParams(String[] v) {
		// format version, parsed but not used
		Integer.valueOf(v[0]);
		amount = Integer.valueOf(v[1]);
		idMat = Integer.valueOf(v[2]);
		// Parsed as a byte, so values outside -128..127 throw NumberFormatException.
		data = Byte.valueOf(v[3]);
		give = Boolean.valueOf(v[4]);
		displayName = v[5];
		pickup = Boolean.valueOf(v[6]);
	} 
	protected void loadParamsGUI(String[] param) {
		material = param[0];
	}
}
