/* Stand-in for the game's achievement: what its toast shows, a title, a description and an item. */
package unnamed;

public class Achievement
{
	public final String statId;
	public final String title;
	public final String description;
	public final ItemStack theItemStack;

	public Achievement(String statId, String title, String description, Item icon)
	{
		this.statId = statId;
		this.title = title;
		this.description = description;
		this.theItemStack = icon == null ? null : new ItemStack(icon);
	}
}
