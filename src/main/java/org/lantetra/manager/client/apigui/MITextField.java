package org.lantetra.manager.client.apigui;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

import unnamed.FontRenderer;
import unnamed.GuiTextField;
import unnamed.Minecraft;

/**
 * The game's text field as a widget. A multi-line field takes Enter as a new line and draws its
 * text wrapped to its width; a disabled field shows its text but takes no typing.
 */
public class MITextField extends GuiTextField implements MIWidget {

	private static int currentId = 0;

	private int id = currentId++;
	private int color = 0xE0E0E0;
	private int colorDisable = 0x707070;
	private boolean enabled = true;
	private boolean multiLine;
	/**
	 * Draws the text alone, without the box behind it.
	 */
	private boolean disableDraw;

	public MITextField(String text, int x, int y, int width, int height) {
		super(Minecraft.getMinecraft().fontRenderer, x, y, width, height);
		setText(text);
	}

	/**
	 * An empty field one line of text high: the heights the skill tabs compute are not sizes here.
	 */
	public MITextField(MIScreen screen, int x, int y, int width, int height) {
		this("", x, y, width, 14);
	}

	@Override
	public void drawWidget(int x, int y, int mouseX, int mouseY) {
		FontRenderer font = Minecraft.getMinecraft().fontRenderer;
		int left = x + xPosition;
		int top = y + yPosition;
		if (!disableDraw) {
			drawRect(left - 1, top - 1, left + width + 1, top + height + 1, -6250336);
			drawRect(left, top, left + width, top + height, -16777216);
		}
		int c = enabled ? color : colorDisable;
		if (!multiLine) {
			font.drawString(getText(), left + 4, top + (height - 8) / 2, c);
			return;
		}
		List<String> lines = getLines(font);
		for (int i = 0; i < lines.size() && (i + 1) * font.FONT_HEIGHT <= height - 4; i++) {
			font.drawString(lines.get(i), left + 4, top + 4 + i * font.FONT_HEIGHT, c);
		}
	}

	/**
	 * The text split on new lines, each wrapped at word ends to the width of the field.
	 */
	public List<String> getLines(FontRenderer font) {
		List<String> lines = new ArrayList<String>();
		for (String par : getText().split("\n", -1)) {
			String line = "";
			for (String word : par.split(" ", -1)) {
				String next = line.isEmpty() ? word : line + " " + word;
				if (!line.isEmpty() && font.getStringWidth(next) > width - 8) {
					lines.add(line);
					next = word;
				}
				line = next;
			}
			lines.add(line);
		}
		return lines;
	}

	@Override
	public void keyTyped(char c, int i) {
		if (!enabled || !isFocused())
			return;
		if (multiLine && i == Keyboard.KEY_RETURN) {
			if (getText().length() < getMaxStringLength())
				setText(getText() + "\n");
			return;
		}
		textboxKeyTyped(c, i);
	}

	@Override
	public void mouseClicked(int MX, int MY, int m, int x, int y) {
		super.mouseClicked(MX - x, MY - y, m);
	}

	public void setMultiLine(boolean multiLine) {
		this.multiLine = multiLine;
	}

	public void setDisableDraw(boolean disableDraw) {
		this.disableDraw = disableDraw;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public boolean isVisible() {
		return getVisible();
	}

	@Override
	public void setVisibleW(boolean b) {
		setVisible(b);
	}

	@Override
	public void setEnabledW(boolean b) {
		enabled = b;
		setEnabled(b);
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public int getX() {
		return xPosition;
	}

	@Override
	public void setX(int x) {
		xPosition = x;
	}

	@Override
	public int getY() {
		return yPosition;
	}

	@Override
	public void setY(int y) {
		yPosition = y;
	}

	@Override
	public boolean actionPerformed(MIButton button) {
		return false;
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
