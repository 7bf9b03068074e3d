/*
 * Wraps a DataQuestRew payload as an MIEvent type separate from QuestRewEvent.
 */
package org.lantetra.quest.event;

import org.lantetra.manager.util.MIEvent;
import org.lantetra.quest.packet.DataQuestRew;

public class QuestRewOpenEvent extends MIEvent {
	
	public DataQuestRew data;
	
	public QuestRewOpenEvent(DataQuestRew data) {
		super();
		this.data = data;
	}

}
