/*
 * Wraps a DataQuestRew payload in an MIEvent; QuestRewOpenEvent carries the same payload type.
 */
package org.lantetra.quest.event;

import org.lantetra.manager.util.MIEvent;
import org.lantetra.quest.packet.DataQuestRew;

public class QuestRewEvent extends MIEvent {
	
	public DataQuestRew data;
	
	public QuestRewEvent(DataQuestRew data) {
		super();
		this.data = data;
	}

}
