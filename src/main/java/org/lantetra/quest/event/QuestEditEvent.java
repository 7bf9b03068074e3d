/*
 * Wraps a DataQuestEdit payload in an MIEvent and exposes it through the public data field.
 */
package org.lantetra.quest.event;

import org.lantetra.manager.util.MIEvent;
import org.lantetra.quest.packet.DataQuestEdit;

public class QuestEditEvent extends MIEvent {
	
	public DataQuestEdit data;
	
	public QuestEditEvent(DataQuestEdit data) {
		super();
		this.data = data;
	}

}
