package org.lantetra.manager.client.apigui;

import unnamed.Minecraft;
import unnamed.ResourceLocation;

/**
 * Clickable widget with text, state colours and an optional image.
 */
public class MIButton implements MIWidget {
	
	/**
	 * Static, so all buttons share one default image resource.
	 */
	protected static ResourceLocation imgDefault = new ResourceLocation("gui/button/button2.png");
	protected ResourceLocation resourceImage;
	
	private static int currentId = 0;
	
	private int color = 14737632;
	private boolean displayImage =  true;
	private int colorDisable = -6250336;
	private int colorHover = 16777120;
	/**
	 * Has no default, so it stays 0 until a setter runs.
	 */
	private int colorRect;
	
	public MIButton(String txt, int x, int y) {
		
	}
	public MIButton(String txt, int x, int y, int width, int height) {
		
	}
	/**
	 * Draws this button to the screen.
	 */
	@Override
	public void drawWidget(int partialTicks, int mouseX, int mouseY, int flags) {
		
	}
	public int getHoverState(boolean mouseOver) {
		return 0;
	}
	public void mouseDragged(Minecraft game, int x, int y) {
		
	}
	public void mouseReleased(int x, int y) {
		
	}
	public int getColorRect() {
		return colorRect;
	}
	public void setColorRect(int colorRect) {
		this.colorRect = colorRect;
	}
	@Override
	public int getId() {
		return 0;
	}
	public void setId(int i) {
		
	}
	@Override
	public int getX() {
		return 0;
	}
	@Override
	public void setX(int i) {
		
	}
	@Override
	public int getY() {
		return 0;
	}
	@Override
	public void setY(int i) {
		
	}
	@Override
	public int getWidthW() {
		return 0;
	}
	@Override
	public void setWidth(int i) {
		
	}
	@Override
	public int getHeight() {
		return 0;
	}
	@Override
	public void setHeight(int i) {
		
	}
	public String getText() {
		return null;
	}
	public void setText(String newText) {
		
	}
	@Override
	public boolean isEnabled() {
		return false;
	}
	@Override
	public void setEnabledW(boolean b) {
		
	}
	@Override
	public boolean isVisible() {
		return false;
	}
	@Override
	public void setVisibleW(boolean b) {
		
	}
	public void setFocused(boolean b) {
		
	}
	public void setMaxStringLength(int max) {
		
	}
	@Override
	public void mouseClicked(int posX, int posY, int mouseEvent, int event, int timeSinceLastClick) {
		
	}
	public boolean mousePressed(int posX, int posY, int mouseEvent, int event) {
		return false;
	}
	@Override
	public void keyTyped(char typedChar, int keyCode) {
		
	}
	@Override
	public boolean actionPerformed(MIButton button) {
		return false;
	}
	@Override
	public void setColor(int color) {
		this.color = color;
	}
	@Override
	public int getColor() {
		return color;
	}
	public boolean isDisplayImage() {
		return displayImage;
	}
	public void setDisplayImage(boolean displayImage) {
		this.displayImage = displayImage;
	}
	public int getColorDisable() {
		return colorDisable;
	}
	public void setColorDisable(int colorDisable) {
		this.colorDisable = colorDisable;
	}
	public int getColorHover() {
		return colorHover;
	}
	public void setColorHover(int colorHover) {
		this.colorHover = colorHover;
	}
	/**
	 * The argument-free setters reload a colour from the client config when called. A later config
	 * change reaches a button only through another call.
	 */
	public void setColor() {
		color = MIManager.configClientManager.getAccess().getConfigs().color;
	}
	public void setColorDisable() {
		this.colorDisable = MIManager.configClientManager.getAccess().getConfigs().colorDisable;
	}
	public void setColorHover() {
		this.colorHover = MIManager.configClientManager.getAccess().getConfigs().colorHover;
	}
	public void setColorRect() {
		this.colorRect = MIManager.configClientManager.getAccess().getConfigs().colorRect;
	}
}
