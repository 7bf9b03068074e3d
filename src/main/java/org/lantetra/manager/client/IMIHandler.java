package org.lantetra.manager.client;

import unnamed.bbu;
import unnamed.bnn;

/**
 * Client callbacks for the login stages, rendering other players and NPCs, the HUD overlay and key
 * presses.
 */
public interface IMIHandler {
	void init();
	
	void recievePreLogin();
	
	void recieveLogin();
	
	void renderOtherPlayer(bnn rpl, MIEntityOtherPlayer player, double offscrollX, double offscrollY, double partialTicks, float walkBob);
	
	void renderNpc(bnn rnl, MIEntityNpc npc, double offscrollX, double offscrollY, double partialTicks);
	
	void renderGameOverlay(bbu player, int hudX, int hudY);
	
	void onEventKey(int key);
}
