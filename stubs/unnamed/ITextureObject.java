/* Stand-in for the game's texture type. */
package unnamed;

public interface ITextureObject
{
}
