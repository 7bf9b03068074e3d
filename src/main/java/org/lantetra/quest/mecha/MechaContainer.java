package org.lantetra.quest.mecha;

import java.util.ArrayList;
import java.util.List;

public class MechaContainer {

	private List<Mechanism> mechas = new ArrayList<Mechanism>();

	/**
	 * @return the mechas
	 */
	public List<Mechanism> getMechas() {
		// Returns the live list, not a copy.
		return mechas;
	}

	/**
	 * @param m la meca à retirer
	 */
	public void removeMecha(Mechanism m) {
		mechas.remove(m);
	}

	/**
	 * @param m la meca à ajouter
	 */
	public void addMecha(Mechanism m) {
		mechas.add(m);
	}

	/**
	 * @param id d'une méca
	 * @return une méca
	 */
	public Mechanism getMecha(int id) {
		// Returns the first mechanism with this id, or null if none.
		for (Mechanism m : mechas) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}

	/**
	 * @param name nom d'une méca
	 * @return une méca
	 */
	public Mechanism getMecha(String name) {
		for (Mechanism m : mechas) {
			if (m.name.equals(name)) {
				return m;
			}
		}
		return null;
	}

	/**
	 * supprime toutes les mécanique
	 */
	public void clearMechas() {
		// Loops over an array copy, so sqlDelete may change the list without disturbing the loop.
		for (Mechanism m : mechas.toArray(new Mechanism[0])) {
			m.sqlDelete();
		}
	}
}
