/* Stand-in for the game's client world. */
package unnamed;

public class WorldClient extends World
{
	public void addEntityToWorld(int id, Entity entity)
	{
		entity.setEntityId(id);
		spawnEntityInWorld(entity);
	}
}
