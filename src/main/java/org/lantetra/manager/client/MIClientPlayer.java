package org.lantetra.manager.client;

import unnamed.Minecraft;
import unnamed.NetHandlerPlayClient;
import unnamed.Session;
import unnamed.StatFileWriter;
import unnamed.World;

public class MIClientPlayer
{
  /**
   * Static, so every instance shares these two timestamps.
   */
  public static long time = 0L;
  
  public static long preTime = 0L;
  
  /**
   * Each player holds its own inventory wrapper.
   */
  private MIInventoryPlayer miInventory;
  
  public MIClientPlayer(Minecraft mcIn, World worldIn, Session sessionIn, NetHandlerPlayClient netHandlerPlayClient, StatFileWriter statFileWriter)
  {
    throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.client cannot be resolved\n\tThe import net.minecraft.client cannot be resolved\n\tThe import net.minecraft.client cannot be resolved\n\tThe import net.minecraft.inventory cannot be resolved\n\tThe import net.minecraft.stats cannot be resolved\n\tThe import net.minecraft.util.Session cannot be resolved\n\tThe import net.minecraft.world cannot be resolved\n\tEntityClientPlayerMP cannot be resolved to a type\n\tMinecraft cannot be resolved to a type\n\tWorld cannot be resolved to a type\n\tSession cannot be resolved to a type\n\tNetHandlerPlayClient cannot be resolved to a type\n\tStatFileWriter cannot be resolved to a type\n\tThe constructor MIInventoryPlayer(EntityPlayer) refers to the missing type EntityPlayer\n\tinventory cannot be resolved to a variable\n\tinventory cannot be resolved to a variable\n\tinventoryContainer cannot be resolved or is not a field\n\tContainerPlayer cannot be resolved to a type\n\tinventory cannot be resolved or is not a field\n\topenContainer cannot be resolved or is not a field\n\tinventoryContainer cannot be resolved or is not a field\n\tThe method onUpdate() of type MIClientPlayer must override or implement a supertype method\n\tEntityClientPlayerMP cannot be resolved to a type\n\tposX cannot be resolved or is not a field\n\tposY cannot be resolved or is not a field\n\tposZ cannot be resolved or is not a field\n");
  }
  
  public void onUpdate()
  {
    throw new Error("Unresolved compilation problems: \n\tThe method onUpdate() of type MIClientPlayer must override or implement a supertype method\n\tEntityClientPlayerMP cannot be resolved to a type\n\tposX cannot be resolved or is not a field\n\tposY cannot be resolved or is not a field\n\tposZ cannot be resolved or is not a field\n");
  }
}
