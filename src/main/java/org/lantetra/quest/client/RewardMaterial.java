/*
 * A quest reward of one material, saved as "version;id;displayName;data"; version 2 is written,
 * then read back but not checked. nameMat comes from a separate GUI parameter. For example id 5,
 * name "Sword" and data 3 give "2;5;Sword;3".
 */
package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.reward.GUIRewMaterial;

public class RewardMaterial extends AbsReward {

    public int idMat = 0;
    public byte data = 0;
    public String displayName = "";
    public String nameMat = "";

    public RewardMaterial(Quest parq) {
        super(parq);
    }

    @Override
    public MIGui loadGUI(MIScreen gui) {
        return new GUIRewMaterial(gui, this);
    }

    @Override
    public int getType() {
        return MATERIAL;
    }

    @Override
    public String getParams() {
        int version = 2;
        return version + ";" + idMat + ";" +
                displayName + ";" + data;
    }

    @Override
    protected void loadParams(String[] parms) {
        int index = 0;
        //version, lue mais ignoree
        Integer.valueOf(parms[index++]);
        idMat = Integer.valueOf(parms[index++]);
        displayName = parms[index++];
        // Byte.valueOf accepts only -128 to 127, and the display name must hold no ';' or the
        // later fields shift.
        data = Byte.valueOf(parms[index++]);
    }

    @Override
    protected void loadParamsGUI(String[] parms) {
        nameMat = parms[0];
    }
}
