/*
 * A button drawn from its own image at path, in one of two looks chosen by classicGUI. By default
 * it uses the custom look; otherwise it draws the standard button with the image over it.
 * drawWidget skips hidden buttons and works out the hover state, and each look then adds the gui
 * origin to the button's position itself.
 */
package org.lantetra.manager.client.apigui;

import unnamed.Minecraft;
import unnamed.ResourceLocation;

public class MIButtonImage extends MIButton {

	private String path;
	private boolean classicGUI;
	
	public MIButtonImage(String txt, int x, int y, String respath) {
		super(txt, x, y);
		path = respath;
	}

	public MIButtonImage(String txt, int x, int y, int width, int height, String respath) {
		super(txt, x, y, width, height);
		path = respath;
	}
	/**
	 * Draws this button to the screen.
	 */
	@Override
	public void drawWidget(int x, int y, int mouseX, int mouseY) {
		if(!isVisible())
			return;
		int left = x + getX();
		int top = y + getY();
		boolean mouse = mouseX >= left && mouseY >= top && mouseX < left + getWidthW() && mouseY < top + getHeight();
		if(classicGUI)
			drawClassicGUI(Minecraft.getMinecraft(), x, y, mouseX, mouseY, mouse);
		else
			drawWithCustomGui(Minecraft.getMinecraft(), x, y, mouseX, mouseY, mouse);
	}


	/**
	 * The game's button look, with the image drawn over it.
	 */
	void drawClassicGUI(Minecraft minecraft, int x, int y, int mx, int my, boolean mouse) {
		super.drawWidget(x, y, mx, my);
		// The image is drawn at full button size from texture corner 0,0, on top of the text the
		// standard look has just drawn.
		minecraft.renderEngine.bindTexture(new ResourceLocation(path));
		drawTexturedModalRect(x + getX(), y + getY(), 0, 0, getWidthW(), getHeight());
	}
	
	/**
	 * The image alone, its lower half when hovered, with the text centred over it.
	 */
	void drawWithCustomGui(Minecraft minecraft, int x, int y, int mx, int my, boolean mouse) {
		minecraft.renderEngine.bindTexture(new ResourceLocation(path));
		// The image holds the normal look in its top rows and the hovered look directly below it:
		// with a height of 20, hovering samples v 20 to 39.
		drawTexturedModalRect(x + getX(), y + getY(), 0, mouse ? getHeight() : 0, getWidthW(), getHeight());
		if(getText() != null)
			drawCenteredString(minecraft.fontRenderer, getText(), x + getX() + getWidthW() / 2, y + getY() + (getHeight() - 8) / 2, !isEnabled() ? getColorDisable() : mouse ? getColorHover() : getColor());
	}


	public boolean isClassicGUI() {
		return classicGUI;
	}


	public void setClassicGUI(boolean classicGUI) {
		this.classicGUI = classicGUI;
	}
	
}
