/* Stand-in for the game's translator: a table of keys and texts, filled by addTranslate when loaded; an unknown key gives itself back. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StringTranslate
{
	public static StringTranslate instance = new StringTranslate();
	private final Map<String, String> table = new HashMap<String, String>();

	/** (Re)loads the table, as the game does at start and when the language changes. */
	public void reload()
	{
		table.clear();
		addTranslate(table);
	}

	/** Fills the table; the game's own texts are not part of this stand-in. */
	public void addTranslate(Map table) {}

	public String translateKey(String key)
	{
		String text = table.get(key);
		return text == null ? key : text;
	}
}
