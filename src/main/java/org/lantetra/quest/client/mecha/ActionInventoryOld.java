/*
 * Deprecated inventory mechanism whose item settings round-trip through a semicolon-separated
 * string led by format number 2, reported as type ACTINVENTORY and edited through GUIActInventory.
 */
package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.mecha.GUIActInventory;

@Deprecated
public class ActionInventoryOld extends Mechanism {

    public int amount = 1;
    public int idMat = 0;
    public byte data = 0;
    public boolean give = true;
    public boolean pickup = false;
    public String displayName = "";

    public String material = "";

    public ActionInventoryOld() {}

    public ActionInventoryOld(int typeDriver, int idDriver, int category) {
        super(typeDriver, idDriver, category);
    }

    @Override
    public int getType() {
        return ACTINVENTORY;
    }

    @Override
    public MIGui loadModGUI(MIScreen parent) {
        return new GUIActInventory(parent, this);
    }

    @Override
    public String getParams() {
        // Field order must match the indexes loadParams reads, so change both together; defaults
        // give "2;1;0;0;true;;false".
        return 2 + ";" + amount + ";" + idMat + ";" + data + ";" + give + ";" + displayName + ";"+ pickup ;
    }

    @Override
    protected void loadParams(String[] splited) {
        // leading format version, only checked to be a number
        Integer.valueOf(splited[0]);
        // Non-numeric text throws NumberFormatException, and fewer than seven entries throws
        // ArrayIndexOutOfBoundsException.
        amount = Integer.valueOf(splited[1]);
        idMat = Integer.valueOf(splited[2]);
        data = Byte.valueOf(splited[3]);
        // Boolean.valueOf yields true only for "true" ignoring case, so any other text becomes
        // false.
        give = Boolean.valueOf(splited[4]);
        displayName = splited[5];
        pickup = Boolean.valueOf(splited[6]);


    }

    @Override
    protected void loadParamsGUI(String[] params) {
        // material is set only from GUI input and is not part of getParams.
        material = params[0];
    }


}
