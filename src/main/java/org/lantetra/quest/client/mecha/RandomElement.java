/*
 * Lets callers read or replace the random data an element holds.
 */
package org.lantetra.quest.client.mecha;

interface RandomElement {
  public MechaRandom.RandomData getRandomData();
  public void setRandomData(MechaRandom.RandomData rd);  
}
