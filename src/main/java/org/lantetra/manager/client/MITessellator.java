/*
 * Static draw hook for a living entity at a render position.
 */
package org.lantetra.manager.client;

import unnamed.EntityLivingBase;
import unnamed.RenderManager;

public class MITessellator {
	public static void draw(RenderManager renderManager, EntityLivingBase entity, double x, double y, double z) {
    }
}
