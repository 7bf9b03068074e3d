package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;

/**
 * Objective tied to a meka element, with an icon, data value, material and default state.
 */
public class ObjectiveMeka extends AbsObjective {

    public int idIcon;
    public byte data;
    public String nameMat;
    /**
     * Starting on/off state, chosen in the GUI through bOn and bOff.
     */
    public boolean defaultState;

    public ObjectiveMeka(Quest quest) {
        super(quest);
    }

    @Override
    public int getType() {
        // Type code taken from the MEKA constant rather than a literal.
        return ObjectiveMeka.MEKA;
    }

    @Override
    public String getParams() {
        return "";
    }

    @Override
    public MIGui loadModGUI(MIScreen screen) {
        return null;
    }

    @Override
    protected void loadParams(String[] params) {

    }

    @Override
    protected void loadParamsGUI(String[] params) {

    }

    /**
     * Editor form with fields for finish, description, success text, state, icon, data and
     * material.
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

        /**
         * Holds the state boxes bOn and bOff.
         */
        public MIGroup group;

        public GUIObjMeka(MIScreen screen) {
            super(null);
        }

        @Override
        public void load() {

        }

        @Override
        public void save() {

        }

        @Override
        public boolean actionPerformed(MIButton button) {
            return false;
        }
    }
}
