/* Stand-in for the game's player inventory: its slots, and the change hook. */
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

	public void onInventoryChanged() {}
}
