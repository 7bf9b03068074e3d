/*
 * Draws text as a widget: drawWidget splits it on new lines and draws each one a font height below
 * the last, offset by the parent's origin. With center set, each line is shifted left by half its
 * own width, so x marks its middle; with background set, a dark box sits behind each line. A
 * disabled label draws in colorDisable, the label handles no input, and a null text draws nothing.
 */
package org.lantetra.manager.client.apigui;

import org.lantetra.manager.client.MITranslate;

import unnamed.FontRenderer;
import unnamed.Gui;
import unnamed.Minecraft;

/**
 * A line of text, or several split on new lines; centred on x when center is set, and drawn over
 * a dark rectangle when background is set.
 */
public class MILabel extends Gui implements MIWidget {

	private static int currentId = 0;

	private String text;
	private int id = currentId++;
	private int x;
	private int y;
	private int width;
	private int height;
	private int color = 0xFFFFFF;
	/**
	 * Used in place of color whenever the label is disabled.
	 */
	private int colorDisable = -6250336;
	private boolean center;
	private boolean background;
	private boolean visible = true;
	private boolean enabled = true;

	public MILabel(String text, int x, int y) {
		this.text = text;
		this.x = x;
		this.y = y;
	}

	/**
	 * The text of a translation key; a label has no size of its own.
	 */
	public MILabel(MIScreen screen, int x, int y, int width, int height, String key) {
		// The screen, width and height are dropped, so the size stays 0 until setWidth and
		// setHeight are called.
		this(MITranslate.translate(key), x, y);
	}

	@Override
	public void drawWidget(int x, int y, int mouseX, int mouseY) {
		if (text == null)
			return;
		FontRenderer font = Minecraft.getMinecraft().fontRenderer;
		String[] lines = text.split("\n");
		for (int i = 0; i < lines.length; i++) {
			int left = x + this.x - (center ? font.getStringWidth(lines[i]) / 2 : 0);
			// Line i starts i font heights down; with a font height of 9, the third line (i = 2)
			// starts 18 below y.
			int top = y + this.y + i * font.FONT_HEIGHT;
			// The box reaches 2 pixels left, right and above the text and down to the next line's
			// top, so the boxes of stacked lines meet without overlapping.
			if (background)
				drawRect(left - 2, top - 2, left + font.getStringWidth(lines[i]) + 2, top + font.FONT_HEIGHT, 0xC0101010);
			// The colour is chosen on each draw, so setEnabledW shows at once.
			font.drawString(lines[i], left, top, enabled ? color : colorDisable);
		}
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setCenter(boolean center) {
		this.center = center;
	}

	public void setBackGround(boolean background) {
		this.background = background;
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
