/* Stand-in for the game's player renderer: it keeps its render manager and draws nothing. */
package unnamed;

public class RenderPlayer
{
	protected RenderManager renderManager;

	public void setRenderManager(RenderManager renderManager)
	{
		this.renderManager = renderManager;
	}

	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
	}
}
