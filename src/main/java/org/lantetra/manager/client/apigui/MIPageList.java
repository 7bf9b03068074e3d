package org.lantetra.manager.client.apigui;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

import unnamed.Gui;

/**
 * List of widgets split into pages, with next, back, first and last buttons and a page text field.
 * MITabPanePage uses it to browse its tab buttons.
 * The lines and the navigation are placed from x, y in the coordinates of the gui holding the
 * list: in a column with the navigation below (vertical, the default), or in a row with the
 * navigation after it (initHorizontal). A press of a line selects it; the selected line is drawn
 * in the select colour while select is enabled. The extended navigation (first, last and the page
 * field, where a page number and Enter go to that page) shows when forced, or, when automatic,
 * once there are more than nbPageExtNav pages.
 */
public class MIPageList extends MIGui {

    private MILabel title;
    private List<MIWidget> listWidget;
    private MIButton bNext;
    private MIButton bBack;
    private MIButton bFirst;
    private MIButton bLast;
    private MITextField tPage;

    private int nbLine;
    private int widthLine;
    private int heightLine;

    private String pathImage;

    /**
     * Holds the index given to setSelect. MITabPanePage passes its tab index here.
     */
    private int select;
    private int page;
    private int nbPageExtNav;

    private MIWidget selectWidget;

    private boolean isVertical;
    private boolean visible;
    private boolean enableSelect;
    private boolean background;
    private boolean extendNav;
    private boolean extendNavAuto;
    private boolean extendNavForce;

    private int color = 14737632;
    private int colorSelect = 16777120;

    public MIPageList(int nbLine, int x, int y, int widthLine, int heightLine) {
        super(null);
        this.nbLine = nbLine;
        this.x = x;
        this.y = y;
        this.widthLine = widthLine;
        this.heightLine = heightLine;
        listWidget = new ArrayList<MIWidget>();
        select = -1;
        nbPageExtNav = 3;
        visible = true;
        enableSelect = true;
        bBack = newButton("<", 0, 0, 20, 20);
        bNext = newButton(">", 0, 0, 20, 20);
        bFirst = newButton("<<", 0, 0, 20, 20);
        bLast = newButton(">>", 0, 0, 20, 20);
        tPage = new MITextField("1", 0, 0, 20, 20);
        tPage.setMaxStringLength(4);
        title = new MILabel("", 0, 0);
        title.setCenter(true);
        isVertical = true;
        initNavExtend();
        drawPage();
    }

    public MIPageList(List<String> list, int nbLine, int x, int y, int widthLine, int heightLine) {
        this(nbLine, x, y, widthLine, heightLine);
        addelementsButton(list);
    }

    public MIPageList(List<String> list, int nbLine, int x, int y, int widthLine, int heightLine, String pathImage) {
        this(nbLine, x, y, widthLine, heightLine);
        this.pathImage = pathImage;
        addelementsButton(list);
    }

    protected MIButton newButton(String text, int x, int y, int width, int height) {
        return new MIButton(text, x, y, width, height);
    }

    public void initHorizontal() {
        isVertical = false;
        initXY();
        drawPage();
    }

    public void initVertical() {
        isVertical = true;
        initXY();
        drawPage();
    }

    /**
     * Places the navigation and each line from x, y; lines repeat on every page.
     */
    private void initXY() {
        for (int i = 0; i < listWidget.size(); i++) {
            MIWidget w = listWidget.get(i);
            int slot = i % nbLine;
            w.setX(isVertical ? x : x + slot * widthLine);
            w.setY(isVertical ? y + slot * heightLine : y);
        }
        int navY = isVertical ? y + nbLine * heightLine : y;
        if (isVertical) {
            // Back and next at the two ends of the line width; with the extended navigation, first
            // and last take the ends, and the page field follows back.
            bFirst.setX(x);
            bBack.setX(extendNav ? x + 20 : x);
            tPage.setX(x + 40);
            bNext.setX(x + widthLine - (extendNav ? 40 : 20));
            bLast.setX(x + widthLine - 20);
            title.setX(extendNav ? x + 30 + widthLine / 2 : x + widthLine / 2);
        } else {
            // In a row after the lines.
            int navX = x + nbLine * widthLine;
            for (MIWidget w : extendNav ? new MIWidget[] {bFirst, bBack, tPage, bNext, bLast} : new MIWidget[] {bBack, bNext}) {
                w.setX(navX);
                navX += w.getWidthW();
            }
        }
        for (MIWidget w : new MIWidget[] {bFirst, bBack, tPage, bNext, bLast}) {
            w.setY(navY);
            w.setHeight(isVertical ? 20 : heightLine);
        }
        title.setY(navY + 6);
    }

