/*
 * Draws a camera-facing icon above an NPC when the local player is within the entity's
 * distanceDrawIcon. Each time the player crosses back into that range, it sends a
 * DataQuestNpcState packet for the NPC's id. preDistanceDraw keeps the distance from the previous
 * call so the crossing can be detected, and questDispo decides whether anything is drawn. The
 * icon's shape depends on isSuccessIcon, and its colour comes from the entity, with alpha fading
 * as distance grows.
 */
package org.lantetra.quest.client.util;

import org.lwjgl.opengl.GL11;
import org.lantetra.manager.client.MIEntityNpc;
import org.lantetra.quest.client.packet.DataQuestNpcState;

import unnamed.RenderManager;
import unnamed.Tessellator;

public class QuestRenderNpc
{
	public static void renderNpc(RenderManager renderManager, MIEntityNpc entity, double x, double y, double z)
	{
		float distanceNpc = entity.getDistanceToEntity(renderManager.livingPlayer);
		// Beyond the icon distance nothing is drawn and questDispo is cleared. Storing the
		// distance lets the next in-range call see that the player was outside.
		if(distanceNpc > entity.distanceDrawIcon)
		{
			entity.preDistanceDraw = distanceNpc;
			entity.questDispo = false;
			return;
		}

		// Ask the server for the npc state when the player comes back in range
		if(entity.preDistanceDraw > entity.distanceDrawIcon)
		{
			new DataQuestNpcState(entity.idNpc).send();
		}
		// This is updated only after the check, so the packet goes out just once, on the first
		// call back in range.
		entity.preDistanceDraw = distanceNpc;

		if(entity.questDispo)
		{
			float iconSize = 1.6F;
			// 0.01666667 × 1.6 ≈ 0.0267, so a vertex span of 20 units covers about 0.53 world
			// units.
			float scale = 0.01666667F * iconSize;
			GL11.glPushMatrix();
			GL11.glTranslatef((float)x + 0.0F, (float)y + 2.3F, (float)z);
			GL11.glNormal3f(0.0F, 1.0F, 0.0F);
			GL11.glRotatef(-renderManager.playerViewY, 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(renderManager.playerViewX, 1.0F, 0.0F, 0.0F);
			// The view rotations turn the quad toward the camera. The negative x and y scale
			// mirror it, so local y grows downward.
			GL11.glScalef(-scale, -scale, scale);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDepthMask(false);
			// With depth testing and depth writes off, the icon shows through blocks and does not
			// hide what is drawn after it.
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			Tessellator tessellator = Tessellator.instance;

			GL11.glDisable(GL11.GL_TEXTURE_2D);
			if(entity.isSuccessIcon)
			{
				tessellator.startDrawingQuads();
				// For example, with distanceDrawIcon 10 and distance 7, alpha is 0.9 − 7/14 = 0.4.
				tessellator.setColorRGBA_F(entity.colorR, entity.colorG, entity.colorB, 0.9F - distanceNpc/(entity.distanceDrawIcon+4));
				tessellator.addVertex(-10.0D, 10.0D, 0.0D);
				tessellator.addVertex(0.0D, 20.0D, 0.0D);
				tessellator.addVertex(4.0D, 16.0D, 0.0D);
				tessellator.addVertex(-6.0D, 6.0D, 0.0D);
				tessellator.draw();

				tessellator.startDrawingQuads();
				tessellator.setColorRGBA_F(entity.colorR, entity.colorG, entity.colorB, 0.9F - distanceNpc/(entity.distanceDrawIcon+4));
				tessellator.addVertex(10.0D, 2.0D, 0.0D);
				tessellator.addVertex(0.0D, 12.0D, 0.0D);
				tessellator.addVertex(4.0D, 16.0D, 0.0D);
				tessellator.addVertex(14.0D, 6.0D, 0.0D);
				tessellator.draw();
			}
			else
			{
				tessellator.startDrawingQuads();
				tessellator.setColorRGBA_F(entity.colorR, entity.colorG, entity.colorB, 0.9F - distanceNpc/(entity.distanceDrawIcon+4));
				tessellator.addVertex(-6.5D, -4.0D, 0.0D);
				tessellator.addVertex(-6.5D, 10.0D, 0.0D);
				tessellator.addVertex(6.5D, 10.0D, 0.0D);
				tessellator.addVertex(6.5D, -4.0D, 0.0D);
				tessellator.draw();

				tessellator.startDrawingQuads();
				tessellator.setColorRGBA_F(entity.colorR, entity.colorG, entity.colorB, 0.9F - distanceNpc/(entity.distanceDrawIcon+4));
				tessellator.addVertex(-4.0D, -5.5D, 0.0D);
				tessellator.addVertex(-4.0D, 13.0D, 0.0D);
				tessellator.addVertex(4.0D, 13.0D, 0.0D);
				tessellator.addVertex(4.0D, -5.5D, 0.0D);
				tessellator.draw();

				tessellator.startDrawingQuads();
				// This quad starts from alpha 1.0 instead of 0.9, so it stays 0.1 more opaque than
				// each body quad.
				tessellator.setColorRGBA_F(entity.colorR, entity.colorG, entity.colorB, 1F - distanceNpc/(entity.distanceDrawIcon+4));
				tessellator.addVertex(-2.0D, 15.0D, 0.0D);
				tessellator.addVertex(-2.0D, 20.0D, 0.0D);
				tessellator.addVertex(2.0D, 20.0D, 0.0D);
				tessellator.addVertex(2.0D, 15.0D, 0.0D);
				tessellator.draw();
			}
			// Restores every GL state changed above, and the pop matches the push at the start.
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glDepthMask(true);
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glPopMatrix();
		}
	}

}
