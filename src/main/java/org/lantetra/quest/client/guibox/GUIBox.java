/*
 * Edits mekaboxes on the client. Three page lists pick a type, a category and a box by index, and
 * a tab pane shows the fields of the box held in mbox. Clicks turn the selected indices into ids
 * with MekaBox.idAt and send them. load() redraws the lists from MekaBox's static name lists and
 * rebuilds the tabs from the held box. A box with id 0 has not been stored yet, so Save creates it
 * and Delete only drops the reference; any other id is saved or deleted on its stored record.
 */
package org.lantetra.quest.client.guibox;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.quest.client.MekaBox;

public class GUIBox extends MIGui {
    public MILabel lType          = new MILabel(MITranslate.translate("quest.gui.type"), 1, 35);
    public MIPageList pageType    = new MIPageList(1, 25, 30, 60, 20);

    public MILabel lCat           = new MILabel("Cat.", 135, 35);
    public MIPageList pageCat     = new MIPageList(1, 155, 30, 80, 20);

    public MILabel lTitle         = new MILabel("MekaBox", 20, 65);
    public MIPageList pageBox     = new MIPageList(5, 8, 80, 100, 20);
    public MITabPaneButton tabsBox = new MITabPaneButton(115, 55, 180);

    public MIButton bAdd          = new MIButton(MITranslate.translate("quest.gui.add"), 290, 30, 70, 20);
    public MIButton bDel          = new MIButton(MITranslate.translate("quest.gui.delete"), 370, 30, 55, 20);
    public MIButton bSave         = new MIButton(MITranslate.translate("quest.gui.save"), 20, 210, 80, 20);

    /**
     * These are the selected positions in the type, category and box lists, starting at the first
     * entry. They outlast reloads because load() hands them back to each list through setSelect.
     */
    public int selectTypeIndex = 0;
    public int selectCatIndex  = 0;
    public int selectBoxIndex  = 0;

    /**
     * This is the box whose fields the tabs show, and the screen's menu also passes it to the
     * mechanism menu. When it is null the tabs stay empty and Save does nothing.
     */
    private MekaBox mbox;

    public GUIBox(MIScreen screen) {
        super(screen);
        pageType.initHorizontal();
        pageType.setSelect(0);
        pageCat.initHorizontal();
        pageCat.setSelect(0);

        this.addWidgets(
            pageType, pageCat, pageBox, tabsBox, lType,
            bAdd, bDel, bSave, lTitle, lCat);
    }

    /**
     * The server reads ids, so the indices give the ids at those places of the lists.
     */
    private int idType() {
        return MekaBox.idAt(MekaBox.idTypebox, selectTypeIndex);
    }

    private int idCat() {
        return MekaBox.idAt(MekaBox.idCatbox, selectCatIndex);
    }

    public void sendOpen() {
        MekaBox.sendOpen(idType());
    }

    public void sendSelectCat() {
        MekaBox.sendSelectCat(idType(), idCat());
    }

    public void sendSelectBox() {
        MekaBox.sendSelectBox(idType(), idCat(), MekaBox.idAt(MekaBox.idMekabox, selectBoxIndex));
        // Dropping the held box means the next load() builds no tabs from the previous box;
        // drawCatBox calls load() right after this.
        setBox(null);
    }

    public void setBox(MekaBox mbox) {
        this.mbox = mbox;
    }

    public MekaBox getBox() {
        return mbox;
    }

    @Override
    public void load() {
        pageType.addelementsButton(MekaBox.nameTypebox);
        pageType.setSelect(selectTypeIndex);
        pageCat.addelementsButton(MekaBox.nameCatbox);
        pageCat.setSelect(selectCatIndex);
        pageBox.addelementsButton(MekaBox.nameMekabox);
        pageBox.setSelect(selectBoxIndex);
        // The pane is cleared before the held box adds its tabs, so each load rebuilds it from
        // scratch instead of adding to the last set.
        tabsBox.clear();
        if (mbox != null) { mbox.initTab(tabsBox); }
        tabsBox.load();
    }

    @Override
    public void save() {
        tabsBox.save();
    }

    @Override
    public boolean actionPerformed(MIButton button) {
        // Widgets are tried in this order and the first that claims the click handles it. True
        // tells the caller the click was used; false means no widget matched.
        if (bAdd.actionPerformed(button)) {
            // Add makes a box for the selected type and category and shows it at once through
            // load().
            mbox = MekaBox.newMekabox(idType(), idCat());
            load();
            return true;
        } else if (bDel.actionPerformed(button)) {
            if (mbox != null && mbox.getId() != 0) { mbox.delete(); }
            mbox = null;
            return true;
        } else if (bSave.actionPerformed(button)) {
            if (mbox != null) {
                // Tab values are saved first so that create() or save() work on the edited fields.
                tabsBox.save();
                if (mbox.getId() == 0) {
                    // The selection moves one past the current last entry, the place a box
                    // appended to the list takes; with 3 ids listed the index becomes 3.
                    selectBoxIndex = MekaBox.idMekabox.size();
                    mbox.create();
                } else {
                    mbox.save();
                }
            }
            return true;
        } else if (pageBox.actionPerformed(button)) {
            // A box click sends the new id straight away without clearing the held box, so its
            // tabs stay until another box is set.
            selectBoxIndex = pageBox.getSelect();
            MekaBox.sendSelectBox(idType(), idCat(), MekaBox.idAt(MekaBox.idMekabox, selectBoxIndex));
            return true;
        } else if (tabsBox.actionPerformed(button)) {
            return true;
        } else if (pageType.actionPerformed(button)) {
            // A type change asks for the categories again using the kept category index, and keeps
            // the held box.
            selectTypeIndex = pageType.getSelect();
            sendSelectCat();
            return true;
        } else if (pageCat.actionPerformed(button)) {
            // A category change clears the held box before the request, so its tabs are not shown
            // under the new category.
            setBox(null);
            selectCatIndex = pageCat.getSelect();
            sendSelectCat();
            return true;
        }

        return false;
    }
}
