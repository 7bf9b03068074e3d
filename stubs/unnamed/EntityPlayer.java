/* Stand-in for the game's player: its profile and inventory. */
package unnamed;

public class EntityPlayer extends EntityLivingBase
{
	private final GameProfile gameProfile;
	public InventoryPlayer inventory = new InventoryPlayer(this);

	public EntityPlayer(World world, GameProfile profile)
	{
		super(world);
		this.gameProfile = profile;
	}

	public GameProfile getGameProfile()
	{
		return gameProfile;
	}

	public String getCommandSenderName()
	{
		return gameProfile.getName();
	}
}
