/*
 * A double page of GUI elements whose page lists and buttons come from MIPageListTech and
 * MIButtonTech. Both constructors pass every argument straight to MIDoublePageElement. The two
 * factory overrides are the only change, so the list buttons and the page's own buttons all share
 * MIButtonTech's cached image.
 */
package org.lantetra.manager.client.apigui.tech;

import java.util.List;

import org.lantetra.manager.client.apigui.IDoublePage;
import org.lantetra.manager.client.apigui.IGuiElement;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIDoublePageElement;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;

public class MIDoublePageElementTech extends MIDoublePageElement {

	public MIDoublePageElementTech(MIScreen screen, List<IGuiElement> left, List<IGuiElement> right, String title, int nbLine, int x, int y, int widthLine) {
		super(screen, left, right, title, nbLine, x, y, widthLine);
	}

	public MIDoublePageElementTech(MIScreen screen, IDoublePage doublepage, List<IGuiElement> left, List<IGuiElement> right, String title, int nbLine, int x, int y, int widthLine) {
		super(screen, doublepage, left, right, title, nbLine, x, y, widthLine);
	}

	/**
	 * Hands the line count and geometry unchanged to MIPageListTech, whose own buttons are also
	 * MIButtonTech.
	 */
	@Override
	public MIPageList newPageList(int nbLine, int x, int y, int widthLine, int heightLine) {
		return new MIPageListTech(nbLine, x, y, widthLine, heightLine);
	}

	/**
	 * Returns an MIButtonTech with the given label and bounds, so the button takes the shared
	 * imgTech.
	 */
	@Override
	public MIButton newButton(String txt, int x, int y, int width, int height) {
		return new MIButtonTech(txt, x, y, width, height);
	}

}
