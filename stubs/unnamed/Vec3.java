/* Stand-in for the game's vector. */
package unnamed;

public class Vec3
{
	public double xCoord;
	public double yCoord;
	public double zCoord;
}
