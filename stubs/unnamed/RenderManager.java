/* Stand-in for the game's render manager: the view entity and the camera's yaw and pitch. */
package unnamed;

public class RenderManager
{
	public static RenderManager instance = new RenderManager();
	public EntityLivingBase livingPlayer;
	public float playerViewY;
	public float playerViewX;
}
