/*
 * Wraps a DataQuestNpcState payload in an MIEvent and exposes it through the public data field.
 */
package org.lantetra.quest.event;

import org.lantetra.manager.util.MIEvent;
import org.lantetra.quest.packet.DataQuestNpcState;

public class QuestNpcStateEvent extends MIEvent {
	
	public DataQuestNpcState data;
	
	public QuestNpcStateEvent(DataQuestNpcState data) {
		super();
		this.data = data;
	}

}
