package org.lantetra.manager;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.sql.SQLMiniManager;

/**
 * A named reputation. Every instance adds itself to a shared static registry when constructed,
 * before create() stores it anywhere.
 */
public class MiniReputation {

	/**
	 * One process-wide list with no synchronization. get() returns this same list, so callers can
	 * change the registry directly.
	 */
	private static List<MiniReputation> list = new ArrayList();
	
	public int id = 0;
	public String name = "", descriptive = "";
	
	/**
	 * The instance is registered at once with id 0. Until id is set, equals treats it as equal
	 * only to itself.
	 */
	public MiniReputation(String name) {
		this.name = name;
		
		add(this);
	}
	
	public void create() {
		SQLMiniManager.create(this);
	}
	
	public void save() {
		SQLMiniManager.save(this);
	}
	
	/**
	 * Steps run in this order: registry, store, then every player and every clan. Each remove
	 * matches by equals, so it compares by id and not by identity.
	 */
	public void delete() {
		list.remove(this);
		
		SQLMiniManager.delete(this);
		
		for(MiniPlayer p : MiniPlayer.getList()) {
			p.getReputations().remove(this);
		}
		
		for(MiniClan c : MiniClan.get()) {
			c.getReputations().remove(this);
		}
	}
	
	public static void add(MiniReputation rep) {
		list.add(rep);
	}

	public static List<MiniReputation> get() {
		return list;
	}

	/**
	 * Names match case-insensitively and the first in insertion order wins. Returns null when no
	 * name matches, including for a null argument.
	 */
	public static MiniReputation get(String name) {
		for(MiniReputation rep : list) {
			if(rep.name.equalsIgnoreCase(name)) {
				return rep;
			}
		}
		
		return null;
	}
	
	/**
	 * Indexes into insertion order. An out-of-range index returns null rather than throwing.
	 */
	public static MiniReputation get(int i) {
		if(i >= 0 && i < list.size()) {
			return list.get(i);
		}
		
		return null;
	}
	
	public static MiniReputation getById(int id) {
		for(MiniReputation rep : list) {
			if(rep.id == id) {
				return rep;
			}
		}
		
		return null;
	}
	
	/**
	 * Equality uses id only and ignores the name; an unsaved reputation (id 0) equals only itself.
	 * A null argument throws NullPointerException at getClass().
	 */
	@Override
	public boolean equals(Object obj) {
		if(getClass() != obj.getClass()) {
			return false;
		}
		
		MiniReputation o = (MiniReputation) obj;
		
		if(id == o.id && (id != 0 || this == o)) {
			return true;
		}
		
		return false;
	}
}
