/* Stand-in for the game's drawing base of screens and buttons: rectangles and textures draw nothing; strings go to the font renderer. */
package unnamed;

public class Gui
{
	public static void drawRect(int left, int top, int right, int bottom, int color) {}

	protected void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor) {}

	public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {}

	public void drawString(FontRenderer font, String text, int x, int y, int color)
	{
		font.drawString(text, x, y, color);
	}

	public void drawCenteredString(FontRenderer font, String text, int x, int y, int color)
	{
		font.drawString(text, x - font.getStringWidth(text) / 2, y, color);
	}
}
