/*
 * Links a quest player to its mechanism container and tracks that player's mechanism states as
 * they are added and removed.
 */
package org.lantetra.quest.mecha;

import org.lantetra.quest.QuestPlayer;

public interface IMechaDriver {
		
	public QuestPlayer getPlayer();
	
	public IMechaContainer getContainer();
	
	public void addStateMecha(Mechanism.StateMechaPlayer state);
	
	public void removeStateMecha(Mechanism.StateMechaPlayer state);
	
	public void cleanMechas();
}
