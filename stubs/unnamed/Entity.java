/* Stand-in for the game's entity: id, world, position, last tick position, rotation and size. */
package unnamed;

public class Entity
{
	private static int nextEntityId;
	private int entityId = nextEntityId++;
	public World worldObj;
	public double posX;
	public double posY;
	public double posZ;
	public double lastTickPosX;
	public double lastTickPosY;
	public double lastTickPosZ;
	public float rotationYaw;
	public float rotationPitch;
	public float height = 1.8f;
	public boolean isDead;
	public Entity riddenByEntity;
	public Entity ridingEntity;

	public Entity(World world)
	{
		this.worldObj = world;
	}

	public int getEntityId()
	{
		return entityId;
	}

	public void setEntityId(int id)
	{
		this.entityId = id;
	}

	public void setDead()
	{
		isDead = true;
	}

	/**
	 * Only the position is set here; the game's entity also moves its bounding box there.
	 */
	public void setPosition(double x, double y, double z)
	{
		posX = x;
		posY = y;
		posZ = z;
	}

	public void copyLocationAndAnglesFrom(Entity entity)
	{
		setPosition(entity.posX, entity.posY, entity.posZ);
		lastTickPosX = posX;
		lastTickPosY = posY;
		lastTickPosZ = posZ;
		rotationYaw = entity.rotationYaw;
		rotationPitch = entity.rotationPitch;
	}

	/** One tick: the last position is kept. */
	public void onUpdate()
	{
		lastTickPosX = posX;
		lastTickPosY = posY;
		lastTickPosZ = posZ;
	}

	public float getDistanceToEntity(Entity entity)
	{
		double x = posX - entity.posX, y = posY - entity.posY, z = posZ - entity.posZ;
		return (float) Math.sqrt(x * x + y * y + z * z);
	}
}
