/*
 * Wraps a block-event callback as a checker of type 1: each tick runs the callback's event, and
 * getParams joins its eight fields with semicolons.
 */
package org.lantetra.manager.checker;

import org.lantetra.manager.MiniChecker;

public class BlockEvent extends CheckerClient
{
	private MiniChecker.ICheckerBlockEvent cb;
	
	public BlockEvent(MiniChecker.ICheckerPlayer p, MiniChecker.ICheckerBlockEvent cb) {
		super(p, cb);
		this.cb = cb;
	}
	
	@Override
	public void tick() {
		cb.event();
	}
	
	@Override
	public int getType() {
		return 1;
	}
	
	@Override
	public String getParams() {
		return cb.getTypeEvent() + ";" + cb.getIdMat() + ";" + cb.getData() + ";" + cb.getCancelled() + ";"
		       + cb.getWorld() + ";" + cb.getX() + ";" + cb.getY() + ";" + cb.getZ();
	}
	
	/**
	 * Parameters sent back to this checker are ignored.
	 */
	@Override
	public void loadParams(String[] params) {}
}
