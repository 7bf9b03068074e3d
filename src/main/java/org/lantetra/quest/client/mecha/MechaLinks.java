/*
 * Keeps an ordered list of root-child mecha links for one slot, each with a name and a color that
 * add derives from the MechaCat categories; the getters read links back by insertion index.
 */
package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.List;

public class MechaLinks {
  
  public int slot = 0;
  public String name = "";
  
  private List<MechaLink> mechaLinks = new ArrayList<MechaLink>();
  
  /**
   * The display name is one-based, so slot 0 is named "1".
   */
  public MechaLinks(int slot) {
    this.slot = slot;
    this.name = ""+(slot+1);
  }
  
  /**
   * Each root category adds its color. The child's category then either adds its colorChild or,
   * when it is the root's last matched category, replaces the total with that category's color.
   * Example: root color 10 and a child with colorChild 3 in another category gives 13, while a
   * child in the same category gives 10.
   */
  public void add(String name,int idMecha,int idChild,int slot) {
    int color = 0;
    int catMecha = 0;
    
    // add the color of the root
    for(MechaCat cat: MechaCat.get()) {
      if(cat.idMechas.contains(idMecha)) {
        color += cat.color;
        catMecha = cat.id; 
      }
    }
    
    // a child of the same category takes the category color, otherwise its child color is added
    for(MechaCat cat: MechaCat.get()) {
      if(cat.idMechas.contains(idChild)) {
        if(catMecha != cat.id) {
          color += cat.colorChild;
        } else {
          color = cat.color;
        }
      }
    }
    
    mechaLinks.add(new MechaLink(name,idMecha,idChild,slot,color));
  }
  
  public int size() {
    return mechaLinks.size();
  }
  
  public boolean isEmpty() {
    return mechaLinks.isEmpty();
  }
  
  /**
   * The index is the insertion order; an index outside 0..size()-1 throws
   * IndexOutOfBoundsException.
   */
  public String getName(int index) {
    return mechaLinks.get(index).name;
  }
  
  public int getColor(int index) {
    return mechaLinks.get(index).color;
  }
  
  public int getMecha(int index) {
    return mechaLinks.get(index).idMecha;
  }
  
  public int getChild(int index) {
    return mechaLinks.get(index).idChild;
  }
  
  
  class MechaLink {
    public String name;
    public int idMecha;
    public int idChild;
    public int slot;
    public int color;
    
    public MechaLink(String name,int idMecha,int idChild,int slot, int color) {
      this.name = name;
      this.idMecha = idMecha;
      this.idChild = idChild;
      this.slot = slot;
      this.color = color;
    } 
  }
  
}
