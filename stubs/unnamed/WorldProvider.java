/* Stand-in for the game's world provider: the dimension id. */
package unnamed;

public class WorldProvider
{
	public int dimensionId;
}
