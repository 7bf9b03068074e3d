/*
 * A string-based double page whose page lists and buttons are MIPageListTech and MIButtonTech
 * instances. Both constructors forward to MIDoublePage unchanged. Overriding the two factory hooks
 * is what makes every button here use MIButtonTech's cached image.
 */
package org.lantetra.manager.client.apigui.tech;

import java.util.List;

import org.lantetra.manager.client.apigui.IDoublePage;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIDoublePage;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;

public class MIDoublePageTech extends MIDoublePage{

	public MIDoublePageTech(MIScreen screen, List<String> left, List<String> right, String title, int nbLine, int x, int y, int widthLine) {
		super(screen, left, right, title, nbLine, x, y, widthLine);
	}

	public MIDoublePageTech(MIScreen screen, IDoublePage doublepage, List<String> left, List<String> right, String title, int nbLine, int x, int y, int widthLine) {
		super(screen, doublepage, left, right, title, nbLine, x, y, widthLine);
	}
	
	/**
	 * Forwards the line count and geometry as given; the list this returns builds its buttons as
	 * MIButtonTech too.
	 */
	@Override
	public MIPageList newPageList(int nbLine, int x, int y, int widthLine, int heightLine) {
		return new MIPageListTech(nbLine, x, y, widthLine, heightLine);
	}

	/**
	 * Returns an MIButtonTech with the given label and bounds, sharing its static image.
	 */
	@Override
	public MIButton newButton(String txt, int x, int y, int width, int height) {
		return new MIButtonTech(txt, x, y, width, height);
	}
	
}
