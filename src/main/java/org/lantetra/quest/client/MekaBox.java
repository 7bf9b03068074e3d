/*
 * Holds one box definition on the client, plus the cached lists of categories and boxes that a
 * browsing screen shows. The static send methods ask the server through CmdMekaboxManager. Each
 * receive overload stores the reply and tells GUIBoxScreen to redraw, so the id and name lists
 * change only when a reply arrives. An instance carries its type, id, category and name, is edited
 * through GUITab1, and is sent back by create, save and delete.
 */
package org.lantetra.quest.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.manager.client.apigui.tech.MITabTech;
import org.lantetra.manager.client.command.CmdGuiChild;
import org.lantetra.quest.client.command.CmdMekaBox;
import org.lantetra.quest.client.command.CmdMekaboxManager;
import org.lantetra.quest.client.guibox.GUIBoxScreen;
import org.lantetra.quest.client.mecha.IMechaContainer;
import org.lantetra.quest.client.mecha.MechaContainer;

public class MekaBox implements IMechaContainer, CmdGuiChild.ICmdGuiElementChild{

    protected static final String DELIMITER = ";";

    public static final int BOX = 0;
    public static final int SKILLBOX = 1;
    /**
     * idTypebox and nameTypebox are parallel: the name at each position belongs to the id at the
     * same position. The category and box id and name pairs below follow the same rule.
     */
    public static List<Integer> idTypebox = Arrays.asList(BOX, SKILLBOX);
    public static List<String> nameTypebox = Arrays.asList("BOX", "SKILLBOX");
    /**
     * Filled by the OPENBOX reply and empty until then.
     */
    public static List<Integer> idCatbox = new ArrayList<Integer>();
    public static List<String> nameCatbox = new ArrayList<String>();
    public static List<Integer> idMekabox = new ArrayList<Integer>();
    public static List<String> nameMekabox = new ArrayList<String>();

    private MechaContainer mcon;
    /**
     * idCat is the box's stored category. newIdcat is the category picked in the tab; it starts
     * equal to idCat and changes as soon as a category is clicked.
     */
    public int type, id, idCat, newIdcat;
    public String name;

    public MekaBox(){
    }

    /**
     * The id argument becomes the category, not the box id, which stays 0. The name starts empty.
     */
    public static MekaBox newMekabox(int type, int id){
        MekaBox mbox = new MekaBox();
        mbox.type = type;
        mbox.idCat = mbox.newIdcat = id;
        mbox.name = "";
        return mbox;
    }

    /**
     * The id at that place of a parallel list, 0 (no id) when the place is outside it.
     */
    public static int idAt(List<Integer> ids, int index){
        return index >= 0 && index < ids.size() ? ids.get(index) : 0;
    }

    public static void sendOpen(int type){
        CmdMekaboxManager.sendOpen(type);
    }

    public static void sendSelectCat(int idType, int idCat){
        CmdMekaboxManager.sendSelectCat(idType, idCat);
    }

    public static void sendSelectBox(int idType, int idCat, int idBox){
        CmdMekaboxManager.sendSelectbox(idType, idCat, idBox);
    }

    /**
     * Replaces the cached category lists before redrawing, so the screen reads the new ones.
     */
    public static void receive(CmdMekaboxManager.OPENBOX data){
        idCatbox = data.idCatbox;
        nameCatbox = data.nameCatbox;
        GUIBoxScreen.drawBox();
    }

    public static void receive(CmdMekaboxManager.SELECTCAT data){
        idMekabox = data.idMekabox;
        nameMekabox = data.nameMekabox;
        GUIBoxScreen.drawCatBox();
    }

    /**
     * newIdcat starts at the received category, so the tab opens with that category selected.
     */
    public static void receive(CmdMekaboxManager.SELECTBOX data){
        MekaBox mbox = new MekaBox();
        mbox.type = data.idType;
        mbox.idCat = data.idCat;
        mbox.newIdcat = data.idCat;
        mbox.id = data.idBox;
        mbox.name = data.name;
        GUIBoxScreen.drawBox(mbox);
    }

    public void create(){
        CmdMekaboxManager.sendCreate(this);
    }

    public void save(){
        CmdMekaboxManager.sendSave(this);
    }

    public void delete(){
        CmdMekaboxManager.sendDelete(this);
    }

    @Override
    public int getId(){
        return id;
    }

    public int getIdParent(){
        return idCat;
    }

    @Override
    public int getTypeContainer(){
        return MechaContainer.MEKABOX;
    }

    public int getType() {
        return type;
    }

    public String getParams() {
        return "";
    }

    protected int loadParams(String[] params) {
        return 0;
    }

    public void loadParams(String params){

    }

    public void initTab(MITabPaneButton tabpane){
        initTab(tabpane, 0);
    }

    public void initTab(MITabPaneButton tabpane, int sub){
        // Passes a null command and the cached category lists, so the tab offers every known
        // category.
        initTab(tabpane, null, idCatbox, nameCatbox);
        tabpane.select(sub);
    }

    /**
     * Edits the enclosing box. The name is copied only on save, while the category is written to
     * newIdcat at click time.
     */
    public class GUITab1 extends MITabTech {
    
        public MILabel lName;
        public MITextField tName;
        public MILabel lCat;
        public MIPageList pageCat;
        public MIButton bUpdate;

        public CmdMekaBox.CmdMeka cmdmekabox;
        public List<Integer> idcats;
        public List<String> namecats;

        public int selectCatIndex;

        public GUITab1(MIScreen screen, String txt, CmdMekaBox.CmdMeka meka, List<Integer> ids, List<String> names){
            super(screen, txt);
            cmdmekabox = meka;
            idcats = ids;
            namecats = names;
            lName = new MILabel(MITranslate.translate("quest.gui.name"), 9, 14);
            tName = new MITextField("", 45, 9, 110, 20);
            lCat = new MILabel("Cat.", 9, 39);
            pageCat = new MIPageListTech(4, 45, 34, 110, 20);
            bUpdate = new MIButtonTech("Update", 170, 9, 60, 20);
            addWidgets(lName, tName, lCat, pageCat, bUpdate);
        }

        @Override
        public void load(){
            tName.setText(name);
            // indexOf gives -1 when newIdcat is not among the cached ids.
            selectCatIndex = idcats.indexOf(newIdcat);
            pageCat.addelementsButton(namecats);
            pageCat.setSelect(selectCatIndex);
        }

        public void save(){
            name = tName.getText();
        }

        public boolean actionPerformed(MIButton button){
            if(pageCat.actionPerformed(button)){
                selectCatIndex = pageCat.getSelect();
                // Category ids and names share positions, so the index of the chosen name gives
                // its id.
                newIdcat = idcats.get(selectCatIndex);
                return true;
            } else if(bUpdate.actionPerformed(button)){
                // Sends the enclosing box as it stands; the text in tName reaches the box's name
                // only through save.
                CmdMekaboxManager.sendUpdateTool(MekaBox.this);
                return true;
            }
            return false;
        }

    }

    public void initTab(MITabPaneButton tabpane, CmdMekaBox.CmdMeka cmdmekabox, List<Integer> idcats, List<String> namecats){
        tabpane.addTab(new GUITab1(tabpane.screen, "acceil", cmdmekabox, idcats, namecats));
    }

}
