package org.lantetra.manager.client;

import unnamed.Achievement;
import unnamed.Item;
import unnamed.Minecraft;

public class MIAlert
{
  /**
   * Public and mutable, so callers may change them after construction.
   */
  public String title;
  public String message;
  private Item item;

  public MIAlert(String title, String message, Item item)
  {
    this.title = title;
    this.message = message;
    this.item = item;
  }
  
  public String getName()
  {
    return "alert." + this.title;
  }
  
  /**
   * Shows the alert as the game's achievement toast, with its title, message and item.
   */
  public void start()
  {
    Minecraft.getMinecraft().guiAchievement.displayUnformattedAchievement(new Achievement(getName(), this.title, this.message, this.item));
  }
}
