package org.lantetra.manager.client.apigui;

import org.lantetra.manager.client.MITranslate;

/**
 * One page of an {@link MITabPane}, with the button that selects it. show() runs each time the
 * pane selects the tab.
 */
public abstract class MITab extends MIGui {

	private MIButton button;
	/**
	 * The layout the skill tabs read: label column (lblWeight + 8), row (scrHeight) and row width
	 * (scrWidth), and the tab page; sized to fit the 307 by 120 area of an editor's tab pane.
	 */
	public int lblWeight = 27, scrHeight = 15, scrWidth = 300, pageHeight = 120, pageWidth = 300;

	public MITab(MIScreen screen, String txt) {
		super(screen);
		button = newButton(MITranslate.translate(txt), 0, 0, 30, 20);
	}

	protected MIButton newButton(String txt, int x, int y, int width, int height) {
		return new MIButton(txt, x, y, width, height);
	}

	public MIButton getButton() {
		return button;
	}

	public void setButton(MIButton button) {
		this.button = button;
	}

	public void show() {
	}
}
