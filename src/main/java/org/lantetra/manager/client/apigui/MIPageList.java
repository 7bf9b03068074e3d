package org.lantetra.manager.client.apigui;

import java.util.List;

/**
 * List of widgets split into pages, with next, back, first and last buttons and a page text field.
 * MITabPanePage uses it to browse its tab buttons.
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
    private int x;
    private int y;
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

    public MIPageList(int nbLine, int x, int y, int widthLine, int heightLine) {
        super(null);

    }

    public MIPageList(List<String> list, int nbLine, int x, int y, int widthLine, int heightLine) {
        super(null);

    }

    public MIPageList(List<String> list, int nbLine, int x, int y, int widthLine, int heightLine, String pathImage) {
        super(null);

    }

    protected MIButton newButton(String text, int x, int y, int width, int height) {
        return null;
    }

    public void initHorizontal() {

    }

    public void initVertical() {

    }

    private void initNavExtend() {

    }

    @Override
    public boolean actionPerformed(MIButton button) {

        return false;
    }

    public void drawPage() {

    }

    @Override
    public void drawGui(int MX, int MY, int x, int y) {

    }

    private void drawWidget(MIWidget w, int color) {

    }

    @Override
    public void keyTyped(char c, int key) {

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

    }

    public void clear() {

    }

    public void addelementsButton(List<String> text) {

    }

    public void addelementsWidget(List<? extends MIWidget> list) {

    }

    public void addElementWidget(MIWidget w) {

    }

    public void setSelect(int i) {

    }

    public int getPage() {
        return page;
    }

    public void setPage(int i) {

    }

    public void nextPage() {

    }

    public void backPage() {

    }

    public void firstPage() {

    }

    public void lastPage() {

    }

    public void setEnableSelect(boolean b) {

    }

    public void setVisibleNextBackPage(boolean b) {

    }

    public void setColor(int c, int c2) {

    }

    @Override
    public void load() {

    }

    @Override
    public void drawWidget(int MX, int MY, int x, int y) {
    }

    @Override
    public void setColor(int p) {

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
        // A new line width rebuilds both the positions and the vertical layout, in that order.
        this.widthLine = widthLine;
        initXY();
        initVertical();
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

    }

    public void setExtendNav(boolean extendNav) {

    }

    public void setExtendNavAuto(boolean extendNavAuto) {

    }

    public void setNbPageExtNav(int nbPageExtNav) {

    }

    public int getNbPageExtNav() {
        return nbPageExtNav;
    }

    public List<MIWidget> getElements() {
        // Returns the field itself, so changes the caller makes to it affect this list.
        return listWidget;
    }

}
