/*
 * A confirm button whose buttons are MIButtonTech instances, made by overriding the newButton
 * factory it inherits from MIButtonConfirm.
 */
package org.lantetra.manager.client.apigui.tech;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIButtonConfirm;
import org.lantetra.manager.client.apigui.MIScreen;

public class MIButtonConfirmTech extends MIButtonConfirm {

	public MIButtonConfirmTech(MIScreen screen, String txt, int x, int y, int width, int height) {
		super(screen, txt, x, y, width, height);
	}

	/**
	 * Passes the label and bounds unchanged to a new MIButtonTech, so these buttons use the shared
	 * image.
	 */
	@Override
	public MIButton newButton(String txt, int x, int y, int width, int height) {
		return new MIButtonTech(txt, x, y, width, height);
	}
	
}
