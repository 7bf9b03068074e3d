package org.lantetra.manager.client;

import unnamed.EntityClientPlayerMP;
import unnamed.Minecraft;
import unnamed.NetHandlerPlayClient;
import unnamed.Session;
import unnamed.StatFileWriter;
import unnamed.World;

public class MIClientPlayer extends EntityClientPlayerMP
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
    super(mcIn, worldIn, sessionIn, netHandlerPlayClient, statFileWriter);
    inventory = miInventory = new MIInventoryPlayer(this);
  }
  
  /**
   * Each update hands the player's position to the client checkers, then the blocks the player
   * broke and placed.
   */
  @Override
  public void onUpdate()
  {
    super.onUpdate();
    MIChecker.checkPosition(posX, posY, posZ);
    MIChecker.checkBlockEvents();
  }
}
