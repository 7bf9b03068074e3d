/*
 * Checker of type 0 for a position callback: the state parsed from the first parameter picks
 * whether each tick calls inside or outside.
 */
package org.lantetra.manager.checker;

import org.lantetra.manager.MiniChecker;

public class Position extends CheckerClient
{
	public static final int INSIDE = 1;
	public static final int OUTSIDE = 2;
	
	/**
	 * Starts at 0, so tick calls nothing until loadParams sets INSIDE or OUTSIDE.
	 */
	private int state;
	private MiniChecker.ICheckerPosition cp;
	
	public Position(MiniChecker.ICheckerPlayer p, MiniChecker.ICheckerPosition cp) {
		super(p, cp);
		this.cp = cp;
	}	
	
	@Override
	public void tick() {
		if(state == Position.INSIDE) {
			cp.inside();
		}
		else if(state == Position.OUTSIDE) {
			cp.outside();
		}
	}

	@Override
	public int getType() {
		return 0;
	}
	
	@Override
	public String getParams() {
		return cp.getWorld() + ";" + cp.getX() + ";" + cp.getY() + ";" + cp.getZ() + ";" + cp.getRadius();
	}

	@Override
	public void loadParams(String[] params) {
		// A non-numeric first field makes Integer.valueOf throw NumberFormatException.
		state = Integer.valueOf(params[0]);
	}
}
