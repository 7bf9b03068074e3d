/* Stand-in for the game's resource path. */
package unnamed;

public class ResourceLocation
{
	private final String path;

	public ResourceLocation(String path)
	{
		this.path = path;
	}

	public String getResourcePath()
	{
		return path;
	}

	@Override
	public String toString()
	{
		return path;
	}
}
