/*
 * A check box that reuses MIButtonTech's shared image, read once in the constructor.
 */
package org.lantetra.manager.client.apigui.tech;

import org.lantetra.manager.client.apigui.MICheckBox;

public class MICheckBoxTech extends MICheckBox {

	public MICheckBoxTech(int x, int y) {
		super(x, y);
		// This is null unless some MIButtonTech was constructed after pathImgTech was set.
		resourceImage = MIButtonTech.imgTech;
	}

}
