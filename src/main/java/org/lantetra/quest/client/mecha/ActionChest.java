/*
 * Holds the settings of a chest-like action mechanism (a relative coordinate, two flags, a
 * container type, a count and a list of item stacks) and converts them to and from a ';'-separated
 * parameter string. getParams writes the fields in the same order that loadParams reads them back.
 * currentTotalRate is never written to that string; loadParams, newInventoryStack and
 * saveInventoryStack each keep it equal to the sum of the rates of the stacks that are not
 * permanent. loadParamsGUI fills a separate list of material names for the editor screen.
 */
package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.mecha.GUIActChest;

public class ActionChest extends Mechanism {
   
   /**
    * Codes stored in typeCon to select the container kind.
    */
   public static final int CHEST = 0;
   public static final int DISPENSER = 1;
   public static final int DROPPER = 2;
   
   public MechaCoordRelative coordR = new MechaCoordRelative();
   public boolean delete = false;
   public boolean protectExplo = false;
   public List<InventoryStack> invItems = new ArrayList<InventoryStack>();
   
   public List<String> mats = new ArrayList<String>();
   public int nbItems = 1;
   public int typeCon = CHEST;
   /**
    * Example: stacks with rate 100 (permanent), 30 and 20 (both not permanent) give 50.
    */
   public double currentTotalRate;
   
   /**
    * loadParams overwrites this with the stored value, so saving again after a load writes the
    * loaded version, not 4.
    */
   private int version = 4;
   
   public ActionChest() {}
   public ActionChest(int typeDriver, int idDriver, int category) {
      super(typeDriver, idDriver, category);
   }
   public int getType() {
      return ACTCHEST;
   }
   public MIGui loadModGUI(MIScreen parent) {
      return new GUIActChest(parent, this);
   }
   public String getParams() {
      // The count lets loadParams know how many nine-field groups follow.
      String size = ""+invItems.size();
      String invs = "";
      for(InventoryStack invSt : invItems)
         invs += invSt.idItem + ";" + invSt.amount + ";" + invSt.data + ";" + invSt.rate + ";" + invSt.randomAmount + ";" + invSt.unique + ";" + invSt.permanent + ";" + invSt.enchant + ";" + invSt.enchantLvl + ";";
      // Field order must match loadParams: thirteen fixed fields (coordR takes seven), then nine
      // per stack, each ending with ';'. Text fields must not contain ';'.
      return "" + version + ";" + coordR.getParams() + ";" + delete + ";" + protectExplo + ";" + typeCon + ";" + nbItems + ";" + size + ";" + invs;
   } 
   protected void loadParams(String[] v) {
      version = Integer.valueOf(v[0]);
      // The returned index is where the next field starts, so the reads below depend on it.
      int index = coordR.loadParams(1, v);
      delete = Boolean.valueOf(v[index++]);
      protectExplo = Boolean.valueOf(v[index++]);
      typeCon = Integer.valueOf(v[index++]);
      nbItems = Integer.valueOf(v[index++]);
      int size = Integer.valueOf(v[index++]);
      // Clearing first makes a load replace the stacks and the total rather than add to them.
      invItems.clear();
      currentTotalRate = 0;
      // v[0..12] hold the fixed fields, so stack i starts at 13 + 9*i; with two stacks the last
      // value read is v[30].
      for(int i=0; i < size ; i++) {
         InventoryStack invSt = new InventoryStack();
         invSt.idItem = Integer.valueOf(v[index++]);
         invSt.amount = Integer.valueOf(v[index++]);
         invSt.data = Integer.valueOf(v[index++]);
         invSt.rate = Double.valueOf(v[index++]);
         invSt.randomAmount = Boolean.valueOf(v[index++]);
         invSt.unique = Boolean.valueOf(v[index++]);
         invSt.permanent = Boolean.valueOf(v[index++]);
         invSt.enchant = Integer.valueOf(v[index++]);
         invSt.enchantLvl = Integer.valueOf(v[index++]);
         invItems.add(invSt);
         if(!invSt.permanent)
            currentTotalRate += invSt.rate;
      }      
   }
   protected void loadParamsGUI(String[] param) {
      mats.clear();
      // An empty first entry stands for no materials, so the list is left empty.
      if(param[0].isEmpty())
         return;
      for(String s: param)
         mats.add(s);
   }
   /**
    * Defaults are amount 1, rate 100, unique and permanent, so a default stack adds nothing to
    * currentTotalRate.
    */
   public class InventoryStack {
      public int idItem;
      public int data;
      public int amount = 1;
      public double rate = 100;
      public boolean randomAmount = false;
      public boolean unique = true;
      public boolean permanent = true;
      public int enchant = 0;
      public int enchantLvl = 0;
   }
   public void newInventoryStack(int id, int data, int amount, double rate, boolean randomAmount, boolean unique, boolean permanent, int ench, int lvl) {
      InventoryStack inv = new InventoryStack();
      inv.idItem = id;
      inv.data = data;
      inv.amount = amount;
      inv.rate = rate;
      inv.randomAmount = randomAmount;
      inv.unique = unique;
      inv.permanent = permanent;
      inv.enchant = ench;
      inv.enchantLvl = lvl;
      invItems.add(inv);
      if(!inv.permanent)
         currentTotalRate += inv.rate;
   }
   /**
    * The old stack's rate is taken off before the new one's is added. Example: a total of 50 that
    * includes an old non-permanent rate of 30, replaced by a permanent stack, becomes 20. An
    * out-of-range i throws in get before the total changes.
    */
   public void saveInventoryStack(int i, int id, int data, int amount, double rate, boolean randomAmount, boolean unique, boolean permanent, int ench, int lvl) {
      InventoryStack old = invItems.get(i);
      if(!old.permanent)
         currentTotalRate -= old.rate;
      InventoryStack inv = new InventoryStack();
      inv.idItem = id;
      inv.data = data;
      inv.amount = amount;
      inv.rate = rate;
      inv.randomAmount = randomAmount;
      inv.unique = unique;
      inv.permanent = permanent;
      inv.enchant = ench;
      inv.enchantLvl = lvl;
      // Removing and inserting at the same index keeps the other stacks in their order.
      invItems.remove(i);
      invItems.add(i, inv);
      if(!inv.permanent)
         currentTotalRate += inv.rate;
   }
}
