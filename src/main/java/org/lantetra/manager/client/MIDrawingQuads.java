/*
 * Holds one colored quad, an RGBA color and four xyz corners, and draws it as a single quad batch
 * on the given tessellator.
 */
package org.lantetra.manager.client;

import unnamed.Tessellator;

public class MIDrawingQuads
{
  public Float[] color;
  public Float[] vertex1;
  public Float[] vertex2;
  public Float[] vertex3;
  public Float[] vertex4;

  /**
   * The arrays start with null elements, so every entry must be set before draw, or unboxing
   * throws NullPointerException.
   */
  public MIDrawingQuads() {
    this.color = new Float[4];
    this.vertex1 = new Float[3];
    this.vertex2 = new Float[3];
    this.vertex3 = new Float[3];
    this.vertex4 = new Float[3];
  }

  public void draw(Tessellator tessellator, float partialTicks, int harvest)
  {
    tessellator.startDrawingQuads();
    tessellator.setColorRGBA_F(this.color[0], this.color[1], this.color[2], this.color[3]);
    tessellator.addVertex(this.vertex1[0], this.vertex1[1], this.vertex1[2]);
    tessellator.addVertex(this.vertex2[0], this.vertex2[1], this.vertex2[2]);
    tessellator.addVertex(this.vertex3[0], this.vertex3[1], this.vertex3[2]);
    tessellator.addVertex(this.vertex4[0], this.vertex4[1], this.vertex4[2]);
    tessellator.draw();
  }
}
