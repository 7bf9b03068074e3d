package org.lantetra.manager.client;

class Inventory extends Checker
{
  /**
   * The id argument is not the value passed to super.
   */
  public Inventory(int id)
  {
    super(0);
    throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.block cannot be resolved\n\tThe import net.minecraft.init cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tThe import org.lantetra.quest cannot be resolved\n\tCmdChunkPosition cannot be resolved\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tItemBlock cannot be resolved to a type\n\tBlocks cannot be resolved to a variable\n\tBlocks cannot be resolved to a variable\n\tBlocks cannot be resolved to a variable\n\tBlocks cannot be resolved to a variable\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved\n\tItem cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tItem cannot be resolved\n");
  }
  
  @Override
  public void start() {
    throw new Error("Unresolved compilation problem: \n");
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
    throw new Error("Unresolved compilation problem: \n");
  }
}
