package org.lantetra.quest.mecha;

import java.util.List;

import org.lantetra.quest.QuestPlayer;

/**
 * Container de donnée pour les mécaniques
 *
 */
public interface IMechaContainer {

	/**
	 * @return les mecas
	 */
	List<Mechanism> getMechas();

	/**
	 * @return le type du driver
	 */
	int getTypeDriver();
	
	/**
	 * @return l'id
	 */
	int getId();

	/**
	 * @param m la meca à retirer
	 */
	void removeMecha(Mechanism m);

	/**
	 * @param m la meca à ajouter
	 */
	void addMecha(Mechanism m);

	/**
	 * @param id d'une méca
	 * @return une méca
	 */
	Mechanism getMecha(int id);

	/**
	 * @param name nom d'une méca
	 * @return une méca
	 */
	Mechanism getMecha(String name);

	/**
	 * supprime toutes les mécanique
	 */
	void clearMechas();

	/**
	 * @param player d'un joueur
	 * @return le driver associé au joueur
	 */
	IMechaDriver getDriver(QuestPlayer player);

	/**
	 * @param player d'un joueur
	 * @return nouveau driver associé au joueur
	 */
	IMechaDriver newDriver(QuestPlayer player);
}
