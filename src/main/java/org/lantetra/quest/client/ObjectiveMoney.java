/*
 * A quest objective holding one money amount, which travels as a single text field and is edited
 * through its own GUI panel.
 */
package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.objective.GUIObjMoney;

public class ObjectiveMoney extends AbsObjective {

    public double amount = 0;

    public ObjectiveMoney(Quest parq) {
        super(parq);
    }

    @Override
    public MIGui loadModGUI(MIScreen gui) {
        return new GUIObjMoney(gui, this);
    }

    @Override
    public int getType() {
        return MONEY;
    }

    @Override
    public String getParams() {
        // The amount goes through double-to-string conversion, so 5 becomes "5.0"; loadParams
        // reads it back from the first field with Double.valueOf.
        return amount + "";
    }

    @Override
    protected void loadParams(String[] parms) {
        amount = Double.valueOf(parms[0]);
    }

    @Override
    protected void loadParamsGUI(String[] parms) {
    }
}
