package org.lantetra.manager.client.apigui.tech;

import org.lantetra.manager.client.apigui.MIButton;

import unnamed.ResourceLocation;

/**
 * Button type returned by every newButton override in this package, so a change here alters the
 * buttons of all Tech widgets at once.
 */
public class MIButtonTech extends MIButton {

	public MIButtonTech(String txt, int x, int y) {
		super(null, 0, 0);
		throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.util.ResourceLocation cannot be resolved\n\tThe hierarchy of the type MIButtonTech is inconsistent\n\tResourceLocation cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n");
	}

	public MIButtonTech(String txt, int x, int y, int width, int height) {
		super(null, 0, 0);
		throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.util.ResourceLocation cannot be resolved\n\tThe hierarchy of the type MIButtonTech is inconsistent\n\tResourceLocation cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n\tResourceLocation cannot be resolved to a type\n");
	}

	public static String pathImgTech = null;
	public static ResourceLocation imgTech = null;

}
