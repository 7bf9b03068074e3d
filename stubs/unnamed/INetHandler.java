/* Stand-in for the game's network handler type, which the game hands to a packet it processes. */
package unnamed;

public interface INetHandler
{
}
