/* Stand-in for the game's player controller: block breaks and places change the world; it makes the game's player. */
package unnamed;

public class PlayerControllerMP
{
	private final Minecraft mc;
	private final NetHandlerPlayClient netHandler;

	public PlayerControllerMP(Minecraft mc, NetHandlerPlayClient netHandler)
	{
		this.mc = mc;
		this.netHandler = netHandler;
	}

	public void onPlayerDamageBlock(int x, int y, int z, int side)
	{
		// Breaks the block at once here; outside creative mode, the game's controller builds up
		// damage over ticks first.
		onPlayerDestroyBlock(x, y, z, side);
	}

	public boolean onPlayerDestroyBlock(int x, int y, int z, int side)
	{
		return mc.theWorld.setBlock(x, y, z, Block.air, 0);
	}

	public boolean onPlayerRightClick(EntityPlayer player, World world, ItemStack stack, int x, int y, int z, int side, Vec3 hitVec)
	{
		if(stack == null || !(stack.getItem() instanceof ItemBlock)) return false;
		int[][] offsets = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
		int[] o = offsets[side];
		return world.setBlock(x + o[0], y + o[1], z + o[2], ((ItemBlock) stack.getItem()).field_150939_a, stack.getItemDamage());
	}

	public boolean sendUseItem(EntityPlayer player, World world, ItemStack stack)
	{
		return stack != null;
	}

	public void attackEntity(EntityPlayer player, Entity entity) {}

	public void syncCurrentPlayItem() {}

	public EntityClientPlayerMP func_147493_a(World world, StatFileWriter statWriter)
	{
		return new EntityClientPlayerMP(mc, world, mc.getSession(), netHandler, statWriter);
	}
}
