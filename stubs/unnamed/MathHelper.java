/* Stand-in for the game's math helper. */
package unnamed;

public class MathHelper
{
	public static float sin(float value)
	{
		return (float) Math.sin(value);
	}

	public static float cos(float value)
	{
		return (float) Math.cos(value);
	}
}
