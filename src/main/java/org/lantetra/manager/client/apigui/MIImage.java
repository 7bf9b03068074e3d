/*
 * Draws one rectangle cut from a texture as a widget inside an MIGui. The parent passes its origin
 * to drawWidget, which binds the texture and draws at that origin plus the image's own x and y.
 * The image takes no clicks or keys and handles no buttons, so drawing is all it does; visible is
 * kept for the panel, which skips invisible widgets.
 */
package org.lantetra.manager.client.apigui;

import unnamed.Gui;
import unnamed.Minecraft;
import unnamed.ResourceLocation;

/**
 * Part of a texture: the rectangle at u, v of size width by height, drawn at x, y.
 */
public class MIImage extends Gui implements MIWidget {

	/**
	 * Shared by every MIImage: each new image takes the next id, but MILabel and MITextField keep
	 * their own counters starting at 0, so ids can repeat across widget kinds.
	 */
	private static int currentId = 0;

	private ResourceLocation resource;
	private int id = currentId++;
	private int x;
	private int y;
	private int u;
	private int v;
	private int width;
	private int height;
	private int color;
	private boolean visible = true;
	private boolean enabled = true;

	public MIImage(String path, int x, int y, int u, int v, int width, int height) {
		this.resource = new ResourceLocation(path);
		this.x = x;
		this.y = y;
		this.u = u;
		this.v = v;
		this.width = width;
		this.height = height;
	}

	/**
	 * Takes effect on the next draw, since the texture is bound again on each draw.
	 */
	public void setPath(String path) {
		resource = new ResourceLocation(path);
	}

	@Override
	public void drawWidget(int x, int y, int mouseX, int mouseY) {
		// Binding must come first, because drawTexturedModalRect draws from the bound texture; a
		// parent origin of (40, 20) and x, y of (5, 5) draw at (45, 25).
		Minecraft.getMinecraft().renderEngine.bindTexture(resource);
		drawTexturedModalRect(x + this.x, y + this.y, u, v, width, height);
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisibleW(boolean b) {
		visible = b;
	}

	@Override
	public void setEnabledW(boolean b) {
		// Stored only: drawing ignores it, so a disabled image looks the same.
		enabled = b;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public void setX(int x) {
		this.x = x;
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public void setY(int y) {
		this.y = y;
	}

	@Override
	public boolean actionPerformed(MIButton button) {
		return false;
	}

	@Override
	public void mouseClicked(int MX, int MY, int m, int x, int y) {
	}

	@Override
	public void keyTyped(char c, int i) {
	}

	@Override
	public void setColor(int p) {
		color = p;
	}

	@Override
	public int getColor() {
		return color;
	}

	@Override
	public int getWidthW() {
		return width;
	}

	@Override
	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void setHeight(int height) {
		this.height = height;
	}
}
