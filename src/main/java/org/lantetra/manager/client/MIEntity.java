/*
 * Base type whose display returns the public test flag.
 */
package org.lantetra.manager.client;

public abstract class MIEntity
{
  public boolean test;
  
  public MIEntity() {}
  
  public boolean display()
  {
    return this.test;
  }
}
