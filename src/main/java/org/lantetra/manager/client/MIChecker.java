/*
 * Keeps the client's running checkers in one static list and drives them. receive starts or stops
 * a checker by id from a DataChecker message, building it through newChecker from a type code.
 * checkBlockEvents drains the break and place lists held by MIPlayerController into the
 * block-event checkers. checkPosition takes the player's coordinates and runs the position
 * checkers at most once every 200 ms; a checker reports through sendTick when its check matches.
 */
package org.lantetra.manager.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lantetra.manager.client.packet.DataChecker;
import org.lantetra.quest.client.command.CmdChunkPosition;

public class MIChecker {
	
	/**
	 * Type codes accepted by newChecker; any other code, 2 included, yields null.
	 */
	public static final int POSITION = 0;
	public static final int BLOCKEVENT = 1;
	public static final int INVENTORY = 3;
	public static final int USEITEM = 4;

	public static List<ICheckerClient> list = new ArrayList<MIChecker.ICheckerClient>();
	
	/**
	 * Linear scan that returns the first checker with this id, or null when none is registered.
	 */
	public static ICheckerClient get(int id){
		for(ICheckerClient cc : list){
			if(cc.getId() == id){
				return cc;
			}
		}
		return null;
	}
	


	public static ICheckerClient newChecker(int type, int id){
		if(type == POSITION){
			return new Position(id);
		}else
		if(type == BLOCKEVENT){
			return new BlockEvent(id);
		}else
		if(type == INVENTORY){
			return new Inventory(id);
		}else
		if(type == USEITEM){
			return new UseItem(id);
		}
		return null;
	}
	
	/**
	 * Action 0 (re)starts checker data.id, stopping any running one with that id before the new
	 * one starts; a type with no checker here starts nothing. Action 1 only stops it, and other
	 * actions are ignored.
	 */
	public static void receive(DataChecker data){
		if(data.action == 0){
			ICheckerClient cc = get(data.id);
			if(cc != null){
				cc.stop();
				list.remove(cc);
			}
			// receive always removes an old checker before adding its replacement, so this path
			// keeps at most one entry per id in list.
			cc = newChecker(data.type, data.id);
			if(cc != null){
				cc.loadParams(data.params);
				cc.start();
				list.add(cc);
			}
		}else
		if(data.action == 1){
			ICheckerClient cc = get(data.id);
			if(cc != null){
				cc.stop();
				list.remove(cc);
			}
		}
	}
	
	/**
	 * Hands the blocks the player broke and placed since the last call to the block-event
	 * checkers; each matching checker reports.
	 */
	public static void checkBlockEvents(){
		checkBlockEvents(MIPlayerController.breaks, BlockEvent.BREAK);
		checkBlockEvents(MIPlayerController.places, BlockEvent.PLACE);
	}
	
	/**
	 * The scan and the clear run under one lock on the event list, so an event appended by code
	 * locking the same list cannot land between them and be discarded unseen; the checker list is
	 * copied so it may change during sendTick without breaking the loop.
	 */
	private static void checkBlockEvents(List<BlockEvent> events, int type){
		synchronized(events){
			for(BlockEvent be : events){
				for(BlockEvent checker : new ArrayList<BlockEvent>(BlockEvent.checkers)){
					if(checker.check(be.blockEvent, be.x, be.y, be.z, type)){
						checker.sendTick();
					}
				}
			}
			events.clear();
		}
	}
	
	public static void checkPosition(double posX, double posY, double posZ){
		// Runs on every call; only the checker pass below is throttled.
		CmdChunkPosition.check(posX, posY, posZ);
		// Example: a pass at t=1000 ms sets the stamp to 1200, so calls up to 1200 skip and the
		// next pass runs from 1201.
		if(Position.timestamp < System.currentTimeMillis()){
			Position.timestamp = System.currentTimeMillis()+200;
			
			if(!Position.checkers.isEmpty()){
				List<Position> insides = new ArrayList<Position>();
				List<Position> outsides = new ArrayList<Position>();
				
				for(Iterator<Position> it = Position.checkers.iterator(); it.hasNext();){
					Position p = it.next();
					if(p.check(posX, posY, posZ)){
						if(p.isInside()){
							insides.add(p);
						}else{
							outsides.add(p);
						}
					}
				}
				// Matching checkers that report outside tick before those that report inside.
				for(Position p : outsides){
					p.sendTick();
				}
				for(Position p : insides){
					p.sendTick();
				}
				
			}
		}
	}
	
	//================================================================================
	// Interface
	//================================================================================
	
	public interface ICheckerClient{
		public int getId();
		
		public void start();
		
		public void sendTick();
		
		public void stop();
		
		public int getType();
		
		public String getParams();
		
		public void loadParams(String params);
		
		public void loadParams(String[] params);
	}
	
}
