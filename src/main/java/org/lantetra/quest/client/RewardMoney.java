/*
 * A money reward with no parameters of its own: getParams writes an empty text and both loaders
 * ignore what they receive, so only its type and GUI set it apart.
 */
package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.reward.GUIRewMoney;

public class RewardMoney extends AbsReward {

    public RewardMoney(Quest parq) {
        super(parq);
    }

    @Override
    public MIGui loadGUI(MIScreen gui) {
        return new GUIRewMoney(gui, this);
    }

    @Override
    public int getType() {
        return MONEY;
    }

    @Override
    public String getParams() {
        return "";
    }

    @Override
    protected void loadParams(String[] parms) {
    }

    @Override
    protected void loadParamsGUI(String[] parms) {
    }
}
