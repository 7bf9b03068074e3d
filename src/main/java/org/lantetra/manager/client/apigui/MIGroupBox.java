package org.lantetra.manager.client.apigui;

/** Bouton alternatif pour l'utilisation d'un {@link org.lantetra.manager.client.apigui.MIGroup} */
public class MIGroupBox extends MIButton {

	/**
	 * Checked is disabled, as MIGroup marks its selected widget, so a group and its boxes agree.
	 */
	public MIGroupBox(String text, int x, int y, int width, int height) {
		super(text, x, y, width, height);
	}
	
	public void check() {
		setEnabledW(false);
	}
	
	public void uncheck() {
		setEnabledW(true);
	}

	public void check(boolean check) {
		setEnabledW(!check);
	}
	
	public boolean isCheck() {
		return !isEnabled();
	}

}
