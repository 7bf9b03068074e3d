/* Stand-in for the game's server packet of this name, a parameter type of the program's network handler. */
package unnamed;

public class S03PacketTimeUpdate
{
}
