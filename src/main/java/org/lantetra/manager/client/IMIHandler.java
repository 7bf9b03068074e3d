/*
 * Callback contract for a client-side handler: setup in init, the pre-login and login stages,
 * drawing of other players, NPCs and the game overlay, and key presses.
 */
package org.lantetra.manager.client;

import unnamed.FontRenderer;
import unnamed.RenderManager;

public interface IMIHandler {
	void init();
	
	void recievePreLogin();
	
	void recieveLogin();
	
	void renderOtherPlayer(RenderManager renderManager, MIEntityOtherPlayer player, double x, double y, double z, float walkBob);
	
	void renderNpc(RenderManager renderManager, MIEntityNpc npc, double x, double y, double z);
	
	void renderGameOverlay(FontRenderer font, int hudX, int hudY);
	
	void onEventKey(int key);
}
