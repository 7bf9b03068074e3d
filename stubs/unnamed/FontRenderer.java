/* Stand-in for the game's font renderer: it keeps each string drawn (x, y, text) and measures with a fixed width per character. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
	/** One string drawn. */
	public static class Drawn
	{
		public final int x;
		public final int y;
		public final String text;

		Drawn(int x, int y, String text)
		{
			this.x = x;
			this.y = y;
			this.text = text;
		}
	}

	public static final int CHAR_WIDTH = 6;
	public int FONT_HEIGHT = 9;
	public final List<Drawn> drawn = new ArrayList<Drawn>();

	public int drawString(String text, int x, int y, int color)
	{
		drawn.add(new Drawn(x, y, text));
		return x + getStringWidth(text);
	}

	public int getStringWidth(String text)
	{
		return text == null ? 0 : text.length() * CHAR_WIDTH;
	}

	/** The texts drawn since the last clear, in order. */
	public List<String> texts()
	{
		List<String> texts = new ArrayList<String>();
		for(Drawn d : drawn) texts.add(d.text);
		return texts;
	}
}
