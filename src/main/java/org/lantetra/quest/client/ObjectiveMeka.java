/*
 * An objective with an icon item id, a data byte and a starting on or off state, stored as three
 * fields. GUIObjMeka edits these together with the finish flag, description and success text it
 * reads and writes on the objective. The Hand button copies the held item into the icon and data
 * fields, and those values reach the objective only when save runs. The material name is shown but
 * comes only from loadParamsGUI.
 */
package org.lantetra.quest.client;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;

import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Minecraft;

public class ObjectiveMeka extends AbsObjective {

    public int idIcon;
    public byte data;
    public String nameMat = "";
    /**
     * True when the ON choice is selected in the editor.
     */
    public boolean defaultState;

    public ObjectiveMeka(Quest quest) {
        super(quest);
    }

    @Override
    public int getType() {
        return ObjectiveMeka.MEKA;
    }

    @Override
    public String getParams() {
        // Three fields, for example "17;0;true" for icon 17, data 0, on at start.
        return idIcon + DELIMITER + data + DELIMITER + defaultState;
    }

    @Override
    public MIGui loadModGUI(MIScreen screen) {
        return new GUIObjMeka(screen);
    }

    /**
     * Reads the fields in getParams order and needs all three. Boolean.valueOf yields false for
     * any text other than true, ignoring case.
     */
    @Override
    protected void loadParams(String[] params) {
        idIcon = Integer.valueOf(params[0]);
        data = Byte.valueOf(params[1]);
        defaultState = Boolean.valueOf(params[2]);
    }

    @Override
    protected void loadParamsGUI(String[] params) {
        if (params.length > 0) {
            nameMat = params[0];
        }
    }

    /**
     * An inner class, so load and save read and write the enclosing objective's fields directly.
     */
    class GUIObjMeka extends MIGui {

        public MILabel lFinish;
        public MICheckBox bFinish;
        public MILabel lDescriptive;
        public MITextField tDescriptive;
        public MILabel lSuccess;
        public MITextField tSuccess;
        public MILabel lState;
        public MIGroupBox bOn, bOff;
        public MILabel lIcon;
        public MITextField tIcon;
        public MIButton bHand;
        public MILabel lData;
        public MITextField tData;
        public MILabel lMat;
        public MITextField tMat;

        public MIGroup group;

        public GUIObjMeka(MIScreen screen) {
            super(screen);
            lFinish = new MILabel(MITranslate.translate("quest.guimod.finishquest"), 124, 70);
            bFinish = new MICheckBoxTech(200, 65);
            lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 124, 95);
            tDescriptive = new MITextField("", 190, 90, 201, 20);
            tDescriptive.setMaxStringLength(100);
            lSuccess = new MILabel(MITranslate.translate("quest.guimod.success"), 124, 120);
            tSuccess = new MITextField("", 190, 115, 201, 20);
            tSuccess.setMaxStringLength(100);
            lState = new MILabel("State :", 126, 145);
            bOn = new MIGroupBoxTech("ON", 185, 140, 40, 20);
            bOff = new MIGroupBoxTech("OFF", 225, 140, 40, 20);
            group = new MIGroup();
            group.add(bOn, bOff);
            lIcon = new MILabel("id icon", 126, 170);
            tIcon = new MITextField("", 185, 165, 42, 20);
            lData = new MILabel("data Mat. :", 235, 170);
            tData = new MITextField("", 290, 165, 25, 20);
            bHand = new MIButtonTech("Hand", 325, 165, 40, 20);
            lMat = new MILabel("Material :", 126, 195);
            tMat = new MITextField("", 185, 190, 84, 20);
            // The material name comes from the server; save never writes nameMat back.
            tMat.setEnabledW(false);
            addWidgets(lFinish, bFinish, lDescriptive, tDescriptive, lSuccess, tSuccess, lState, bOn, bOff,
                    lIcon, tIcon, lData, tData, bHand, lMat, tMat);
        }

        @Override
        public void load() {
            bFinish.check(finishQuest);
            tDescriptive.setText(descriptive);
            tSuccess.setText(success);
            group.setSelected(defaultState ? 0 : 1);
            tIcon.setText(idIcon + "");
            // Data shows as a signed number from -128 to 127.
            tData.setText(data + "");
            tMat.setText(nameMat);
        }

        @Override
        public void save() {
            finishQuest = bFinish.isCheck();
            descriptive = tDescriptive.getText();
            success = tSuccess.getText();
            // Reads the state from the ON button alone, so selecting OFF gives false.
            defaultState = bOn.isCheck();
            // A bad icon id or data keeps only its own old value.
            try { idIcon = Integer.valueOf(tIcon.getText()); } catch (Exception e) {}
            // A value outside the byte range, such as a held item with damage 200, does not parse
            // and keeps the old data.
            try { data = Byte.valueOf(tData.getText()); } catch (Exception e) {}
        }

        @Override
        public boolean actionPerformed(MIButton button) {
            if (bHand.actionPerformed(button)) {
                // The held stack's item id and damage become the icon; an empty hand changes nothing.
                ItemStack stack = Minecraft.getMinecraft().thePlayer.inventory.getCurrentItem();
                if (stack != null) {
                    // The id and damage go into the text fields only; they become idIcon and data
                    // on the next save.
                    tIcon.setText(Item.getIdFromItem(stack.getItem()) + "");
                    tData.setText(stack.getItemDamage() + "");
                }
                return true;
            }
            // The state group gets the click first, and the finish box gets it only if the group
            // did not take it. True means one of them took it.
            return group.actionPerformed(button) || bFinish.actionPerformed(button);
        }
    }
}
