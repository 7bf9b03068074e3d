package org.lantetra.manager.client.apigui;

import java.util.List;

import unnamed.FontRenderer;
import unnamed.GuiButton;
import unnamed.Minecraft;

/**
 * Shows one MIGui at a time through display, and keeps a list of extra layers managed by addLayer
 * and removeLayer.
 */
public class MIScreen {

    public int x;
    public int y;

    protected MIGui preCurrentGui;
    protected MIGui currentGui;
    private List<MIGui> layers;

    public MIScreen(Minecraft minecraft) {
    }

    public void onGuiClosed() {
    }

    public void addLayer(MIGui screen) {
    }

    public void removeLayer(MIGui screen) {
    }

    /**
     * Open the API Minecraft-Interface.
     */
    public void open() {
    }

    /**
     * Close the API Minecraft-Interface.
     */
    public void close() {
    }

    /**
     * Display a {@link MIGui}.
     *
     * @param newgui * MIGui which you whant to be diplayed
     */
    public void display(MIGui newgui) {
    }

    /**
     * Draws the screen and all the components in it.
     */
    public void drawScreen(int MX, int MY, float tick) {
    }

    public void drawDefaultBackground() {

    }

    private void initXY() {

    }

    protected void actionPerformed(GuiButton button) {

    }

    protected void mouseClicked(int MX, int MY, int m) {

    }

    protected void keyTyped(char c, int i) {

    }

    public Minecraft getMinecraft() {

        return null;
    }

    public FontRenderer getFontRenderer() {
        return null;
    }

    /**
     * Fills the rectangle from left, top to right, bottom, blending from startColor to endColor.
     */
    public void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor) {
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }
}
