/*
 * Holds one potion effect (its name, duration and amplifier) plus random data made by the given
 * MechaRandom. getParams writes these as semicolon-separated fields and load reads them back in
 * the same order, so the two must change together.
 */
package org.lantetra.quest.client.mecha;

public class MechaPotionEffect implements RandomElement{
  private String nameEffect = "";
  private IntegerData duration = new IntegerData();
  private IntegerData amplifier = new IntegerData();
  
  private MechaRandom.RandomData rdata;
  
  public MechaPotionEffect(MechaRandom mr) {
    rdata = mr.newRandomData();
  }
  
  public MechaPotionEffect(String nameEffect, int duration, int amplifier, MechaRandom mr) {
    this.setNameEffect(nameEffect);
    this.duration.set(duration);
    this.amplifier.set(amplifier);
    rdata = mr.newRandomData();
  }

  public void setNameEffect(String name) {
    this.nameEffect = name;
  }
  
  public String getNameEffect() {
    return this.nameEffect;
  }
  
  /**
   * Parsing is left to IntegerData.save, and any exception it raises passes to the caller.
   */
  public void setDuration(String d) throws Exception {
    this.duration.save(d);
  }
  
  public String getDuration() {
    return this.duration.toString();
  }
  
  public void setAmplifier(String a) throws Exception {
    this.amplifier.save(a);
  }
  
  public String getAmplifier() {
    return this.amplifier.toString();
  }

  @Override
  public void setRandomData(MechaRandom.RandomData rd) {
    this.rdata = rd;
  }

  @Override
  public MechaRandom.RandomData getRandomData() {
    return this.rdata;
  }
  
  public String getParams(){
    return new StringBuilder(getNameEffect()).append(";").append(this.duration).append(";").append(this.amplifier).append(";").append(this.rdata.getParams()).toString();
  }
  
  /**
   * Takes three entries starting at index, lets the random data read what it needs after them, and
   * returns the next unread index; from index 0, rdata starts reading at 3.
   */
  public int load(int index, String[] params){
    this.setNameEffect(params[index++]);
    this.duration.load(params[index++]);
    this.amplifier.load(params[index++]);
    index = this.rdata.load(index, params);
    return index;
  }  
}
