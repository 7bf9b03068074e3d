/*
 * Wraps a DataQuestObj payload as an MIEvent type separate from QuestObjEvent.
 */
package org.lantetra.quest.event;

import org.lantetra.manager.util.MIEvent;
import org.lantetra.quest.packet.DataQuestObj;

public class QuestObjOpenEvent extends MIEvent {
	
	public DataQuestObj data;
	
	public QuestObjOpenEvent(DataQuestObj data) {
		super();
		this.data = data;
	}

}
