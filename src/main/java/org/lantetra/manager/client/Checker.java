package org.lantetra.manager.client;

import org.lantetra.manager.client.packet.DataChecker;

/**
 * Base of the client checkers: holds an id, splits the parameter string on semicolons for
 * subclasses and sends type and parameters as a TICK packet. Equality uses the id alone.
 */
abstract class Checker implements MIChecker.ICheckerClient
{
  protected static final String DELIMITER = ";";
  private int id;
  
  public Checker(int id) {
    this.id = id;
  }
  
  @Override
  public void start() {
  }
  
  /**
   * Reports to the server: getParams is what the server's checker reads from the client.
   */
  @Override
  public void sendTick() {
    new DataChecker(DataChecker.TICK, id, getType(), getParams()).send();
  }
  
  @Override
  public void stop() {
  }
  
  @Override
  public int getId() {
    return id;
  }
  
  @Override
  public void loadParams(String params) {
    // String.split drops trailing empty fields, so the array can be shorter than expected.
    loadParams(params.split(DELIMITER));
  }
  
  @Override
  public boolean equals(Object obj)
  {
    return obj instanceof Checker && ((Checker) obj).id == id;
  }
}
