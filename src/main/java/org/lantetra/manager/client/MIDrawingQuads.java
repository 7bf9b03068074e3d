package org.lantetra.manager.client;

import unnamed.Tessellator;

public class MIDrawingQuads
{
  /**
   * Boxed Float arrays, so individual elements may be null.
   */
  public Float[] color;
  public Float[] vertex1;
  public Float[] vertex2;
  public Float[] vertex3;
  public Float[] vertex4;

  public MIDrawingQuads() {
    throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.client cannot be resolved\n\tTessellator cannot be resolved to a type\n");
  }

  public void draw(Tessellator tessellator, float partialTicks, int harvest)
  {
    throw new Error("Unresolved compilation problem: \n\tTessellator cannot be resolved to a type\n");
  }
}
