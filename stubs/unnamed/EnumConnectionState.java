/* Stand-in for the game's connection state type, a parameter type of the program's network handler. */
package unnamed;

public enum EnumConnectionState
{
	HANDSHAKING, PLAY, STATUS, LOGIN
}
