/*
 * A tab pane page that builds its page list as an MIPageListTech, so the list buttons are
 * MIButtonTech.
 */
package org.lantetra.manager.client.apigui.tech;

import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MITabPanePage;

public class MITabPanePageTech extends MITabPanePage {

	public MITabPanePageTech(int nbline, int x, int y, int widthLine, int heightLine) {
		super(nbline, x, y, widthLine, heightLine);
	}

	/**
	 * Passes the line count and geometry unchanged; the returned list builds its buttons as
	 * MIButtonTech.
	 */
	@Override
	public MIPageList newMIPageList(int nbline, int x, int y, int widthLine, int heightLine) {
		return new MIPageListTech(nbline, x, y, widthLine, heightLine);
	}

}
