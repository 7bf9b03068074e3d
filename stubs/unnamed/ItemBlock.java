/* Stand-in for the game's item that places a block. */
package unnamed;

public class ItemBlock extends Item
{
	public final Block field_150939_a;

	public ItemBlock(Block block)
	{
		super(Block.getIdFromBlock(block));
		this.field_150939_a = block;
	}
}
