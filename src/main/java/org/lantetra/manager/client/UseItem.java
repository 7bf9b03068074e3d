/*
 * Sends a tick whenever the player uses the configured item. start registers it in
 * MIPlayerController.useItem, whose sendUseItem calls check with each used stack, and stop removes
 * it. Its parameters are the item id and a name, which getParams writes back joined with
 * DELIMITER.
 */
package org.lantetra.manager.client;

import unnamed.Item;
import unnamed.ItemStack;

class UseItem extends Checker {
	public long timestamp;
	public int iditem;
	public String nameItem;
	public Item item;
	
	public UseItem(int id) {
		super(id);
	}
	@Override
	public int getType() {
		return MIChecker.USEITEM;
	}
	@Override
	public void start() {
		if(!MIPlayerController.useItem.contains(this))
			MIPlayerController.useItem.add(this);
	}

	@Override
	public void loadParams(String[] param) {
		iditem = Integer.valueOf(param[0]).intValue();
		// Item ids are stored with an offset of 5000, block ids without
		item = Item.getItemById(iditem > 5000 ? iditem - 5000 : iditem);
		nameItem = param[1];
	}
	@Override
	public String getParams() {
		return String.valueOf(iditem) + DELIMITER + nameItem;
	}
	public void check(ItemStack item) {
		if(item != null && item.getItem().equals(this.item))
			sendTick();
	}
	@Override
	public void stop() {
		MIPlayerController.useItem.remove(this);
	}


}
