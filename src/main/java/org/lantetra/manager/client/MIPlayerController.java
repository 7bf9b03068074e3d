/*
 * Client player controller that delegates to the base controller and records block breaks and
 * placements into shared static lists. It also forwards each item use to every registered UseItem
 * checker. Breaks come from both onPlayerDamageBlock and onPlayerDestroyBlock, placements from a
 * successful right-click with a block item. In singleplayer no break or placement is recorded.
 */
package org.lantetra.manager.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Block;
import unnamed.Entity;
import unnamed.EntityClientPlayerMP;
import unnamed.EntityPlayer;
import unnamed.ItemBlock;
import unnamed.ItemStack;
import unnamed.Minecraft;
import unnamed.NetHandlerPlayClient;
import unnamed.PlayerControllerMP;
import unnamed.StatFileWriter;
import unnamed.Vec3;
import unnamed.World;

public class MIPlayerController extends PlayerControllerMP
{
	
	/**
	 * Collections.synchronizedList makes single add and remove calls synchronized, but iterating
	 * still requires holding the list's lock.
	 */
	static public List<BlockEvent> breaks = Collections.synchronizedList(new ArrayList());
	static public List<BlockEvent> places = Collections.synchronizedList(new ArrayList());
	static public List<BlockEvent> interacts = Collections.synchronizedList(new ArrayList());
	static public List<UseItem> useItem = Collections.synchronizedList(new ArrayList());
	private Minecraft mc;
	private NetHandlerPlayClient netClientHandler;

	public MIPlayerController(Minecraft minecraft,
			NetHandlerPlayClient client) {
		super(minecraft, client);
		mc = minecraft;
		netClientHandler = client;
	}
	public Block getBlock(int x, int y, int z)
	{
		return this.mc.theWorld.getBlock(x, y, z);
	}
	public void attackEntity(EntityPlayer player, Entity entity)
	{
		// Attacking entities is disabled.
	}
	/**
	 * True for a missing stack or one without tag data; any stack carrying a tag compound is not
	 * normal.
	 */
	static public boolean isNormalBook(ItemStack item){
		return  item == null
		|| item.getTagCompound() == null;
	}
	public boolean sendUseItem(EntityPlayer player, World world, ItemStack stack)
	{
		if(stack != null){
			// Copy, because a finished checker removes itself from the list
			for(UseItem checker : new ArrayList<UseItem>(useItem))
				checker.check(stack);
		}
		return super.sendUseItem(player, world, stack);
	}
	@Override
	public void onPlayerDamageBlock(int x, int y, int z, int side)
	{
		Block block = this.getBlock(x, y, z);
		// Block and metadata are read before the base call because afterwards the position may
		// already hold a different block.
		int meta = this.mc.theWorld.getBlockMetadata(x, y, z);
		// Example: with 3 entries here and a destroy adding a fourth during the base call, the
		// size is 4, not 3, so nothing more is added.
		int recorded = breaks.size();
		super.onPlayerDamageBlock(x, y, z, side);
		// Only a damage hit that actually changed the block counts as a break, and only once:
		// a break that onPlayerDestroyBlock has just recorded is not recorded again.
		if(block != this.getBlock(x, y, z) && breaks.size() == recorded && !this.mc.isSingleplayer()) {
			breaks.add(new BlockEvent(x, y, z, block, meta, Block.getIdFromBlock(block)));
		}
	}
	@Override
	public boolean onPlayerDestroyBlock(int x, int y, int z, int side)
	{
		Block block = this.getBlock(x, y, z);
		int meta = this.mc.theWorld.getBlockMetadata(x, y, z);
		boolean result = super.onPlayerDestroyBlock(x, y, z, side);
		// Only a destroy that succeeded records a break.
		if(result && !this.mc.isSingleplayer()) {
			breaks.add(new BlockEvent(x, y, z, block, meta, Block.getIdFromBlock(block)));
		}
		return result;
	}
	public boolean onPlayerRightClick(EntityPlayer player, World world, ItemStack stack, int x, int y, int z, int side, Vec3 hitVec)
	{
		boolean result = super.onPlayerRightClick(player, world, stack, x, y, z, side, hitVec);
		// Only a successful click with an ItemBlock whose field_150939_a is set counts as a
		// placement. For example, clicking side 1 at y=64 records the block at y=65.
		if(result && stack != null && stack.getItem() instanceof ItemBlock
				&& ((ItemBlock) stack.getItem()).field_150939_a != null){
			// Move to the position next to the clicked side, where the block was placed
			if (side == 0)
				--y;

			if (side == 1)
				++y;

			if (side == 2)
				--z;

			if (side == 3)
				++z;

			if (side == 4)
				--x;

			if (side == 5)
				++x;
			
			if(!mc.isSingleplayer()){
				Block block = ((ItemBlock) stack.getItem()).field_150939_a;
				// The stack's damage value is recorded as the placed block's metadata.
				places.add(new BlockEvent(x, y, z, block, stack.getItemDamage(), Block.getIdFromBlock(block)));
			}
		}
		// Runs after every right-click, whether or not it succeeded.
		this.syncCurrentPlayItem();
		return result;
	}
	/**
	 * Builds the client player through MIBuilder, passing the stored Minecraft instance and
	 * network handler.
	 */
	public EntityClientPlayerMP func_147493_a(World world, StatFileWriter writer)
	{
		return MIBuilder.newMIClientPlayer(mc, world, mc.getSession(), netClientHandler, writer);
	}

}
