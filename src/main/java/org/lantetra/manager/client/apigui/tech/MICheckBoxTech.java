package org.lantetra.manager.client.apigui.tech;

import org.lantetra.manager.client.apigui.MICheckBox;

/**
 * Check box counterpart of the Tech widgets; it adds no members of its own.
 */
public class MICheckBoxTech extends MICheckBox {

	public MICheckBoxTech(int x, int y) {
		super(0, 0);
		throw new Error("Unresolved compilation problems: \n\tThe hierarchy of the type MICheckBoxTech is inconsistent\n\tResourceLocation cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n");
	}

}
