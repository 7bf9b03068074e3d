/*
 * Player inventory that, on any change, notifies each Inventory in the static invs list and does
 * not call the base class's own change handling.
 */
package org.lantetra.manager.client;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntityPlayer;
import unnamed.InventoryPlayer;

public class MIInventoryPlayer extends InventoryPlayer
{
	public static List<Inventory> invs = new ArrayList<Inventory>();
	
	public MIInventoryPlayer(EntityPlayer entityPlayer)
	{
		super(entityPlayer);
	}
	
	@Override
	public void onInventoryChanged()
	{
		for(Inventory inv : invs)
		{
			inv.onInventoryChanged();
		}
	}
}
