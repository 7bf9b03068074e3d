/* Stand-in for the game's downloaded-image filter type. */
package unnamed;

public interface IImageBuffer
{
}
