/*
 * Hosts the quest box editor as a screen with a menu layer and two editing layers, one for boxes
 * and one for categories. The constructor stores the screen in the static instance and close()
 * clears it. The static draw methods therefore act on the open screen and do nothing when none is
 * open, except drawBox(), which opens one. Each draw method shows a layer, may set the item it
 * edits, then loads it and may send a request. The menu switches layers by sending open requests,
 * and can swap its tab row for a mechanism menu that works on the box held by the box layer.
 */
package org.lantetra.quest.client.guibox;

import org.lantetra.manager.client.MIHandler;
import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.CatBox;
import org.lantetra.quest.client.MekaBox;
import org.lantetra.quest.client.guimecha.GUIMechaMenu;
import org.lantetra.quest.client.mecha.IMechaContainer;
import org.lantetra.quest.client.util.QuestHandler;
import org.lantetra.quest.client.util.QuestScreen;

import unnamed.Minecraft;

public class GUIBoxScreen extends QuestScreen {
    /**
     * Holds the open screen, or null after close(); every static draw method reads it.
     */
    public static GUIBoxScreen instance;

    private GUIMenu guimenu;
    public GUIBox guibox;
    public GUICategory guicat;

    public GUIBoxScreen(Minecraft mc) {
        super(mc);
        instance = this;
    }

    /**
     * The layers are rebuilt on each call, so their selections and held items start over. Only the
     * menu is added as a layer here; the other two appear later through display().
     */
    @Override
    public void initGui() {
        super.initGui();
        guibox = new GUIBox(this);
        guicat = new GUICategory(this);
        guimenu = new GUIMenu(this);
        addLayer(guimenu);
        guimenu.load();
    }

    @Override
    public void close() {
        super.close();
        instance = null;
    }

    public static void drawBox() {
        // Opened as QuestHandler.open does, so the mechanism screens draw on this screen.
        if (instance == null) { QuestHandler.open(new GUIBoxScreen(MIHandler.mc)); }
        // guibox is used right after open, so this path depends on open having already run
        // initGui().
        instance.display(instance.guibox);
        // The lists are filled from the names already on hand before the category request is sent.
        instance.guibox.load();
        instance.guibox.sendSelectCat();
    }

    public static void drawCatBox() {
        if (instance != null) {
            instance.display(instance.guibox);
            // Selecting a box clears the held one, so the load that follows shows the lists with
            // an empty tab pane.
            instance.guibox.sendSelectBox();
            instance.guibox.load();
        }
    }

    public static void drawBox(MekaBox mbox) {
        if (instance != null) {
            // The box is set before load() so that the tabs are built from it.
            instance.guibox.setBox(mbox);
            instance.display(instance.guibox);
            instance.guibox.load();
        }
    }

    public static void drawCat() {
        if (instance != null) {
            // Unlike drawCatBox, this loads the category layer first and then asks for the
            // selected category.
            instance.display(instance.guicat);
            instance.guicat.load();
            instance.guicat.sendSelectCat();
        }
    }

    public static void drawCat(CatBox cat) {
        if (instance != null) {
            instance.guicat.setCat(cat);
            instance.display(instance.guicat);
            instance.guicat.load();
        }
    }

    /**
     * The top menu has one button per editing layer, with the active one disabled to mark it, plus
     * an exit button and the Next and Back buttons that swap the tab row for the mechanism menu.
     */
    class GUIMenu extends MIGui {
        public MIButton bCat             = new MIButton("CATEGORY", 91, 0, 100, 20);
        public MIButton bMekabox         = new MIButton("MEKABOX", 0, 0, 90, 20);
        public MIButton bImpexp          = new MIButton("IMP. / EXP.", 192, 0, 90, 20);

        public MIButton bNext            = new MIButton(MITranslate.translate("..."), 374, 0, 30, 20);
        public MIButton bBack            = new MIButton(MITranslate.translate("..."), 0, 0, 30, 20);
        public GUIMechaMenu menuMecha;

        public MIButton bExit;

        public MIButton currentBtn;

        public GUIMenu(MIScreen screen) {
            super(screen);

            menuMecha = new GUIMechaMenu(screen);
            menuMecha.setVisibleW(false);
            bBack.setVisibleW(false);

            bExit = new MIButton("X", 407, 0, 20, 20);
            // The box layer is the active tab from the start, so its button begins disabled.
            currentBtn = bMekabox;
            currentBtn.setEnabledW(false);

            bCat.setColor(0x99FF99);
            bCat.setColorDisable(0x33FF33);
            bCat.setColorHover(0x33FF33);
            bMekabox.setColor(0x99FF99);
            bMekabox.setColorDisable(0x33FF33);
            bMekabox.setColorHover(0x33FF33);
            bImpexp.setColor(0x99FF99);
            bImpexp.setColorDisable(0x33FF33);
            bImpexp.setColorHover(0x33FF33);

            this.addWidgets(bCat, bMekabox, bExit, menuMecha, bNext, bBack);
        }

        @Override
        public void load() {}

        @Override
        public boolean actionPerformed(MIButton button) {
            if (bCat.actionPerformed(button)) {
                guicat.sendOpen();
                setCurrentBtn(bCat);
                return true;
            } else if (bMekabox.actionPerformed(button)) {
                guibox.sendOpen();
                setCurrentBtn(bMekabox);
                return true;
            } else if (bImpexp.actionPerformed(button)) {
                setCurrentBtn(bImpexp);
                return true;
            } else if (bExit.actionPerformed(button)) {
                // The screen here is the GUIBoxScreen passed from initGui, so closing it also
                // clears instance.
                screen.close();
                return true;
            } else if (bNext.actionPerformed(button)) {
                clicNext();
                return true;
            } else if (bBack.actionPerformed(button)) {
                clicBack();
                return true;
            } else if (menuMecha.actionPerformed(button, getMechaContainer())) {
                return true;
            }

            return false;
        }

        /**
         * Re-enables the previous tab button and disables the chosen one so it can't be clicked
         * again while active; either may be null.
         */
        public void setCurrentBtn(MIButton btn) {
            if (currentBtn != null) { currentBtn.setEnabledW(true); }
            currentBtn = btn;
            if (btn != null) { btn.setEnabledW(false); }
        }

        protected IMechaContainer getMechaContainer() { return guibox.getBox(); }

        /**
         * Hands the held box to the mechanism menu, then hides the tab row and Next and shows Back
         * along with the mechanism menu.
         */
        protected void clicNext() {
            menuMecha.clicMecha(getMechaContainer());
            bCat.setVisibleW(false);
            bMekabox.setVisibleW(false);
            bImpexp.setVisibleW(false);
            bNext.setVisibleW(false);
            bBack.setVisibleW(true);
            menuMecha.setVisibleW(true);
        }

        protected void clicBack() {
            // Sends the box layer's open request, then restores the tab row and Next and hides
            // Back and the mechanism menu, undoing clicNext.
            guibox.sendOpen();
            bCat.setVisibleW(true);
            bMekabox.setVisibleW(true);
            bImpexp.setVisibleW(true);
            bNext.setVisibleW(true);
            bBack.setVisibleW(false);
            menuMecha.setVisibleW(false);
        }
    }
}
