/* Stand-in for the game's LWJGL 2 OpenGL binding (it needs the game's window and has no Arm natives): only the constants and calls the program names, and they draw nothing. */
package org.lwjgl.opengl;

public class GL11
{
	public static final int GL_BLEND = 3042;
	public static final int GL_DEPTH_TEST = 2929;
	public static final int GL_LIGHTING = 2896;
	public static final int GL_SRC_ALPHA = 770;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
	public static final int GL_TEXTURE_2D = 3553;

	public static void glPushMatrix() {}
	public static void glPopMatrix() {}
	public static void glTranslated(double x, double y, double z) {}
	public static void glTranslatef(float x, float y, float z) {}
	public static void glRotatef(float angle, float x, float y, float z) {}
	public static void glScalef(float x, float y, float z) {}
	public static void glNormal3f(float x, float y, float z) {}
	public static void glEnable(int cap) {}
	public static void glDisable(int cap) {}
	public static void glDepthMask(boolean flag) {}
	public static void glBlendFunc(int src, int dst) {}
	public static void glColor4f(float r, float g, float b, float a) {}
}
