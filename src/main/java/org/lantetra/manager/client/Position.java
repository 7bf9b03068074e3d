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
	 * Counts start calls minus stop calls, even when the list did not change.
	 */
	static public long timestamp = 0;
	
	public Position(int type) {
		super(type);
	}
	@Override
	public void start(){
		if(!checkers.contains(this))
			checkers.add(this);
		timestamp++;
	}
	/**
	 * Once the sample before last was OUTSIDE, this returns true on every later call without
	 * sampling again.
	 */
	public boolean check(double x, double y, double z){
		if(preState == OUTSIDE)
			return true;
		preState = state;
		state = inside(x, y, z) ? INSIDE : OUTSIDE;
		return false;
	}
	public boolean inside(double x, double y, double z){
		// Euclidean distance, with the radius inclusive. Centre (0,64,0), radius 5: point (3,64,4)
		// is at 5, so it is inside.
		return Math.sqrt((x - this.x) * (x - this.x) + (y - this.y) * (y - this.y) + (z - this.z) * (z - this.z)) <= radius;
	}
	public boolean isInside(){
		// True only on the sample where the state changed. Initially both states are 0, so it is
		// false.
		return preState != state;
	}

	@Override
	public void stop() {
		checkers.remove(this);
		timestamp--;	}

	@Override
	public int getType() {
		return Quest.POSITION;
	}

	@Override
	public String getParams() {
		return String.valueOf(x) + "," + y + "," + z
				 + "," + radius + "," + world;
	}
	@Override
	public void loadParams(String[] param) {
		// Same order as getParams. A non-numeric value throws NumberFormatException.
		x = Integer.valueOf(param[0]);
		y = Integer.valueOf(param[1]);
		z = Integer.valueOf(param[2]);
		radius = Integer.valueOf(param[3]);
		world = param[4];
	}
}
