package org.lantetra.manager.client.apigui;

/**
 * One page of an {@link MITabPane}, with the button that selects it. show() runs each time the
 * pane selects the tab.
 */
public abstract class MITab extends MIGui {

	private MIButton button;

	public MITab(MIScreen screen, String txt) {
		super(screen);
		button = newButton(txt, 0, 0, 30, 20);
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