    /**
     * Extended navigation when forced, or when automatic and the pages are more than nbPageExtNav.
     */
    private void initNavExtend() {
        extendNav = extendNavForce || (extendNavAuto && getNbPage() > nbPageExtNav);
        bFirst.setVisibleW(extendNav);
        bLast.setVisibleW(extendNav);
        tPage.setVisibleW(extendNav);
        initXY();
    }

    /**
     * The navigation turns the page but picks nothing: true only for a line pressed, whose index
     * the callers then read through getSelect.
     */
    @Override
    public boolean actionPerformed(MIButton button) {
        if (bNext.actionPerformed(button)) {
            nextPage();
            return false;
        }
        if (bBack.actionPerformed(button)) {
            backPage();
            return false;
        }
        if (bFirst.actionPerformed(button)) {
            firstPage();
            return false;
        }
        if (bLast.actionPerformed(button)) {
            lastPage();
            return false;
        }
        for (int i = page * nbLine; i < listWidget.size() && i < (page + 1) * nbLine; i++) {
            if (listWidget.get(i).actionPerformed(button)) {
                setSelect(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the page number in the page field and the title.
     */
    public void drawPage() {
        tPage.setText("" + (page + 1));
        title.setText(extendNav ? "/" + getNbPage() : (page + 1) + "/" + getNbPage());
        title.setVisibleW(isVertical);
    }

    /**
     * The lines of the page shown, then the navigation, from the origin of the holding gui.
     */
    @Override
    public void drawGui(int ox, int oy, int mouseX, int mouseY) {
        if (background)
            Gui.drawRect(ox + this.x - 2, oy + this.y - 2, ox + this.x + (isVertical ? widthLine : nbLine * widthLine) + 2,
                    oy + this.y + (isVertical ? nbLine * heightLine : heightLine) + 2, 0xC0101010);
        for (MIWidget w : shownWidgets()) {
            if (enableSelect && w == selectWidget)
                drawWidget(w, colorSelect, ox, oy, mouseX, mouseY);
            else
                w.drawWidget(ox, oy, mouseX, mouseY);
        }
        for (MIWidget w : navWidgets())
            if (w.isVisible())
                w.drawWidget(ox, oy, mouseX, mouseY);
    }

    private void drawWidget(MIWidget w, int color, int x, int y, int mouseX, int mouseY) {
        int c = w.getColor();
        w.setColor(color);
        w.drawWidget(x, y, mouseX, mouseY);
        w.setColor(c);
    }

    /**
     * The visible lines of the page shown.
     */
    private List<MIWidget> shownWidgets() {
        List<MIWidget> shown = new ArrayList<MIWidget>();
        for (int i = page * nbLine; i < listWidget.size() && i < (page + 1) * nbLine; i++)
            if (listWidget.get(i).isVisible())
                shown.add(listWidget.get(i));
        return shown;
    }

    private List<MIWidget> navWidgets() {
        List<MIWidget> nav = new ArrayList<MIWidget>();
        nav.add(bFirst);
        nav.add(bBack);
        nav.add(tPage);
        nav.add(bNext);
        nav.add(bLast);
        nav.add(title);
        return nav;
    }

    /**
     * Lines and navigation are placed in the coordinates of the holding gui, so its origin is
     * passed on as it is.
     */
    @Override
    public void mouseClicked(int mouseX, int mouseY, int button, int x, int y) {
        for (MIWidget w : shownWidgets())
            w.mouseClicked(mouseX, mouseY, button, x, y);
        for (MIWidget w : navWidgets())
            if (w.isVisible())
                w.mouseClicked(mouseX, mouseY, button, x, y);
    }

    /**
     * Enter in the page field goes to the page typed; other keys reach the field and the lines shown.
     */
    @Override
    public void keyTyped(char c, int key) {
        if (tPage.isVisible() && tPage.isFocused() && key == Keyboard.KEY_RETURN) {
            try {
                setPage(Integer.parseInt(tPage.getText().trim()) - 1);
            } catch (NumberFormatException e) {
                drawPage();
            }
            return;
        }
        if (tPage.isVisible())
            tPage.keyTyped(c, key);
        for (MIWidget w : shownWidgets())
            w.keyTyped(c, key);
    }

    public int getSelect() {
        return select;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisibleW(boolean visible) {
        this.visible = visible;
    }

    public void clear() {
        listWidget.clear();
        select = -1;
        selectWidget = null;
        page = 0;
        initNavExtend();
        drawPage();
    }

    /**
     * Replaces the lines with one button per text and goes back to the first page.
     */
    public void addelementsButton(List<String> text) {
        List<MIWidget> list = new ArrayList<MIWidget>();
        for (String s : text) {
            MIButton b = pathImage != null ? new MIButtonImage(s, 0, 0, widthLine, heightLine, pathImage) : newButton(s, 0, 0, widthLine, heightLine);
            b.setColor(color);
            list.add(b);
        }
        addelementsWidget(list);
    }

    /**
     * Replaces the lines with these widgets and goes back to the first page.
     */
    public void addelementsWidget(List<? extends MIWidget> list) {
        listWidget = new ArrayList<MIWidget>(list);
        page = 0;
        setSelect(select);
        initNavExtend();
        drawPage();
    }

    public void addElementWidget(MIWidget w) {
        listWidget.add(w);
        initNavExtend();
        drawPage();
    }

    /**
     * Selects line i and turns to its page, so a selection set by the code shows.
     */
    public void setSelect(int i) {
        select = i;
        selectWidget = i >= 0 && i < listWidget.size() ? listWidget.get(i) : null;
        if (selectWidget != null)
            setPage(i / nbLine);
    }

    public int getPage() {
        return page;
    }

    /**
     * Goes to page i, kept within the pages there are.
     */
    public void setPage(int i) {
        page = Math.max(0, Math.min(i, getNbPage() - 1));
        drawPage();
    }

    public int getNbPage() {
        return Math.max(1, (listWidget.size() + nbLine - 1) / nbLine);
    }

    public void nextPage() {
        setPage(page + 1);
    }

    public void backPage() {
        setPage(page - 1);
    }

    public void firstPage() {
        setPage(0);
    }

    public void lastPage() {
        setPage(getNbPage() - 1);
    }

    public void setEnableSelect(boolean b) {
        enableSelect = b;
    }

    public void setVisibleNextBackPage(boolean b) {
        bNext.setVisibleW(b);
        bBack.setVisibleW(b);
    }

    /**
     * The colour of the lines, and of the selected line.
     */
    public void setColor(int c, int c2) {
        setColor(c);
        colorSelect = c2;
    }

    @Override
    public void load() {
        drawPage();
    }

    @Override
    public void drawWidget(int ox, int oy, int mouseX, int mouseY) {
        drawGui(ox, oy, mouseX, mouseY);
    }

    @Override
    public void setColor(int p) {
        color = p;
        for (MIWidget w : listWidget)
            w.setColor(p);
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void setX(int x) {
        // Positions derived from x are rebuilt at once by initXY, so no other call is needed after
        // moving the list.
        this.x = x;
        initXY();
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public void setY(int y) {
        // Positions derived from y are rebuilt at once by initXY.
        this.y = y;
        initXY();
    }

    @Override
    public int getY() {
        return y;
    }

    public int getWidthLine() {
        return widthLine;
    }

    public void setWidthLine(int widthLine) {
        // A new line width rebuilds the positions.
        this.widthLine = widthLine;
        initXY();
    }

    @Override
    public int getHeight() {
        // Height of a single line, not of the whole list.
        return heightLine;
    }

    public MIButton getNextButton() {
        return bNext;
    }

    public MIButton getBackButton() {
        return bBack;
    }

    public void setNbLine(int nbLine) {
        // Only stores the value. Unlike setWidthLine, nothing is laid out again here.
        this.nbLine = nbLine;
    }

    public int getNbLine() {
        return nbLine;
    }

    public void setBackGround(boolean background) {
        this.background = background;
    }

    public void setExtendNav(boolean extendNav) {
        extendNavForce = extendNav;
        initNavExtend();
        drawPage();
    }

    public void setExtendNavAuto(boolean extendNavAuto) {
        this.extendNavAuto = extendNavAuto;
        initNavExtend();
        drawPage();
    }

    public void setNbPageExtNav(int nbPageExtNav) {
        this.nbPageExtNav = nbPageExtNav;
        initNavExtend();
        drawPage();
    }

    public int getNbPageExtNav() {
        return nbPageExtNav;
    }

    public List<MIWidget> getElements() {
        // Returns the field itself, so changes the caller makes to it affect this list.
        return listWidget;
    }

}
