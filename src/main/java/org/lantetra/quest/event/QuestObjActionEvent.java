/*
 * Wraps a DataQuestObjAction payload in an MIEvent and exposes it through the public data field.
 */
package org.lantetra.quest.event;

import org.lantetra.manager.util.MIEvent;
import org.lantetra.quest.packet.DataQuestObjAction;

public class QuestObjActionEvent extends MIEvent {
	
	public DataQuestObjAction data;
	
	public QuestObjActionEvent(DataQuestObjAction data) {
		super();
		this.data = data;
	}

}
