/* Stand-in for the game's skin image filter: it changes nothing, as no image is downloaded here. */
package unnamed;

public class ImageBufferDownload implements IImageBuffer
{
}
