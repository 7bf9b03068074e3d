/*
 * Client-side record of a block rule or of a block the player touched. Rules loaded from a
 * parameter string join the shared checkers list on start and leave it on stop. check matches a
 * block against the rule's event type and block id, and also requires the exact coordinates unless
 * world is empty.
 */
package org.lantetra.manager.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Block;
import unnamed.ItemBlock;

class BlockEvent extends Checker {
  public static final int BREAK = 0;
  public static final int PLACE = 1;
  public static final int INTERACT = 2;
  /**
   * The checker-package BlockEvent.getParams joins fields with these names in the order
   * typeEvent;idMat;data;cancelled;world;x;y;z, which loadParams reads.
   */
  public int typeEvent;
  public int idMat;
  public int data;
  public int x;
  public int y;
  public int z;
  public String world;
  public boolean cancelled;
  public Block blockEvent;
  /**
   * Shared by every started rule; the synchronized wrapper covers single calls, but iterating it
   * still needs a lock on the list.
   */
  static public List<BlockEvent> checkers = Collections.synchronizedList(new ArrayList<BlockEvent>());
  
  public BlockEvent(int id)
  {
    super(id);
  }

  /**
   * A block the player broke or placed, as MIPlayerController records it.
   */
  public BlockEvent(int x, int y, int z, Block block, int meta, int idMat)
  {
    super(0);
    this.x = x;
    this.y = y;
    this.z = z;
    this.blockEvent = block;
    this.data = meta;
    this.idMat = idMat;
  }

  @Override
  public void start() {
    // contains uses Checker.equals, so a second rule with the same id is not added.
    if(!checkers.contains(this))
      checkers.add(this);
  }

  public boolean check(Block block, int x, int y, int z, int type)
  {
    return type == typeEvent && Block.getIdFromBlock(block) == idMat && checkTest(x, y, z);
  }

  public boolean check(String name, int x, int y, int z, int type)
  {
    // The name must be a decimal block id, or Integer.valueOf throws NumberFormatException.
    return check(Block.getBlockById(Integer.valueOf(name)), x, y, z, type);
  }
  
  private boolean checkTest(int x, int y, int z) {
    // An empty world means anywhere.
    return world.isEmpty() || (x == this.x && y == this.y && z == this.z);
  }

  public boolean checkBreakCancelled(Block block, int x, int y, int z, int type)
  {
    // True only for rules marked cancelled that also match.
    return cancelled && check(block, x, y, z, type);
  }

  public boolean checkPlace(Block block, ItemBlock itemBlock, int x, int y, int z, int side, int data)
  {
    // Matches the block the item places, always as a PLACE event.
    return check(itemBlock.field_150939_a, x, y, z, PLACE);
  }

  @Override
  public void stop() {
    checkers.remove(this);
  }
  
  @Override
  public int getType()
  {
    return MIChecker.BLOCKEVENT;
  }
  
  @Override
  public String getParams()
  {
    return typeEvent + DELIMITER + idMat + DELIMITER + data + DELIMITER + cancelled + DELIMITER
      + world + DELIMITER + x + DELIMITER + y + DELIMITER + z;
  }
  
  @Override
  public void loadParams(String[] params) {
    // Example: "0;1;0;true;world;5;64;5" gives a cancelled BREAK rule for block id 1 that matches
    // only at 5, 64, 5.
    typeEvent = Integer.valueOf(params[0]);
    idMat = Integer.valueOf(params[1]);
    data = Integer.valueOf(params[2]);
    cancelled = Boolean.valueOf(params[3]);
    world = params[4];
    x = Integer.valueOf(params[5]);
    y = Integer.valueOf(params[6]);
    z = Integer.valueOf(params[7]);
    blockEvent = Block.getBlockById(idMat);
  }
}
