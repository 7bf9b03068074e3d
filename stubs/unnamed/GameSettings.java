/* Stand-in for the game's settings: the chosen language. */
package unnamed;

public class GameSettings
{
	public String language = "en_US";
}
