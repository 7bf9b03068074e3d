/* Stand-in for the game's world: its entities and players, its blocks by position and their metadata. */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World
{
	public final WorldProvider provider = new WorldProvider();
	public List<Entity> loadedEntityList = new ArrayList<Entity>();
	public List<EntityPlayer> playerEntities = new ArrayList<EntityPlayer>();
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final Map<String, Integer> metadata = new HashMap<String, Integer>();
	private final WorldInfo worldInfo = new WorldInfo("world");

	public WorldInfo getWorldInfo()
	{
		return worldInfo;
	}

	public Block getBlock(int x, int y, int z)
	{
		Block block = blocks.get(x + "," + y + "," + z);
		return block == null ? Block.air : block;
	}

	public int getBlockMetadata(int x, int y, int z)
	{
		Integer meta = metadata.get(x + "," + y + "," + z);
		return meta == null ? 0 : meta;
	}

	/**
	 * Unlike the game's world, this stub stores a block at any coordinates and always returns
	 * true, where the game refuses positions outside its height and horizontal limits.
	 */
	public boolean setBlock(int x, int y, int z, Block block, int meta)
	{
		blocks.put(x + "," + y + "," + z, block);
		metadata.put(x + "," + y + "," + z, meta);
		return true;
	}

	/** The game's entity update: dead entities leave the world. */
	public void updateEntities()
	{
		for(Entity entity : new ArrayList<Entity>(loadedEntityList))
		{
			if(entity.isDead)
			{
				loadedEntityList.remove(entity);
				playerEntities.remove(entity);
			}
		}
	}

	public boolean spawnEntityInWorld(Entity entity)
	{
		entity.worldObj = this;
		loadedEntityList.add(entity);
		if(entity instanceof EntityPlayer)
		{
			playerEntities.add((EntityPlayer) entity);
		}
		return true;
	}
}
