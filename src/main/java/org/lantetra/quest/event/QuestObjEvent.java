/*
 * Wraps a DataQuestObj payload in an MIEvent; QuestObjOpenEvent carries the same payload type.
 */
package org.lantetra.quest.event;

import org.lantetra.manager.util.MIEvent;
import org.lantetra.quest.packet.DataQuestObj;

public class QuestObjEvent extends MIEvent {
	
	public DataQuestObj data;
	
	public QuestObjEvent(DataQuestObj data) {
		super();
		this.data = data;
	}

}
