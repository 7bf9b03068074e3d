/*
 * A group box that takes MIButtonTech's shared image.
 */
package org.lantetra.manager.client.apigui.tech;

import org.lantetra.manager.client.apigui.MIGroupBox;

public class MIGroupBoxTech extends MIGroupBox {

	public MIGroupBoxTech(String txt, int x, int y, int width, int height) {
		super(txt, x, y, width, height);
		// The image is read once here, so it is null if no MIButtonTech was built after
		// pathImgTech was set.
		resourceImage = MIButtonTech.imgTech;
	}

}
