/* Stand-in for the game's render manager: the view entity, the camera's yaw and pitch, and the renderer of each entity class. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RenderManager
{
	public static RenderManager instance = new RenderManager();
	public Map<Class<? extends Entity>, RenderPlayer> entityRenderMap = new HashMap<Class<? extends Entity>, RenderPlayer>();
	public EntityLivingBase livingPlayer;
	public float playerViewY;
	public float playerViewX;

	/** Renders the entity, at x, y, z from the camera, through the renderer of its class or of the nearest superclass that has one. */
	public void renderEntityWithPosYaw(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		for(Class<?> type = entity.getClass(); type != null; type = type.getSuperclass())
		{
			if(entityRenderMap.containsKey(type))
			{
				entityRenderMap.get(type).doRender(entity, x, y, z, yaw, partialTicks);
				return;
			}
		}
	}
}
