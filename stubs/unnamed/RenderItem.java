/* Stand-in for the game's item renderer: it keeps each item stack drawn in a GUI (x, y, stack) and draws nothing. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RenderItem
{
	/** One item stack drawn. */
	public static class Drawn
	{
		public final int x;
		public final int y;
		public final ItemStack stack;

		Drawn(int x, int y, ItemStack stack)
		{
			this.x = x;
			this.y = y;
			this.stack = stack;
		}
	}

	public final List<Drawn> drawn = new ArrayList<Drawn>();

	public void renderItemAndEffectIntoGUI(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y)
	{
		drawn.add(new Drawn(x, y, stack));
	}
}
