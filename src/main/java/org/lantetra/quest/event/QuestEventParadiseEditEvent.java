/*
 * Wraps a DataQuestEventParadiseEdit payload in an MIEvent and exposes it unchanged through the
 * public data field.
 */
package org.lantetra.quest.event;

import org.lantetra.manager.util.MIEvent;
import org.lantetra.quest.packet.DataQuestEventParadiseEdit;

public class QuestEventParadiseEditEvent extends MIEvent {
	
	public DataQuestEventParadiseEdit data;
	
	public QuestEventParadiseEditEvent(DataQuestEventParadiseEdit data) {
		super();
		this.data = data;
	}

}
