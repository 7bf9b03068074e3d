/*
 * Turns the player's position into a cell on a 64-block grid, checking at most once every two
 * seconds. When the cell differs from the last one reported, or while login is set, check calls
 * send. send triggers the single CHUNKPOSITION action, whose sendWrite writes the login flag, the
 * previous world and cell, and then the current world and cell.
 */
package org.lantetra.quest.client.command;

import java.io.IOException;

import org.lantetra.manager.client.MIHandler;
import org.lantetra.manager.client.command.AbsMiniCommand;

public class CmdChunkPosition extends AbsMiniCommand {
	class CHUNKPOSITION extends AbsMiniCommandAction {
		CHUNKPOSITION() {
		}
		public int getId() { return 0; }
		public AbsMiniCommandAction clone() { return new CHUNKPOSITION(); }
		
		public void initSend() {}
		public void sendWrite() throws IOException {
			write(login);
			write(preworld);
			write(prexchunk);
			write(prezchunk);
			write(MIHandler.world);
			write(xchunk);
			write(zchunk);
			// Cleared after the first write, so later sends happen only when the cell changes.
			login = false;
		}
		
		public void receiveRead() throws IOException {}
		public void receive() {}
	}
	
	/** xchunk : new chunk x position
	 *  prexchunk : last chunk x position
	 *  zchunk : new chunk z position
	 *  prezchunk : last chunk z position
	 *  preworld : pre world name */
	private static int xchunk,zchunk,prexchunk,prezchunk;
	private static String preworld = "";
	
	public static boolean login = true;
	
	private static long pretimestamp = 0;
	
	public static void check(double posX, double posY, double posZ) {
		// Throttle: after a check runs, later calls return at once until 2000 ms have passed.
		if(pretimestamp > System.currentTimeMillis()) return;
		
		pretimestamp = System.currentTimeMillis()+2000;
		
		int chunksize = 16<<2;
		int x = (int) Math.floor(posX);
		int z = (int) Math.floor(posZ);
		int xresult = x / chunksize;
		int zresult = z / chunksize;
		boolean xneedfix = x % chunksize != 0;
		boolean zneedfix = z % chunksize != 0;
		// round towards negative infinity for negative coordinates
		xchunk = xresult - ((x < 0) ? (xneedfix ? 1 : 0) : 0);
		zchunk = zresult - ((z < 0) ? (zneedfix ? 1 : 0) : 0);
		
		// The previous cell and world are replaced only after send() has been called.
		if(xchunk != prexchunk || zchunk != prezchunk || login) {
			send();
			prexchunk = xchunk;
			prezchunk = zchunk;
			preworld = MIHandler.world;
		}
	}
	
	public static void send() {
		instance.send(0);
	}
	/**
	 * check and send reach the action through the most recently constructed instance, so one must
	 * be built before either is called.
	 */
	private static CmdChunkPosition instance;
	public CmdChunkPosition() {
		super(4);
		instance = this;
	}
	public void initChilds() {
	}
	public void initActions() {
		addAction(new CHUNKPOSITION());
	}
}
