package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.mecha.GUITriInventory;

/**
 * A mechanism of type 3 described by item amount, display name, material id and data value.
 */
public class TriggerInventory extends Mechanism{
	public boolean persistent=false;
	public int amount=1;
	public int idMat=0;
	public byte data=0;
	public String displayName="";
	public String material="";
	
	
	public TriggerInventory() {
		super();
	}

	public TriggerInventory(int typeDriver, int idDriver, int category) {
		super(typeDriver, idDriver, category);
	}

	@Override
	public int getType() {
		return TRIINVENTORY;
	}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		return new GUITriInventory(screen,this);
	}

	@Override
	public String getParams() {
		// The layout is "2;amount;displayName;idMat;data", with a leading 2 that loadParams reads
		// but ignores. material is not written. A ';' in the display name is dropped.
		return "2;"+amount+";"+displayName.replace(";", "")+";"+idMat+";"+data;
	}

	@Override
	protected void loadParams(String[] params) {	
		// format version, parsed but not used
		Integer.valueOf(params[0]);
		this.amount = Integer.valueOf(params[1]);
		this.displayName = params[2];
		this.idMat = Integer.valueOf(params[3]);
		// Byte.valueOf accepts only values from -128 to 127 and throws NumberFormatException
		// otherwise.
		this.data = Byte.valueOf(params[4]);
	}

	@Override
	protected void loadParamsGUI(String[] params) {	
		// material is filled only from GUI parameters.
		this.material=params[0];
	}

}
