/* Stand-in for the game's other player on a server. */
package unnamed;

public class EntityOtherPlayerMP extends EntityPlayer
{
	public static final ResourceLocation locationStevePng = new ResourceLocation("textures/entity/steve.png");

	public EntityOtherPlayerMP(World world, GameProfile profile)
	{
		super(world, profile);
	}

	public ResourceLocation getLocationSkin()
	{
		return locationStevePng;
	}
}
