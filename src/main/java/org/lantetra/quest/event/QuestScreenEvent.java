/*
 * Wraps a DataQuestScreen payload in an MIEvent and exposes it through the public data field.
 */
package org.lantetra.quest.event;

import org.lantetra.manager.util.MIEvent;
import org.lantetra.quest.packet.DataQuestScreen;

public class QuestScreenEvent extends MIEvent {
	
	public DataQuestScreen data;
	
	public QuestScreenEvent(DataQuestScreen data) {
		super();
		this.data = data;
	}

}
