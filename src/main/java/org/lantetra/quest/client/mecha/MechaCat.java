/*
 * Static registry of mechanism categories kept in insertion order. Each category carries display
 * colors and parallel lists of mechanism ids and names, which add(Integer, String) fills together.
 * clearMechas empties those lists in every category but keeps the categories themselves
 * registered.
 */
package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.List;

/**
 * liste predefinis des mecaCat
 *
 */
public class MechaCat {
	
	// predefined categories
	public static final int STARTER = 0;
	public static final int TRIGGER = 1;
	public static final int ACTION = 2;
	public static final int TOOLS = 3;
	
	// --------------------
	
	// Cat <Cat>
	private static List<MechaCat> cats = new ArrayList<MechaCat>();
	
	public static void add(MechaCat mc) { cats.add(mc); }
	public static List<MechaCat> get() { return cats; }
	/**
	 * Linear scan that returns the first category with a matching id, or null if none matches; a
	 * duplicate id shadows later entries.
	 */
	public static MechaCat get(int id) {
		for (MechaCat c: cats)
			if (c.id == id)
				return c;
		return null;
	}
	/**
	 * An index outside the list throws IndexOutOfBoundsException.
	 */
	public static MechaCat getByIndex(int i) {
		return cats.get(i);
	}
	public static void clearMechas() {
		for (MechaCat cat: cats)
			cat.clear();
	}

	// attributs
	public int id = 0;
	public String name = "";
	/**
	 * Defaults used by the two-argument constructor.
	 */
	public int color = 0xe0e0e0;
	public int colorChild = 0x303030;
	
	public List<Integer> idMechas = new ArrayList<Integer>();
	public List<String> nameMechas = new ArrayList<String>();
	
	public MechaCat(int id, String name) {
		this.id = id;
		this.name = name;
	}
	public MechaCat(int id, String name, int color, int colorChild) {
		this(id, name);
		this.color = color;
		this.colorChild = colorChild;
	}

	public void clear() { 
		idMechas.clear();
		nameMechas.clear();
	}
	public void add(Integer idm, String ndm) { 
		idMechas.add(idm);
		nameMechas.add(ndm);
	}
}
