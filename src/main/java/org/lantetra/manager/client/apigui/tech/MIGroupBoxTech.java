package org.lantetra.manager.client.apigui.tech;

import org.lantetra.manager.client.apigui.MIGroupBox;

/**
 * Group box counterpart of the Tech widgets; it adds no members of its own.
 */
public class MIGroupBoxTech extends MIGroupBox {

	public MIGroupBoxTech(String txt, int x, int y, int width, int height) {
		super(null, 0, 0, 0, 0);
		throw new Error("Unresolved compilation problems: \n\tThe hierarchy of the type MIGroupBoxTech is inconsistent\n\tResourceLocation cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n");
	}

}
