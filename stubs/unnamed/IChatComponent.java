/* Stand-in for the game's chat text type, a parameter type of the program's network handler. */
package unnamed;

public interface IChatComponent
{
}
