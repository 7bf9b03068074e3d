/*
 * Wraps a DataQuest payload in an MIEvent and exposes it through the data field.
 */
package org.lantetra.quest.event;

import org.lantetra.manager.util.MIEvent;
import org.lantetra.quest.packet.DataQuest;

public class QuestEvent extends MIEvent {
	
	public DataQuest data;
	
	public QuestEvent(DataQuest data) {
		super();
		this.data = data;
	}

}
