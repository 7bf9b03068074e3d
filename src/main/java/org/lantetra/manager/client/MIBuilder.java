/*
 * Builds the game's client player and other-player entities; the static methods route through the
 * builder instance, and another player whose name is on the npc list becomes an npc instead.
 */
package org.lantetra.manager.client;

import unnamed.EntityOtherPlayerMP;
import unnamed.GameProfile;
import unnamed.Minecraft;
import unnamed.NetHandlerPlayClient;
import unnamed.Session;
import unnamed.StatFileWriter;
import unnamed.World;

public class MIBuilder
{
  /**
   * Public and not final, so a subclass instance placed here changes what both static factories
   * build.
   */
  public static MIBuilder builder = new MIBuilder();
  
  public MIBuilder()
  {
  }
  
  public static MIClientPlayer newMIClientPlayer(Minecraft mcIn, World worldIn, Session sessionIn, NetHandlerPlayClient netHandlerPlayClient, StatFileWriter statFileWriter)
  {
    return builder.buildMIClientPlayer(mcIn, worldIn, sessionIn, netHandlerPlayClient, statFileWriter);
  }
  
  public MIClientPlayer buildMIClientPlayer(Minecraft mcIn, World worldIn, Session sessionIn, NetHandlerPlayClient netHandlerPlayClient, StatFileWriter statFileWriter) {
    return new MIClientPlayer(mcIn, worldIn, sessionIn, netHandlerPlayClient, statFileWriter);
  }
  

  public static EntityOtherPlayerMP newEntityOtherPlayerMP(World worldIn, GameProfile gameProfile)
  {
    return builder.buildEntityOtherPlayerMP(worldIn, gameProfile);
  }
  
  /**
   * A player whom the server's npc list names becomes that npc.
   */
  public EntityOtherPlayerMP buildEntityOtherPlayerMP(World worldIn, GameProfile gameProfile) {
    // indexOf compares names exactly, so case must match; the index found is handed to addNpc.
    int npc = MINpcManager.names.indexOf(gameProfile.getName());
    return npc < 0 ? new MIEntityOtherPlayer(worldIn, gameProfile) : MINpcManager.addNpc(gameProfile, npc);
  }
}
