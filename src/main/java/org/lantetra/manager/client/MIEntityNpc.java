/*
 * Client-side entity for an NPC, built on the game's other-player entity so it is drawn with a
 * player model and skin. All four constructors end in the (world, owner, skinUrl, idNpc) one,
 * which uses the NPC id as the entity id and registers a skin texture under a fresh key; the other
 * constructors then set position, angles or the text id on top. Icon state (an overlay icon, a
 * colour and a success flag) is set apart from construction and read by drawIcon and by
 * MIHandler.renderLiving.
 */
package org.lantetra.manager.client;

import unnamed.EntityOtherPlayerMP;
import unnamed.GameProfile;
import unnamed.ITextureObject;
import unnamed.ImageBufferDownload;
import unnamed.ItemStack;
import unnamed.Minecraft;
import unnamed.ResourceLocation;
import unnamed.Tessellator;
import unnamed.TextureManager;
import unnamed.ThreadDownloadImageData;
import unnamed.World;

public class MIEntityNpc extends EntityOtherPlayerMP
{
	public int distanceDrawIcon;
	// Out of range until its first frame, so an npc first seen in range asks for its state
	public float preDistanceDraw = Float.MAX_VALUE;
	public boolean questDispo;
	public int idNpc;
	public MIOverlayIcon icon;
	public String skinUrl;
	public int idTextNpc;
	public boolean leftVisible = true;
	public boolean rightVisible = true;
	public double velocityX;
	public double velocityY;
	public double velocityZ;
	public int setY;
	public ItemStack[] inventory = new ItemStack[5];
	public float colorR, colorG, colorB;
	public boolean isSuccessIcon;
	private ResourceLocation locSkin;
	private static int idskin=0;
	
	public MIEntityNpc(World world, GameProfile owner)
	{
		// Passes no skin URL and NPC id 0, so the entity id is also 0.
		this(world, owner, null, 0);
	}
	
	public MIEntityNpc(World world, EntityOtherPlayerMP entity, int idNpc)
	{
		// Only the profile is taken from the given entity; its position and angles are copied
		// after the main constructor has run.
		this(world, entity.getGameProfile(), null, idNpc);
		this.copyLocationAndAnglesFrom(entity);
	}
	
	public MIEntityNpc(World world, GameProfile owner, double x, double y, double z, int idNpc, String skinUrl, int idTextNpc)
	{
		this(world, owner, skinUrl, idNpc);
		this.setPosition(x, y, z);
		this.idTextNpc = idTextNpc;
	}
	
	public MIEntityNpc(World world, GameProfile owner, String skinUrl, int idNpc)
	{
		super(world, owner);
		this.idNpc = idNpc;
		// The NPC id doubles as the entity id, so two NPCs built with the same id share one entity
		// id.
		this.setEntityId(idNpc);
		this.setSkinUrl(skinUrl);
	}
	
	public void setIcon(String key)
	{
		this.icon = MIOverlayIcon.get(key);
	}
	
	public void setIcon(EntityOtherPlayerMP entity)
	{
		// The other entity's command sender name is used as the icon key.
		this.setIcon(entity.getCommandSenderName());
	}
	
	public void setColorIcon(float r, float g, float b, boolean success)
	{
		this.colorR = r;
		this.colorG = g;
		this.colorB = b;
		this.isSuccessIcon = success;
	}
	
	public void setHeldItemStack(ItemStack stack)
	{
		// Slot 1 of the five-slot array holds the held item; the other slots are left as they are.
		this.inventory[1] = stack;
	}
	
	// NPCs take no potion effects
	public boolean isPotionApplicable()
	{
		return false;
	}
	
	public void setIcon(MIOverlayIcon icon)
	{
		this.icon = icon;
	}
	
	public void drawIcon(Tessellator tess, float partialTicks)
	{
		if(this.icon!=null)
		{
			tess.startDrawingQuads();
	        // Half-transparent white at full brightness, so the icon does not darken with world
	        // light.
	        tess.setColorRGBA_F(1.0f, 1.0f, 1.0f, 0.5f);
	        tess.setBrightness(Short.MAX_VALUE);
			Minecraft.getMinecraft().renderEngine.bindTexture(this.icon.getResourceLocation());
			// The quad is 0.75 wide, centred on x = 0.5 at z = -0.5, and starts 0.1 below the
			// entity's height. For a height of 1.8 it spans x 0.125 to 0.875 and y 1.7 to 2.45.
			// The UVs 0.25 to 0.5 on both axes take one quarter-square of the icon texture.
			tess.addVertexWithUV(0.5d-0.75d/2d, -0.1d+this.height, -0.5d, 0.25, 0.25);
			tess.addVertexWithUV(0.5d-0.75d/2d, -0.1d+this.height + 0.75d, -0.5d, 0.25, 0.5);
			tess.addVertexWithUV(0.5d+0.75d/2d, -0.1d+this.height + 0.75d, -0.5d, 0.5, 0.5);
			tess.addVertexWithUV(0.5d+0.75d/2d, -0.1d+this.height, -0.5d, 0.5, 0.25);
			tess.draw();
		}
	}

	public void setSkinUrl(String skinUrl)
    {
		this.skinUrl = skinUrl;
		// Every NPC gets its own texture key
		this.locSkin = new ResourceLocation(MIEntityNpc.class.getSimpleName()+idskin++);
		getDownloadImageSkin(this.locSkin, getCommandSenderName(), skinUrl);
    }
	
	@Override
	public ResourceLocation getLocationSkin()
    {
        // Returns the per-NPC key set by setSkinUrl instead of a key derived from the profile.
        return this.locSkin;
    }
	
	public static ThreadDownloadImageData getDownloadImageSkin(ResourceLocation location, String username, String skinUrl)
    {
        TextureManager texturemanager = Minecraft.getMinecraft().renderEngine;
        // A download is created only when nothing is registered at this key yet; otherwise the
        // texture already registered there is reused.
        ITextureObject object = texturemanager.getTexture(location);
        
        if (object == null)
        {
            // The inherited default skin location is passed as the fallback image for the
            // download.
            object = new ThreadDownloadImageData(null, skinUrl, locationStevePng, new ImageBufferDownload());
            texturemanager.loadTexture(location, object);
        }

        // The cast holds only if whatever is already registered at this key is a
        // ThreadDownloadImageData.
        return (ThreadDownloadImageData)object;
    }
}
