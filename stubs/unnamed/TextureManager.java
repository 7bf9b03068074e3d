/* Stand-in for the game's texture manager: it keeps the textures loaded by name and the one bound last; nothing is drawn. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TextureManager
{
	private final Map<String, ITextureObject> textures = new HashMap<String, ITextureObject>();
	public ResourceLocation bound;

	public void bindTexture(ResourceLocation location)
	{
		bound = location;
	}

	public ITextureObject getTexture(ResourceLocation location)
	{
		return textures.get(location.getResourcePath());
	}

	public boolean loadTexture(ResourceLocation location, ITextureObject texture)
	{
		textures.put(location.getResourcePath(), texture);
		return true;
	}
}
