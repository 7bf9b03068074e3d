/* Stand-in for the game's downloaded texture: it keeps its url, fallback texture and filter, and downloads nothing. */
package unnamed;

import java.io.File;

public class ThreadDownloadImageData implements ITextureObject
{
	public final File cacheFile;
	public final String imageUrl;
	public final ResourceLocation textureLocation;
	public final IImageBuffer imageBuffer;

	public ThreadDownloadImageData(File cacheFile, String imageUrl, ResourceLocation textureLocation, IImageBuffer imageBuffer)
	{
		this.cacheFile = cacheFile;
		this.imageUrl = imageUrl;
		this.textureLocation = textureLocation;
		this.imageBuffer = imageBuffer;
	}
}
