package org.lantetra.manager.client;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.lantetra.manager.client.packet.DataNpc;

import unnamed.EntityOtherPlayerMP;
import unnamed.GameProfile;
import unnamed.MathHelper;
import unnamed.Minecraft;
import unnamed.WorldClient;

public class MINpcManager {
	
	public static MINpcManager instance;
	
	/**
	 * receive swaps in the packet's list objects for these tables; it does not copy or clear them.
	 */
	public static List<Integer> identities = new ArrayList<Integer>();
	public static List<String> names = new ArrayList<String>();
	public static List<Integer> idNpc = new ArrayList<Integer>();
	public static List<String> skins = new ArrayList<String>();
	public static List<Integer> distanceDrawIcons = new ArrayList<Integer>();
	public static int idTextNpc;
	public static String textNpc;
	public static String urlSkin;
	public static int distanceDrawIcon;
	
	public MINpcManager(){
		
	}
	
	/**
	 * Builds the npc the login list names at that index, with its id, skin and draw distance. The
	 * npc is only built here, not added to the world.
	 */
	public static MIEntityNpc addNpc(GameProfile profile, int index){
    	MIEntityNpc npc = new MIEntityNpc(Minecraft.getMinecraft().theWorld, profile, skins.get(index), idNpc.get(index));
    	npc.distanceDrawIcon = distanceDrawIcons.get(index);
    	return npc;
    }
	
	static MIEntityNpc addNpcFromServer(EntityOtherPlayerMP entity, int id) {
    	MIEntityNpc npc = new MIEntityNpc(Minecraft.getMinecraft().theWorld, entity, id);
    	entity.deathTime = 20;
    	return npc;
    }
	
	public static void loadLogin(){
		for(Object object : Minecraft.getMinecraft().theWorld.playerEntities){
			if(object instanceof EntityOtherPlayerMP){
				EntityOtherPlayerMP entity = (EntityOtherPlayerMP) object;
				MINpcManager.get(entity.getEntityId()).setIcon(entity);
			}
		}
	}
	
	public static void refreshIcon(int id){
		refreshIcon(MINpcManager.get(id));
	}
	
	/** The npc's state is asked again on its next frame in range; an npc not loaded is passed. */
	public static void refreshIcon(MIEntityNpc npc){
		if(npc != null){
			npc.preDistanceDraw = Float.MAX_VALUE;
		}
	}
	
	/**
	 * Linear scan of loaded entities that returns the first npc with this id, or null when none is
	 * loaded.
	 */
	public static MIEntityNpc get(int id){
		for(Object entity : Minecraft.getMinecraft().theWorld.loadedEntityList){
			if(entity instanceof MIEntityNpc){
				if(((MIEntityNpc)entity).getEntityId() == id){return (MIEntityNpc) entity;}
			}
		}
		return null;
	}
	
