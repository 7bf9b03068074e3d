/* Stand-in for the game's tessellator: it takes vertices and colours and draws nothing. */
package unnamed;

public class Tessellator
{
	public static final Tessellator instance = new Tessellator();

	public void startDrawingQuads() {}
	public void setColorOpaque_F(float r, float g, float b) {}
	public void setColorRGBA_F(float r, float g, float b, float a) {}
	public void setBrightness(int brightness) {}
	public void addVertex(double x, double y, double z) {}
	public void addVertexWithUV(double x, double y, double z, double u, double v) {}
	public int draw()
	{
		return 0;
	}
}
