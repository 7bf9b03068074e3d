package org.lantetra.manager.client.apigui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A panel of widgets shown by an {@link MIScreen}, or nested in another MIGui. Widgets are placed
 * relative to the panel: drawGui and mouseClicked take the origin of the parent, and the panel
 * adds its own x and y for its widgets. A press of one of its buttons reaches the actionPerformed
 * of the gui the screen shows, which asks its widgets in turn.
 */
public abstract class MIGui implements MIWidget {

	public MIScreen screen;
	public int x;
	public int y;
	public int width;
	public int height;
	public List<MIWidget> widgets = new ArrayList<MIWidget>();
	/**
	 * True while the screen shows this gui through display.
	 */
	public boolean isDisplayed;
	private boolean visible = true;
	private boolean enabled = true;
	private int id;
	private int color;

	public MIGui(MIScreen screen) {
		this.screen = screen;
	}

	public abstract void load();

	public void save() {
	}

	/**
	 * True when the button is one of this gui's and was handled; a gui handles none of its own.
	 */
	public boolean actionPerformed(MIButton button) {
		return false;
	}

	public void addWidgets(MIWidget... widgets) {
		Collections.addAll(this.widgets, widgets);
	}

	public void removeWidgets(MIWidget... widgets) {
		this.widgets.removeAll(Arrays.asList(widgets));
	}

	public void removeAllWidgets() {
		widgets.clear();
	}

	/**
	 * Draws the visible widgets; x and y are the origin of the parent.
	 */
	public void drawGui(int x, int y, int mouseX, int mouseY) {
		for (MIWidget w : new ArrayList<MIWidget>(widgets)) {
			if (w.isVisible())
				w.drawWidget(x + this.x, y + this.y, mouseX, mouseY);
		}
	}

	@Override
	public void drawWidget(int x, int y, int mouseX, int mouseY) {
		drawGui(x, y, mouseX, mouseY);
	}

	@Override
	public void keyTyped(char c, int key) {
		for (MIWidget w : new ArrayList<MIWidget>(widgets)) {
			if (w.isVisible())
				w.keyTyped(c, key);
		}
	}

	/**
	 * Hands a click to the visible widgets; x and y are the origin of the parent.
	 */
	@Override
	public void mouseClicked(int mouseX, int mouseY, int button, int x, int y) {
		for (MIWidget w : new ArrayList<MIWidget>(widgets)) {
			if (w.isVisible())
				w.mouseClicked(mouseX, mouseY, button, x + this.x, y + this.y);
		}
	}

	@Override
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Enables or disables the gui and every widget in it.
	 */
	@Override
	public void setEnabledW(boolean b) {
		enabled = b;
		for (MIWidget w : widgets)
			w.setEnabledW(b);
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
	public void setColor(int color) {
		this.color = color;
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
