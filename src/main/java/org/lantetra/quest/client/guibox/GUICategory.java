/*
 * Edits categories on the client. One page list picks the type, another the category, and a tab
 * pane shows the fields of the held category. Indices are turned into ids with MekaBox.idAt before
 * being sent through CatBox. load() redraws the lists and rebuilds the tabs from the held
 * category. A category with id 0 has not been stored yet, so Save creates it and Delete only drops
 * the reference.
 */
package org.lantetra.quest.client.guibox;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.quest.client.CatBox;
import org.lantetra.quest.client.MekaBox;

public class GUICategory extends MIGui {
    public MILabel lType          = new MILabel(MITranslate.translate("quest.gui.type"), 1, 35);
    public MIPageList pageType    = new MIPageList(1, 25, 30, 60, 20);

    public MILabel lTitle         = new MILabel("Category", 20, 65);
    public MIPageList pageCat     = new MIPageList(5, 8, 80, 100, 20);
    public MITabPaneButton tabsCat = new MITabPaneButton(115, 55, 180);

    public MIButton bAdd          = new MIButton(MITranslate.translate("quest.gui.add"), 290, 30, 70, 20);
    public MIButton bDel          = new MIButton(MITranslate.translate("quest.gui.delete"), 370, 30, 55, 20);
    public MIButton bSave         = new MIButton(MITranslate.translate("quest.gui.save"), 20, 210, 80, 20);

    public int selectTypeIndex = 0;
    public int selectCatIndex  = 0;

    /**
     * This is the category whose fields the tabs show; when it is null the pane stays empty and
     * Save does nothing.
     */
    private CatBox cat;

    public GUICategory(MIScreen screen) {
        super(screen);
        pageType.initHorizontal();
        pageType.setSelect(0);

        this.addWidgets(pageType, pageCat, tabsCat, lType, bAdd, bDel, bSave, lTitle);
    }

    /**
     * The server reads ids, so the indices give the ids at those places of the lists.
     */
    private int idType() {
        return MekaBox.idAt(MekaBox.idTypebox, selectTypeIndex);
    }

    public void sendOpen() {
        CatBox.sendOpen(idType());
    }

    public void sendSelectCat() {
        CatBox.sendSelectCat(idType(), MekaBox.idAt(MekaBox.idCatbox, selectCatIndex));
    }

    public void setCat(CatBox cat) {
        this.cat = cat;
    }

    public CatBox getCat() {
        return cat;
    }

    @Override
    public void load() {
        pageType.addelementsButton(MekaBox.nameTypebox);
        pageType.setSelect(selectTypeIndex);
        pageCat.addelementsButton(MekaBox.nameCatbox);
        pageCat.setSelect(selectCatIndex);
        // The pane is cleared before the held category adds its tabs, so the tabs never pile up
        // across loads.
        tabsCat.clear();
        if (cat != null) { cat.initTab(tabsCat); }
        tabsCat.load();
    }

    @Override
    public void save() {
        tabsCat.save();
    }

    @Override
    public boolean actionPerformed(MIButton button) {
        // Add makes a category for the selected type and loads it into the tabs at once.
        if (bAdd.actionPerformed(button)) {
            cat = CatBox.newCatbox(idType());
            load();
            return true;
        } else if (bDel.actionPerformed(button)) {
            if (cat != null && cat.getId() != 0) { cat.delete(); }
            cat = null;
            return true;
        } else if (bSave.actionPerformed(button)) {
            if (cat != null) {
                // Tabs are saved first so that create() or save() see the edited fields.
                tabsCat.save();
                if (cat.getId() == 0) {
                    // The selection moves one past the current last category, where an appended
                    // one lands; with 4 ids listed the index becomes 4.
                    selectCatIndex = MekaBox.idCatbox.size();
                    cat.create();
                } else {
                    cat.save();
                }
            }
            return true;
        } else if (tabsCat.actionPerformed(button)) {
            return true;
        } else if (pageType.actionPerformed(button)) {
            selectTypeIndex = pageType.getSelect();
            // A type change resends the open request for the new type, not a category selection,
            // and keeps the category index.
            sendOpen();
            return true;
        } else if (pageCat.actionPerformed(button)) {
            selectCatIndex = pageCat.getSelect();
            sendSelectCat();
            return true;
        }

        return false;
    }
}
