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
   * A single static slot, shared process-wide.
   */
  public static MIBuilder builder;
  
  public MIBuilder()
  {
    throw new Error("Unresolved compilation problems: \n\tThe import com.mojang cannot be resolved\n\tThe import net.minecraft.client cannot be resolved\n\tThe import net.minecraft.client cannot be resolved\n\tThe import net.minecraft.client cannot be resolved\n\tThe import net.minecraft.stats cannot be resolved\n\tThe import net.minecraft.util.Session cannot be resolved\n\tThe import net.minecraft.world cannot be resolved\n\tMinecraft cannot be resolved to a type\n\tWorld cannot be resolved to a type\n\tSession cannot be resolved to a type\n\tNetHandlerPlayClient cannot be resolved to a type\n\tStatFileWriter cannot be resolved to a type\n\tMinecraft cannot be resolved to a type\n\tWorld cannot be resolved to a type\n\tSession cannot be resolved to a type\n\tNetHandlerPlayClient cannot be resolved to a type\n\tStatFileWriter cannot be resolved to a type\n\tEntityOtherPlayerMP cannot be resolved to a type\n\tWorld cannot be resolved to a type\n\tGameProfile cannot be resolved to a type\n\tEntityOtherPlayerMP cannot be resolved to a type\n\tWorld cannot be resolved to a type\n\tGameProfile cannot be resolved to a type\n");
  }
  
  /**
   * The static factory takes the same parameters as the instance builder method below.
   */
  public static MIClientPlayer newMIClientPlayer(Minecraft mcIn, World worldIn, Session sessionIn, NetHandlerPlayClient netHandlerPlayClient, StatFileWriter statFileWriter)
  {
    throw new Error("Unresolved compilation problems: \n\tMinecraft cannot be resolved to a type\n\tWorld cannot be resolved to a type\n\tSession cannot be resolved to a type\n\tNetHandlerPlayClient cannot be resolved to a type\n\tStatFileWriter cannot be resolved to a type\n");
  }
  
  public MIClientPlayer buildMIClientPlayer(Minecraft mcIn, World worldIn, Session sessionIn, NetHandlerPlayClient netHandlerPlayClient, StatFileWriter statFileWriter) {
    throw new Error("Unresolved compilation problems: \n\tMinecraft cannot be resolved to a type\n\tWorld cannot be resolved to a type\n\tSession cannot be resolved to a type\n\tNetHandlerPlayClient cannot be resolved to a type\n\tStatFileWriter cannot be resolved to a type\n");
  }
  

  /**
   * Paired the same way with buildEntityOtherPlayerMP.
   */
  public static EntityOtherPlayerMP newEntityOtherPlayerMP(World worldIn, GameProfile gameProfile)
  {
    throw new Error("Unresolved compilation problems: \n\tEntityOtherPlayerMP cannot be resolved to a type\n\tWorld cannot be resolved to a type\n\tGameProfile cannot be resolved to a type\n");
  }
  
  public EntityOtherPlayerMP buildEntityOtherPlayerMP(World worldIn, GameProfile gameProfile) {
    throw new Error("Unresolved compilation problems: \n\tEntityOtherPlayerMP cannot be resolved to a type\n\tWorld cannot be resolved to a type\n\tGameProfile cannot be resolved to a type\n");
  }
}
