/*
 * Buttons that draw with one image shared by every instance. The image is built from a static path
 * and cached the first time a button is constructed after that path is set.
 */
package org.lantetra.manager.client.apigui.tech;

import org.lantetra.manager.client.apigui.MIButton;

import unnamed.ResourceLocation;

public class MIButtonTech extends MIButton {

	public MIButtonTech(String txt, int x, int y) {
		super(txt, x, y);
		initTech();
	}

	public MIButtonTech(String txt, int x, int y, int width, int height) {
		super(txt, x, y, width, height);
		initTech();
	}

	/**
	 * Draws with the Tech image, made from pathImgTech once it is set.
	 */
	private void initTech() {
		// The image is built only once: after imgTech is set, changing pathImgTech has no effect
		// on later buttons.
		if(imgTech == null && pathImgTech != null)
			imgTech = new ResourceLocation(pathImgTech);
		// This runs after super, so this assignment wins; it stays null while pathImgTech is null.
		resourceImage = imgTech;
	}

	public static String pathImgTech = null;
	public static ResourceLocation imgTech = null;

}
