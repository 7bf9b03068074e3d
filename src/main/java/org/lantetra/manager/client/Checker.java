package org.lantetra.manager.client;

abstract class Checker implements MIChecker.ICheckerClient
{
  /**
   * The same ';' separator that the checker-package getParams strings use to join their fields.
   */
  protected static final String DELIMITER = ";";
  private int id;
  
  public Checker(int id) {
    throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.block cannot be resolved\n\tThe import net.minecraft.init cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tThe import org.lantetra.quest cannot be resolved\n\tCmdChunkPosition cannot be resolved\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tItemBlock cannot be resolved to a type\n\tBlocks cannot be resolved to a variable\n\tBlocks cannot be resolved to a variable\n\tBlocks cannot be resolved to a variable\n\tBlocks cannot be resolved to a variable\n\tBlock cannot be resolved to a type\n\tBlock cannot be resolved\n\tItem cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tItem cannot be resolved\n");
  }
  
  @Override
  public void start() {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  @Override
  public void sendTick() {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  @Override
  public void stop() {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  @Override
  public int getId() {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  /**
   * This takes one unsplit string. Subclasses declare loadParams(String[]) as a separate method.
   */
  @Override
  public void loadParams(String params) {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  @Override
  public boolean equals(Object obj)
  {
    throw new Error("Unresolved compilation problem: \n");
  }
}
