/*
 * A gather objective with an amount, a material id and data byte, a display name and a pickup
 * flag. These are saved as six ';'-separated fields led by version 4, such as "4;3;12;0;Ore;true".
 * loadParams reads them by fixed position and needs all six. nameMat arrives separately through
 * loadParamsGUI and is not part of the saved fields.
 */
package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.objective.GUIObjGather;

public class ObjectiveGather extends AbsObjective {

    public int amount = 1, idMat = 0;
    public byte data = 0;
    public String nameMat = "";
    public boolean pickup = true;
    public String displayName = "";

    public ObjectiveGather(Quest quest) {
        super(quest);
    }

    @Override
    public MIGui loadModGUI(MIScreen screen){
        return new GUIObjGather(screen, this);
    }

    @Override
    public int getType() {
        return GATHER;
    }

    @Override
    public String getParams() {
        int version = 4;
        return version + ";" + amount + ";" + idMat + ";"+ data + ";" + displayName + ";" + pickup;
    }

    @Override
    protected void loadParams(String[] params) {
        int version = Integer.valueOf(params[0]);
        amount = Integer.valueOf(params[1]);
        idMat = Integer.valueOf(params[2]);
        data = Byte.valueOf(params[3]);
        displayName = params[4];
        pickup = Boolean.valueOf(params[5]);
    }

    @Override
    protected void loadParamsGUI(String[] params) {
        if (params.length > 0) {
            nameMat = params[0];
        }
    }
}
