/*
 * Holds a victim with a time set 500 past the given tick.
 */
package org.lantetra.manager.checker;

import org.bukkit.entity.LivingEntity;

class DoubleDeath {
  public long time = 0L;
  public LivingEntity victim;
  
  public DoubleDeath(long tick, LivingEntity victim) {
    this.time = (tick + 500L);
    this.victim = victim;
  }
}
