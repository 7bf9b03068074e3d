package org.lantetra.manager.client;

import unnamed.FontRenderer;
import unnamed.RenderManager;

/**
 * Client callbacks for the login stages, rendering other players and NPCs, the HUD overlay and key
 * presses.
 */
public interface IMIHandler {
	void init();
	
	void recievePreLogin();
	
	void recieveLogin();
	
	void renderOtherPlayer(RenderManager rpl, MIEntityOtherPlayer player, double offscrollX, double offscrollY, double partialTicks, float walkBob);
	
	void renderNpc(RenderManager rnl, MIEntityNpc npc, double offscrollX, double offscrollY, double partialTicks);
	
	void renderGameOverlay(FontRenderer player, int hudX, int hudY);
	
	void onEventKey(int key);
}
