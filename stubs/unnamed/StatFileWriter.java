/* Stand-in for the game's statistics writer, handed to the player. */
package unnamed;

public class StatFileWriter
{
}
