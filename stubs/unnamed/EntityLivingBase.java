/* Stand-in for the game's living entity. */
package unnamed;

public class EntityLivingBase extends Entity
{
	public float rotationYawHead;
	public int deathTime;

	public EntityLivingBase(World world)
	{
		super(world);
	}
}
