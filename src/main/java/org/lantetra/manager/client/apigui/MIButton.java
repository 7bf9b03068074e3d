/*
 * A clickable button widget drawn from a shared button texture, with text coloured by its enabled
 * and hover state and an optional filled rectangle. Its position is relative to the gui that draws
 * it, so drawWidget, mouseClicked and mousePressed each take that gui's origin and add xPosition
 * and yPosition. A left click inside it, while it is enabled and visible, goes to the current
 * screen's actionPerformed, and guis such as MIButtonConfirm then ask their buttons through
 * actionPerformed whether the press was theirs. The no-argument colour setters copy their value
 * from the shared client configuration.
 */
package org.lantetra.manager.client.apigui;

import org.lantetra.manager.client.MIHandler;

import unnamed.FontRenderer;
import unnamed.GuiButton;
import unnamed.Minecraft;
import unnamed.ResourceLocation;

public class MIButton extends GuiButton implements MIWidget {
	
	protected static ResourceLocation imgDefault = new ResourceLocation("gui/button/button2.png");
	protected ResourceLocation resourceImage;
	
	/**
	 * Shared counter that gives each new button the next id; setId can overwrite it afterwards.
	 */
	private static int currentId = 0;
	
	private int color = 14737632;
	private boolean displayImage =  true;
	private int colorDisable = -6250336;
	private int colorHover = 16777120;
	/**
	 * Zero means no rectangle is drawn; any other value fills the button's bounds over the texture
	 * and under the text.
	 */
	private int colorRect;
	
	public MIButton(String txt, int x, int y) {
		this(txt, x, y, 200, 20);
	}
	public MIButton(String txt, int x, int y, int width, int height) {
		super(currentId++, x, y, width, height, txt);
	}
	/**
	 * Draws this button to the screen, at its place from the origin x, y of its gui.
	 */
	@Override
	public void drawWidget(int x, int y, int mouseX, int mouseY) {
		Minecraft mc = Minecraft.getMinecraft();
		FontRenderer font = mc.fontRenderer;
		int left = x + xPosition;
		int top = y + yPosition;
		// Bounds are half-open: with left 110 and width 100, hover covers x 110 to 209.
		boolean mouse = mouseX >= left && mouseY >= top && mouseX < left + width && mouseY < top + height;
		if(displayImage) {
			mc.renderEngine.bindTexture(resourceImage != null ? resourceImage : imgDefault);
			// Texture rows are 20 pixels apart from row 46, so this gives 46 when disabled, 66
			// when normal and 86 when hovered, matching getHoverState.
			int v = 46 + getHoverState(mouse) * 20;
			// Two halves keep both edges of the 200-wide texture for any width up to 200: for
			// width 100 the left half copies u 0 to 49 and the right half copies u 150 to 199.
			drawTexturedModalRect(left, top, 0, v, width / 2, height);
			drawTexturedModalRect(left + width / 2, top, 200 - width / 2, v, width / 2, height);
		}
		if(colorRect != 0)
			drawRect(left, top, left + width, top + height, colorRect);
		// Disabled wins over hover, so a disabled button under the mouse still uses colorDisable.
		int c = !enabled ? colorDisable : mouse ? colorHover : color;
		// Text is centred vertically as an 8-pixel line, so a height of 20 puts it at top + 6.
		if(displayString != null)
			drawCenteredString(font, displayString, left + width / 2, top + (height - 8) / 2, c);
	}
	public int getHoverState(boolean mouseOver) {
		return !enabled ? 0 : mouseOver ? 2 : 1;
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
		return id;
	}
	public void setId(int i) {
		id = i;
	}
	@Override
	public int getX() {
		return xPosition;
	}
	@Override
	public void setX(int i) {
		xPosition = i;
	}
	@Override
	public int getY() {
		return yPosition;
	}
	@Override
	public void setY(int i) {
		yPosition = i;
	}
	@Override
	public int getWidthW() {
		return width;
	}
	@Override
	public void setWidth(int i) {
		width = i;
	}
	@Override
	public int getHeight() {
		return height;
	}
	@Override
	public void setHeight(int i) {
		height = i;
	}
	public String getText() {
		return displayString;
	}
	public void setText(String newText) {
		displayString = newText;
	}
	@Override
	public boolean isEnabled() {
		return enabled;
	}
	@Override
	public void setEnabledW(boolean b) {
		enabled = b;
	}
	@Override
	public boolean isVisible() {
		return visible;
	}
	@Override
	public void setVisibleW(boolean b) {
		visible = b;
	}
	public void setFocused(boolean b) {
		
	}
	public void setMaxStringLength(int max) {
		
	}
	/**
	 * A left click on the button, while enabled and visible, is a press: the screen hands it to
	 * the actionPerformed of the gui it shows, at once, so a widget the press shows under the
	 * mouse is asked next.
	 */
	@Override
	public void mouseClicked(int posX, int posY, int mouseEvent, int x, int y) {
		if(mouseEvent == 0 && mousePressed(posX, posY, x, y))
			MIHandler.screen.actionPerformed(this);
	}
	/**
	 * Uses the same half-open bounds as drawWidget, but also requires enabled and visible, so
	 * hidden or disabled buttons never reach the screen.
	 */
	public boolean mousePressed(int posX, int posY, int x, int y) {
		return enabled && visible && posX >= x + xPosition && posY >= y + yPosition && posX < x + xPosition + width && posY < y + yPosition + height;
	}
	@Override
	public void keyTyped(char typedChar, int keyCode) {
		
	}
	/**
	 * True when the press is of this button.
	 */
	@Override
	public boolean actionPerformed(MIButton button) {
		return button == this && enabled;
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
	 * The config value is copied into the field, so call this again after the configuration
	 * changes.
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
