/* Stand-in for the game's item registry: each id names one item. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Item
{
	private static final Map<Integer, Item> itemRegistry = new HashMap<Integer, Item>();
	private final int id;

	protected Item(int id)
	{
		this.id = id;
		itemRegistry.put(id, this);
	}

	/** The item of that id; the game has items for ids 1 to 31999 only. */
	public static Item getItemById(int id)
	{
		if(id <= 0 || id >= 32000) return null;
		Item item = itemRegistry.get(id);
		return item != null ? item : new Item(id);
	}

	public static int getIdFromItem(Item item)
	{
		return item == null ? 0 : item.id;
	}
}
