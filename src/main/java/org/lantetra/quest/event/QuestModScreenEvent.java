/*
 * Wraps a DataQuestModScreen payload in an MIEvent and exposes it through the public data field.
 */
package org.lantetra.quest.event;

import org.lantetra.manager.util.MIEvent;
import org.lantetra.quest.packet.DataQuestModScreen;

public class QuestModScreenEvent extends MIEvent {
	
	public DataQuestModScreen data;
	
	public QuestModScreenEvent(DataQuestModScreen data) {
		super();
		this.data = data;
	}

}
