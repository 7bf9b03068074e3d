package org.lantetra.manager.client;

class Inventory extends Checker
{
  public Inventory(int id)
  {
    super(id);
  }
  
  @Override
  public void start() {
    if(!MIInventoryPlayer.invs.contains(this))
      MIInventoryPlayer.invs.add(this);
  }

  @Override
  public void stop() {
    MIInventoryPlayer.invs.remove(this);
  }
  
  @Override
  public int getType()
  {
    return MIChecker.INVENTORY;
  }
  
  @Override
  public String getParams()
  {
    return "";
  }
  
  @Override
  public void loadParams(String[] params) {
  }
  
  /**
   * The player's inventory changed: reported to the server, which reads the contents itself.
   */
  public void onInventoryChanged()
  {
    sendTick();
  }
}
