/* Stand-in for the game's button: position, size, text, enabled and visible; a press is a click inside it while enabled and visible. */
package unnamed;

public class GuiButton extends Gui
{
	public int id;
	public int xPosition;
	public int yPosition;
	public int width;
	public int height;
	public String displayString;
	public boolean enabled = true;
	public boolean visible = true;

	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		this.id = id;
		this.xPosition = x;
		this.yPosition = y;
		this.width = width;
		this.height = height;
		this.displayString = text;
	}

	public void drawButton(Minecraft mc, int mouseX, int mouseY)
	{
		if(visible)
		{
			drawCenteredString(mc.fontRenderer, displayString, xPosition + width / 2, yPosition + (height - 8) / 2, 0xE0E0E0);
		}
	}

	public boolean mousePressed(Minecraft mc, int mouseX, int mouseY)
	{
		return enabled && visible && mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
	}
}
