/*
 * A page list whose buttons are MIButtonTech instances. Its three constructors forward to
 * MIPageList unchanged, and only the protected newButton factory is overridden.
 */
package org.lantetra.manager.client.apigui.tech;

import java.util.List;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIPageList;

public class MIPageListTech extends MIPageList {
	
	public MIPageListTech(int nbLine, int x, int y, int widthLine, int heightLine) {
		super(nbLine, x, y, widthLine, heightLine);
	}

	public MIPageListTech(List<String> list, int nbLine, int x, int y, int widthLine, int heightLine) {
		super(list, nbLine, x, y, widthLine, heightLine);
	}

	/**
	 * pathImage goes to MIPageList as given, but each button still sets its own image to
	 * MIButtonTech's shared one.
	 */
	public MIPageListTech(List<String> list, int nbLine, int x, int y, int widthLine, int heightLine, String pathImage) {
		super(list, nbLine, x, y, widthLine, heightLine, pathImage);
	}

	/**
	 * Passes the label and bounds through unchanged to a new MIButtonTech.
	 */
	@Override
	protected MIButton newButton(String txt, int x, int y, int width, int height) {
		return new MIButtonTech(txt, x, y, width, height);
	}

}
