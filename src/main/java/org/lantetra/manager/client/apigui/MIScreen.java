package org.lantetra.manager.client.apigui;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MIHandler;
import org.lwjgl.input.Keyboard;

import unnamed.FontRenderer;
import unnamed.GuiButton;
import unnamed.GuiScreen;
import unnamed.Minecraft;

/**
 * Shows one MIGui at a time through display, and keeps a list of extra layers managed by addLayer
 * and removeLayer.
 */
public class MIScreen extends GuiScreen {

    public int x;
    public int y;

    protected MIGui preCurrentGui;
    protected MIGui currentGui;
    private List<MIGui> layers = new ArrayList<MIGui>();

    public MIScreen() {
    }

    public MIScreen(Minecraft minecraft) {
        this.mc = minecraft;
    }

    /**
     * The game sizes and initialises the screen when it is displayed; from then on it is the MI
     * screen that MIGrid and MITabPane take as parent and that button presses reach. The area is
     * centred first, so initGui lays out from it.
     */
    @Override
    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        MIHandler.screen = this;
        this.width = width;
        this.height = height;
        initXY();
        super.setWorldAndResolution(mc, width, height);
    }

    @Override
    public void onGuiClosed() {
        if (MIHandler.screen == this)
            MIHandler.close();
    }

    public void addLayer(MIGui screen) {
        layers.add(screen);
    }

    public void removeLayer(MIGui screen) {
        layers.remove(screen);
    }

    /**
     * Open the API Minecraft-Interface.
     */
    public void open() {
        MIHandler.open(this);
        MIHandler.mc.displayGuiScreen(this);
    }

    /**
     * Close the API Minecraft-Interface.
     */
    public void close() {
        MIHandler.mc.displayGuiScreen(null);
        MIHandler.mc.setIngameFocus();
    }

    /**
     * Display a {@link MIGui}.
     *
     * @param newgui * MIGui which you whant to be diplayed
     */
    public void display(MIGui newgui) {
        if (currentGui != null)
            currentGui.isDisplayed = false;
        preCurrentGui = currentGui;
        currentGui = newgui;
        if (newgui != null)
            newgui.isDisplayed = true;
    }

    /**
     * Draws the screen and all the components in it.
     */
    public void drawScreen(int MX, int MY, float tick) {
        drawDefaultBackground();
        for (MIGui gui : shown()) {
            gui.drawWidget(x, y, MX, MY);
        }
    }

    public void drawDefaultBackground() {

    }

    /**
     * The shown gui, then the layers, each when visible; a layer that is also shown counts once.
     */
    private List<MIGui> shown() {
        List<MIGui> shown = new ArrayList<MIGui>();
        if (currentGui != null && currentGui.isVisible())
            shown.add(currentGui);
        for (MIGui layer : layers)
            if (layer.isVisible() && layer != currentGui)
                shown.add(layer);
        return shown;
    }

    /**
     * Centres the 427 by 240 area the guis are laid out in.
     */
    private void initXY() {
        x = (width - 427) / 2;
        y = (height - 240) / 2;
    }

    /**
     * A press of an MIButton: the shown gui, then each layer, is asked until one handles it.
     */
    protected void actionPerformed(GuiButton button) {
        MIButton b = (MIButton) button;
        for (MIGui gui : shown()) {
            if (gui.actionPerformed(b))
                return;
        }
    }

    protected void mouseClicked(int MX, int MY, int m) {
        for (MIGui gui : shown()) {
            if (gui == currentGui || layers.contains(gui))
                gui.mouseClicked(MX, MY, m, x, y);
        }
    }

    protected void keyTyped(char c, int i) {
        if (i == Keyboard.KEY_ESCAPE) {
            close();
            return;
        }
        for (MIGui gui : shown()) {
            gui.keyTyped(c, i);
        }
    }

    public Minecraft getMinecraft() {

        return mc;
    }

    public FontRenderer getFontRenderer() {
        return mc.fontRenderer;
    }

    /**
     * Fills the rectangle from left, top to right, bottom, blending from startColor to endColor.
     */
    public void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor) {
        super.drawGradientRect(left, top, right, bottom, startColor, endColor);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
