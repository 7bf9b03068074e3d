package org.lantetra.manager.client.apigui;

public interface MIWidget {
	/**
	 * Returns an int which must be unique to identify it.
	 *
	 * @return an int which must be unique to identify it.
	 */
	int getId();

	boolean isVisible();

	void setVisibleW(boolean b);

	void setEnabledW(boolean b);

	boolean isEnabled();

	int getX();

	void setX(int x);

	int getY();

	void setY(int y);

	void drawWidget(int x, int y, int mouseX, int mouseY);

	/**
	 * Returning true means the button was consumed. MITabPane then stops offering it to other
	 * tabs.
	 */
	boolean actionPerformed(MIButton button);

	void mouseClicked(int MX, int MY, int m, int x, int y);

	void keyTyped(char c, int i);

	void setColor(int p);

	int getColor();

	int getWidthW();

	void setWidth(int width);

	int getHeight();

	void setHeight(int height);
}
