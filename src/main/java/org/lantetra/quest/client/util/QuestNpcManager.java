/*
 * After the parent handles the NPC packet, a TEXT action also calls GUIQuestModScreen.drawTextNpc.
 */
package org.lantetra.quest.client.util;

import org.lantetra.manager.client.MINpcManager;
import org.lantetra.manager.client.packet.DataNpc;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;

public class QuestNpcManager extends MINpcManager {
	
	@Override
	public void receive(DataNpc data) {
		super.receive(data);
		if(data.action == DataNpc.TEXT) {
			GUIQuestModScreen.drawTextNpc();
		}
	}

}
