/*
 * Wraps a DataQuestMecha payload in an MIEvent and exposes it through the public data field.
 */
package org.lantetra.quest.event;

import org.lantetra.manager.util.MIEvent;
import org.lantetra.quest.packet.DataQuestMecha;

public class QuestMechaEvent extends MIEvent {
	
	public DataQuestMecha data;
	
	public QuestMechaEvent(DataQuestMecha data) {
		super();
		this.data = data;
	}

}
