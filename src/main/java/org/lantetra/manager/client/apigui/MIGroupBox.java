package org.lantetra.manager.client.apigui;

/** Bouton alternatif pour l'utilisation d'un {@link org.lantetra.manager.client.apigui.MIGroup} */
public class MIGroupBox extends MIButton {

	public MIGroupBox(String text, int x, int y, int width, int height) {
		super(null, 0, 0);
		throw new Error("Unresolved compilation problem: \n\tThe hierarchy of the type MIGroupBox is inconsistent\n");
	}
	
	public void check() {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void uncheck() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void check(boolean check) {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public boolean isCheck() {
		throw new Error("Unresolved compilation problem: \n");
	}

}
