/* Stand-in for the game's block registry: each id names one block; id 0 is air. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Block
{
	private static final Map<Integer, Block> blockRegistry = new HashMap<Integer, Block>();
	public static final Block air = getBlockById(0);
	private final int id;

	private Block(int id)
	{
		this.id = id;
		blockRegistry.put(id, this);
	}

	public static Block getBlockById(int id)
	{
		Block block = blockRegistry.get(id);
		return block != null ? block : new Block(id);
	}

	public static int getIdFromBlock(Block block)
	{
		return block == null ? 0 : block.id;
	}
}
