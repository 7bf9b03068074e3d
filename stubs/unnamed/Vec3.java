/* Stand-in for the game's vector. */
package unnamed;

public class Vec3
{
}
