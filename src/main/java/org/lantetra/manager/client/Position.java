package org.lantetra.manager.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class Position extends Checker {
	
	public static final int INSIDE = 1;
	public static final int OUTSIDE = 2;

	static public List<Position> checkers = Collections.synchronizedList(new ArrayList());
	private String world;
	private int x;
	private int y;
	private int z;
	private int radius;
	private int state;
	private int preState;
	/**
	 * Time in milliseconds before which MIChecker.checkPosition does not test the checkers again.
	 */
	static public long timestamp = 0;
	
	public Position(int id) {
		super(id);
	}
	@Override
	public void start(){
		if(!checkers.contains(this))
			checkers.add(this);
	}
	/**
	 * Samples the player's position; true when the state changed (the first sample always does).
	 */
	public boolean check(double x, double y, double z){
		preState = state;
		state = inside(x, y, z) ? INSIDE : OUTSIDE;
		return preState != state;
	}
	public boolean inside(double x, double y, double z){
		// Euclidean distance, with the radius inclusive. Centre (0,64,0), radius 5: point (3,64,4)
		// is at 5, so it is inside.
		return Math.sqrt((x - this.x) * (x - this.x) + (y - this.y) * (y - this.y) + (z - this.z) * (z - this.z)) <= radius;
	}
	public boolean isInside(){
		return state == INSIDE;
	}

	@Override
	public void stop() {
		checkers.remove(this);
	}

	@Override
	public int getType() {
		return MIChecker.POSITION;
	}

	/**
	 * The state reported to the server, INSIDE or OUTSIDE.
	 */
	@Override
	public String getParams() {
		return String.valueOf(state);
	}
	@Override
	public void loadParams(String[] param) {
		// The server's order: world;x;y;z;radius. A non-numeric value throws NumberFormatException.
		world = param[0];
		x = Integer.valueOf(param[1]);
		y = Integer.valueOf(param[2]);
		z = Integer.valueOf(param[3]);
		radius = Integer.valueOf(param[4]);
	}
}
