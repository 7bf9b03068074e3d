/*
 * Wraps a DataQuestEventParadise payload in an MIEvent and exposes it unchanged through the public
 * data field.
 */
package org.lantetra.quest.event;

import org.lantetra.manager.util.MIEvent;
import org.lantetra.quest.packet.DataQuestEventParadise;

public class QuestEventParadiseEvent extends MIEvent {
	
	public DataQuestEventParadise data;
	
	public QuestEventParadiseEvent(DataQuestEventParadise data) {
		super();
		this.data = data;
	}

}
