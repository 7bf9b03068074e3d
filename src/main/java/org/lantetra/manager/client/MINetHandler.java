/*
 * Gives the client one receiver method per server packet type, each taking the decoded packet,
 * plus a shared handler reached through the static field data. setLocationWorld writes the
 * dimension id as decimal text into the static MIHandler.world, so any code reading that field
 * sees the new world without holding a handler. log writes a prefixed line to standard output.
 * Because the world value lives in MIHandler's static field and not in this class, every instance,
 * not just data, reads and writes the same value.
 */
package org.lantetra.manager.client;

import unnamed.EnumConnectionState;
import unnamed.IChatComponent;
import unnamed.S00PacketKeepAlive;
import unnamed.S01PacketJoinGame;
import unnamed.S02PacketChat;
import unnamed.S03PacketTimeUpdate;
import unnamed.S04PacketEntityEquipment;
import unnamed.S05PacketSpawnPosition;
import unnamed.S06PacketUpdateHealth;
import unnamed.S07PacketRespawn;
import unnamed.S08PacketPlayerPosLook;
import unnamed.S09PacketHeldItemChange;
import unnamed.S0APacketUseBed;
import unnamed.S0BPacketAnimation;
import unnamed.S0CPacketSpawnPlayer;
import unnamed.S0DPacketCollectItem;
import unnamed.S0EPacketSpawnObject;
import unnamed.S0FPacketSpawnMob;
import unnamed.S10PacketSpawnPainting;
import unnamed.S11PacketSpawnExperienceOrb;
import unnamed.S12PacketEntityVelocity;
import unnamed.S13PacketDestroyEntities;
import unnamed.S14PacketEntity;
import unnamed.S18PacketEntityTeleport;
import unnamed.S19PacketEntityHeadLook;
import unnamed.S19PacketEntityStatus;
import unnamed.S1BPacketEntityAttach;
import unnamed.S1CPacketEntityMetadata;
import unnamed.S1DPacketEntityEffect;
import unnamed.S1EPacketRemoveEntityEffect;
import unnamed.S1FPacketSetExperience;
import unnamed.S20PacketEntityProperties;
import unnamed.S21PacketChunkData;
import unnamed.S22PacketMultiBlockChange;
import unnamed.S23PacketBlockChange;
import unnamed.S24PacketBlockAction;
import unnamed.S25PacketBlockBreakAnim;
import unnamed.S26PacketMapChunkBulk;
import unnamed.S27PacketExplosion;
import unnamed.S28PacketEffect;
import unnamed.S29PacketSoundEffect;
import unnamed.S2APacketParticles;
import unnamed.S2BPacketChangeGameState;
import unnamed.S2CPacketSpawnGlobalEntity;
import unnamed.S2DPacketOpenWindow;
import unnamed.S2EPacketCloseWindow;
import unnamed.S2FPacketSetSlot;
import unnamed.S30PacketWindowItems;
import unnamed.S31PacketWindowProperty;
import unnamed.S32PacketConfirmTransaction;
import unnamed.S33PacketUpdateSign;
import unnamed.S34PacketMaps;
import unnamed.S35PacketUpdateTileEntity;
import unnamed.S36PacketSignEditorOpen;
import unnamed.S37PacketStatistics;
import unnamed.S38PacketPlayerListItem;
import unnamed.S39PacketPlayerAbilities;
import unnamed.S3APacketTabComplete;
import unnamed.S3BPacketScoreboardObjective;
import unnamed.S3CPacketUpdateScore;
import unnamed.S3DPacketDisplayScoreboard;
import unnamed.S3EPacketTeams;
import unnamed.S3FPacketCustomPayload;
import unnamed.S40PacketDisconnect;

/**
 * Holds no fields of its own apart from the static data handler; because neither the class nor its
 * public methods are final, a subclass can override any handle method to act on that packet type.
 */
public class MINetHandler{
	
	/**
	 * Takes no arguments and sets no state, so new handlers can be made freely; they all share
	 * MIHandler.world through setLocationWorld.
	 */
	public MINetHandler(){
		
	}
	
	/** The handler that keeps where the player is. */
	public static MINetHandler data = new MINetHandler();
	
	/** The world the player is in, by its dimension id, as the program sends it to the server. */
	public void setLocationWorld(int dimensionId){
		// String.valueOf gives the decimal text of the int, so dimension -1 is stored as "-1" and
		// 0 as "0". The previous value is overwritten and the id's range is not checked.
		MIHandler.world = String.valueOf(dimensionId);
	}
	
	public void log(String log){
		// println writes to standard output with every message prefixed by [MI] so it can be
		// picked out in the console; a null message prints as "[MI] null", since string
		// concatenation turns null into the text null.
		System.out.println("[MI] " + log);
	}
	
    /**
     * Unlike the handle methods, this receives the reason as a chat component rather than as a
     * packet object.
     */
    public void onDisconnect(IChatComponent component){}
    
    public void handleSpawnObject(S0EPacketSpawnObject packetIn){}

    public void handleSpawnExperienceOrb(S11PacketSpawnExperienceOrb packetIn){}

