package org.lantetra.manager.client;

import unnamed.Item;

public class MIAlert
{
  /**
   * Public and mutable, so callers may change them after construction.
   */
  public String title;
  public String message;

  public MIAlert(String title, String message, Item item)
  {
    throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.item cannot be resolved\n\tThe import net.minecraft.stats cannot be resolved\n\tAchievement cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tMinecraft cannot be resolved to a type\n");
  }
  
  public String getName()
  {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  public void start()
  {
    throw new Error("Unresolved compilation problem: \n\tMinecraft cannot be resolved to a type\n");
  }
}
