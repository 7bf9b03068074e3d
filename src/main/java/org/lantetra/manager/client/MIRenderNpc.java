/*
 * Draws an NPC as a player model, then passes it to MIHandler.renderNpc for extra drawing; the
 * cast needs every entity here to be an MIEntityNpc.
 */
package org.lantetra.manager.client;

import unnamed.Entity;
import unnamed.RenderPlayer;

public class MIRenderNpc extends RenderPlayer {

	public void doRender(Entity entity, double x,
			double y, double z, float yaw,
			float partialTicks) {
		super.setRenderManager(renderManager);
		super.doRender(entity, x, y, z, yaw, partialTicks);
		MIHandler.renderNpc(renderManager, (MIEntityNpc) entity, x, y, z);
	}

}
