/* Stand-in for the game's player inventory: its slots, the held one, and the change hook. */
package unnamed;

public class InventoryPlayer
{
	public ItemStack[] mainInventory = new ItemStack[36];
	public int currentItem;
	public EntityPlayer player;

	public InventoryPlayer(EntityPlayer player)
	{
		this.player = player;
	}

	public void setInventorySlotContents(int slot, ItemStack stack)
	{
		mainInventory[slot] = stack;
		onInventoryChanged();
	}

	/** The stack in the hotbar slot selected, or null. */
	public ItemStack getCurrentItem()
	{
		return currentItem >= 0 && currentItem < 9 ? mainInventory[currentItem] : null;
	}

	public void onInventoryChanged() {}
}
