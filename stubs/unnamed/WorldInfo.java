/* Stand-in for the game's world info: the world's name. */
package unnamed;

public class WorldInfo
{
	private final String worldName;

	public WorldInfo(String worldName)
	{
		this.worldName = worldName;
	}

	public String getWorldName()
	{
		return worldName;
	}
}