    public void handleSpawnGlobalEntity(S2CPacketSpawnGlobalEntity packetIn){}

    public void handleSpawnMob(S0FPacketSpawnMob packetIn){}

    public  void handleScoreboardObjective(S3BPacketScoreboardObjective packetIn){}

    public  void handleSpawnPainting(S10PacketSpawnPainting packetIn){}

    public  void handleSpawnPlayer(S0CPacketSpawnPlayer packetIn){}

    public  void handleAnimation(S0BPacketAnimation packetIn){}

    public  void handleStatistics(S37PacketStatistics packetIn){}

    public  void handleBlockBreakAnim(S25PacketBlockBreakAnim packetIn){}

    public  void handleSignEditorOpen(S36PacketSignEditorOpen packetIn){}

    public  void handleUpdateTileEntity(S35PacketUpdateTileEntity packetIn){}

    public  void handleBlockAction(S24PacketBlockAction packetIn){}

    public  void handleBlockChange(S23PacketBlockChange packetIn){}

    public  void handleChat(S02PacketChat packetIn){}

    public  void handleTabComplete(S3APacketTabComplete packetIn){}

    public  void handleMultiBlockChange(S22PacketMultiBlockChange packetIn){}

    public  void handleMaps(S34PacketMaps packetIn){}

    public  void handleConfirmTransaction(S32PacketConfirmTransaction packetIn){}

    public  void handleCloseWindow(S2EPacketCloseWindow packetIn){}

    public  void handleWindowItems(S30PacketWindowItems packetIn){}

    public  void handleOpenWindow(S2DPacketOpenWindow packetIn){}

    public  void handleWindowProperty(S31PacketWindowProperty packetIn){}

    public  void handleSetSlot(S2FPacketSetSlot packetIn){}

    public  void handleCustomPayload(S3FPacketCustomPayload packetIn){}

    public  void handleDisconnect(S40PacketDisconnect packetIn){}

    public  void handleUseBed(S0APacketUseBed packetIn){}

    public  void handleEntityStatus(S19PacketEntityStatus packetIn){}

    public  void handleEntityAttach(S1BPacketEntityAttach packetIn){}

    public  void handleExplosion(S27PacketExplosion packetIn){}

    public  void handleChangeGameState(S2BPacketChangeGameState packetIn){}

    public  void handleKeepAlive(S00PacketKeepAlive packetIn){}

    public  void handleChunkData(S21PacketChunkData packetIn){}

    public  void handleMapChunkBulk(S26PacketMapChunkBulk packetIn){}

    public  void handleEffect(S28PacketEffect packetIn){}

    public  void handleJoinGame(S01PacketJoinGame packetIn){}

    public  void handleEntityMovement(S14PacketEntity packetIn){}

    public  void handlePlayerPosLook(S08PacketPlayerPosLook packetIn){}

    public  void handleParticles(S2APacketParticles packetIn){}

    public  void handlePlayerAbilities(S39PacketPlayerAbilities packetIn){}

    public  void handlePlayerListItem(S38PacketPlayerListItem packetIn){}

    public  void handleDestroyEntities(S13PacketDestroyEntities packetIn){}

    public  void handleRemoveEntityEffect(S1EPacketRemoveEntityEffect packetIn){}

    public  void handleRespawn(S07PacketRespawn packetIn){}

    public  void handleEntityHeadLook(S19PacketEntityHeadLook packetIn){}

    public  void handleHeldItemChange(S09PacketHeldItemChange packetIn){}

    public  void handleDisplayScoreboard(S3DPacketDisplayScoreboard packetIn){}

    public  void handleEntityMetadata(S1CPacketEntityMetadata packetIn){}

    public  void handleEntityVelocity(S12PacketEntityVelocity packetIn){}

    public  void handleEntityEquipment(S04PacketEntityEquipment packetIn){}

    public  void handleSetExperience(S1FPacketSetExperience packetIn){}

    public  void handleUpdateHealth(S06PacketUpdateHealth packetIn){}

    public  void handleTeams(S3EPacketTeams packetIn){}

    public  void handleUpdateScore(S3CPacketUpdateScore packetIn){}

    public  void handleSpawnPosition(S05PacketSpawnPosition packetIn){}

    public  void handleTimeUpdate(S03PacketTimeUpdate packetIn){}

    public  void handleUpdateSign(S33PacketUpdateSign packetIn){}

    public  void handleSoundEffect(S29PacketSoundEffect packetIn){}

    public  void handleCollectItem(S0DPacketCollectItem packetIn){}

    public  void handleEntityTeleport(S18PacketEntityTeleport packetIn){}

    public  void handleEntityProperties(S20PacketEntityProperties packetIn){}

    public  void handleEntityEffect(S1DPacketEntityEffect packetIn){}

    /**
     * Receives both the state the connection leaves and the one it enters, so an override can
     * react to one particular change rather than only to the new state.
     */
    public  void onConnectionStateTransition(EnumConnectionState oldState, EnumConnectionState newState){}

    
    /**
     * Takes no packet, so unlike the handle methods it is not tied to any one packet type.
     */
    public void onNetworkTick(){
    }
	
}
