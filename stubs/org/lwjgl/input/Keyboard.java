/* Stand-in for the game's LWJGL 2 keyboard: the key codes the program names, and getKeyIndex over the key names. */
package org.lwjgl.input;

import java.util.HashMap;
import java.util.Map;

public class Keyboard
{
	public static final int KEY_NONE = 0;
	public static final int KEY_ESCAPE = 1;
	public static final int KEY_BACK = 14;
	public static final int KEY_RETURN = 28;
	public static final int KEY_I = 23;
	public static final int KEY_O = 24;
	public static final int KEY_F = 33;

	private static final Map<String, Integer> indexes = new HashMap<String, Integer>();

	static
	{
		String[] rows = {"1234567890", "QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};
		int[] starts = {2, 16, 30, 44};
		for(int r = 0; r < rows.length; r++)
		{
			for(int i = 0; i < rows[r].length(); i++)
			{
				name(starts[r] + i, String.valueOf(rows[r].charAt(i)));
			}
		}
		name(KEY_ESCAPE, "ESCAPE");
		name(KEY_BACK, "BACK");
		name(KEY_RETURN, "RETURN");
		name(57, "SPACE");
	}

	private static void name(int key, String name)
	{
		indexes.put(name, key);
	}

	/** The key code of a key name, KEY_NONE when the name is unknown. */
	public static int getKeyIndex(String keyName)
	{
		Integer key = indexes.get(keyName);
		return key == null ? KEY_NONE : key;
	}
}
