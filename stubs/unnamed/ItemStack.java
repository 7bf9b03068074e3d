/* Stand-in for the game's item stack: an item, a count, a damage value, a tag and the name it was given. */
package unnamed;

public class ItemStack
{
	private final Item item;
	public int stackSize;
	private int itemDamage;
	private Object tagCompound;
	private String displayName = "";

	public ItemStack(Item item)
	{
		this(item, 1, 0);
	}

	public ItemStack(Item item, int count, int damage)
	{
		this.item = item;
		this.stackSize = count;
		this.itemDamage = damage;
	}

	public Item getItem()
	{
		return item;
	}

	public int getItemDamage()
	{
		return itemDamage;
	}

	public Object getTagCompound()
	{
		return tagCompound;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public ItemStack setStackDisplayName(String name)
	{
		displayName = name;
		return this;
	}
}
