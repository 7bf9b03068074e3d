package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.mecha.GUIActSendClan;

/**
 * Action of type 18: sends a message to the members of a clan.
 */
public class ActionSendClan extends Mechanism {
	public String nameclan = "";
	public String messageClan = "";

	@Override
	public int getType() {
		return ACTSENDCLAN;
	}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		return new GUIActSendClan(screen, this);
	}

	@Override
	public String getParams() {
		// The leading 1 is the format version. A ';' typed in the texts is dropped.
		return "1;" + nameclan.replace(";", "") + ";" + messageClan.replace(";", "");
	}

	@Override
	public void loadParams(String params) {
		// The clan message ends the params: an empty one is kept, where a plain split drops it.
		loadParams(params.split(DELIMITER, -1));
	}

	@Override
	protected void loadParams(String[] params) {
		// format version, parsed but not used
		Integer.valueOf(params[0]);
		nameclan = params[1];
		messageClan = params[2];
	}

	@Override
	protected void loadParamsGUI(String[] params) {}
}
