package org.lantetra.manager.client;

import unnamed.Block;
import unnamed.ItemBlock;

class BlockEvent extends Checker {
  /**
   * Event type codes 0 to 2, held in typeEvent.
   */
  public static final int BREAK = 0;
  public static final int PLACE = 1;
  public static final int INTERACT = 2;
  /**
   * The checker-package BlockEvent.getParams joins fields with these names in the order
   * typeEvent;idMat;data;cancelled;world;x;y;z, which differs from the field order here.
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
  
  public BlockEvent(int type)
  {
    super(0);
    throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.block cannot be resolved\n\tThe import net.minecraft.init cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tThe import org.lantetra.quest cannot be resolved\n\tCmdChunkPosition cannot be resolved\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tItemBlock cannot be resolved to a type\n\tBlocks cannot be resolved to a variable\n\tBlocks cannot be resolved to a variable\n\tBlocks cannot be resolved to a variable\n\tBlocks cannot be resolved to a variable\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved\n\tItem cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tItem cannot be resolved\n");
  }

  @Override
  public void start() {
    throw new Error("Unresolved compilation problem: \n");
  }

  public boolean check(Block block, int x, int y, int z, int type)
  {
    throw new Error("Unresolved compilation problems: \n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n");
  }

  /**
   * Overload that takes a block name instead of a Block.
   */
  public boolean check(String name, int x, int y, int z, int type)
  {
    throw new Error("Unresolved compilation problems: \n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n");
  }
  
  private boolean checkTest(int x, int y, int z) {
    throw new Error("Unresolved compilation problem: \n");
  }

  public boolean checkBreakCancelled(Block block, int x, int y, int z, int type)
  {
    throw new Error("Unresolved compilation problems: \n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n");
  }

  public boolean checkPlace(Block block, ItemBlock itemBlock, int x, int y, int z, int side, int data)
  {
    throw new Error("Unresolved compilation problems: \n\tBlock cannot be resolved to a type\n\tItemBlock cannot be resolved to a type\n\tBlocks cannot be resolved to a variable\n\tBlocks cannot be resolved to a variable\n\tBlocks cannot be resolved to a variable\n\tBlocks cannot be resolved to a variable\n");
  }

  @Override
  public void stop() {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  @Override
  public int getType()
  {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  @Override
  public String getParams()
  {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  @Override
  public void loadParams(String[] params) {
    throw new Error("Unresolved compilation problems: \n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved\n");
  }
}