	/**
	 * Replaces the npc with a new one that has the given skin and the same id, copying position,
	 * head yaw, arm visibility, held item, velocity and draw distance. Does nothing if no npc with
	 * the id is loaded.
	 */
	public static void refreshSkin(int id, String skin, int height){
		if(get(id) == null){return;}else{
			if(get(id).riddenByEntity != null){
		    	MIEntityNpc entityNpc = new MIEntityNpc(Minecraft.getMinecraft().theWorld, get(id).getGameProfile(), skin, id);
		    	entityNpc.copyLocationAndAnglesFrom(get(id));
		    	entityNpc.setY = height;
		    	entityNpc.distanceDrawIcon = get(id).distanceDrawIcon;
		    	// The rider is moved to the new npc and cleared on the old one before the old one
		    	// is killed.
		    	entityNpc.riddenByEntity = get(id).riddenByEntity;
		    	get(id).riddenByEntity = null;
		    	entityNpc.riddenByEntity.ridingEntity = entityNpc;
		    	entityNpc.leftVisible = get(id).leftVisible;
		    	entityNpc.rightVisible = get(id).rightVisible;
		    	entityNpc.rotationYawHead = get(id).rotationYawHead;
		    	entityNpc.setHeldItemStack(get(id).inventory[1]);
		    	entityNpc.velocityX = get(id).velocityX;
		    	entityNpc.velocityY = get(id).velocityY;
		    	entityNpc.velocityZ = get(id).velocityZ;
		    	entityNpc.isPotionApplicable();
		    	get(id).setDead();
		    	((WorldClient)entityNpc.worldObj).addEntityToWorld(entityNpc.getEntityId(), entityNpc);
			}else{
		    	MIEntityNpc entityNpc = new MIEntityNpc(Minecraft.getMinecraft().theWorld, get(id).getGameProfile(), skin, id);
		    	entityNpc.copyLocationAndAnglesFrom(get(id));
		    	entityNpc.setY = height;
		    	entityNpc.distanceDrawIcon = get(id).distanceDrawIcon;
		    	entityNpc.leftVisible = get(id).leftVisible;
		    	entityNpc.rightVisible = get(id).rightVisible;
		    	entityNpc.rotationYawHead = get(id).rotationYawHead;
		    	entityNpc.setHeldItemStack(get(id).inventory[1]);
		    	entityNpc.velocityX = get(id).velocityX;
		    	entityNpc.velocityY = get(id).velocityY;
		    	entityNpc.velocityZ = get(id).velocityZ;
		    	entityNpc.isPotionApplicable();
		    	get(id).setDead();
		    	((WorldClient)entityNpc.worldObj).addEntityToWorld(entityNpc.getEntityId(), entityNpc);
			}
	    	if(MIPotionIcon.get(id) != null){
	    		MIPotionIcon.get(id).getEntity(true);
	    	}
		}
	}
	
	public static MIEntityNpc newNpc(EntityOtherPlayerMP entity, String urlSkin, int idText){
		UUID uuid = UUID.randomUUID();
		// For example, if 100 plus the hash is -250, the id becomes 250.
		int id = 0;
		// keep the generated id non-negative
		if((100 + uuid.toString().hashCode()) < 0){id = -(100 + uuid.toString().hashCode());}else{id = 100 + uuid.toString().hashCode();}
		if(MINpcManager.get(id) != null){
			MINpcManager.get(id).setDead();
		}
		// Offsets by 0.3 along the yaw; 3.14F / 180 turns degrees into radians. At yaw 0, x is
		// unchanged and z drops by 0.3. The angles are copied, then the offset position is set.
		double x = entity.posX + (0.3D * MathHelper.sin(entity.rotationYaw * 3.14F / 180.0F));
		double y = entity.posY;
		double z = entity.posZ - (0.3D * MathHelper.cos(entity.rotationYaw * 3.14F / 180.0F));
		MIEntityNpc npc = new MIEntityNpc(entity.worldObj, entity.getGameProfile(), x, y, z, id, urlSkin, idText);
		npc.copyLocationAndAnglesFrom(entity);
		npc.setPosition(x, y, z);
		npc.leftVisible = false;
		npc.rightVisible = false;
		npc.rotationYawHead = entity.rotationYawHead;
		// Velocity is current position minus last-tick position: moving from x 10 to 10.5 gives
		// 0.5.
		npc.velocityX = entity.posX - entity.lastTickPosX;
		npc.velocityY = entity.posY - entity.lastTickPosY;
		npc.velocityZ = entity.posZ - entity.lastTickPosZ;
		npc.isPotionApplicable();
		entity.setDead();
		((WorldClient)npc.worldObj).addEntityToWorld(npc.getEntityId(), npc);
		return npc;
	}

	public void receive(DataNpc packet) {
		// LOGIN keeps the lists, TEXT the npc's text for the editor; REFRESHSKIN changes one skin.
		if(packet.action == DataNpc.LOGIN){
			names = packet.names;
			idNpc = packet.idNpc;
			skins = packet.skins;
			distanceDrawIcons = packet.distanceDrawIcons;
		}else if(packet.action == DataNpc.TEXT){
			idTextNpc = packet.npc;
			textNpc = packet.text;
			urlSkin = packet.urlSkin;
			distanceDrawIcon = packet.distanceDrawIcon;
		}else if(packet.action == DataNpc.REFRESHSKIN && get(packet.npc) != null){
			refreshSkin(packet.npc, packet.urlSkin, get(packet.npc).setY);
		}
	}

}
