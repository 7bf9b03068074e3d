/*
 * Stores an event reward as a type and idEvent, which getParams writes and loadParams reads back
 * in the same two slots; the GUI params carry nothing for it.
 */
package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.reward.GUIRewEvent;

/**
 * Event reward: starts, stops or toggles the event idEvent.
 */
public class RewardEvent extends AbsReward {

    /**
     * Values for type; loadParams does not check the range, so any integer is kept.
     */
    public final static int START = 0, STOP = 1, TOGGLE = 2;

    public int type = 0;
    public int idEvent = 0;

    public RewardEvent(Quest q) {
        super(q);
    }

    @Override
    public MIGui loadGUI(MIScreen screen) {
        return new GUIRewEvent(screen, this);
    }

    @Override
    public int getType() {
        return EVENT;
    }

    /**
     * Layout: type, idEvent, joined by ';'.
     */
    @Override
    public String getParams() {
        return "" + type + DELIMITER + idEvent;
    }

    @Override
    protected void loadParams(String[] params) {
        type = Integer.valueOf(params[0]);
        idEvent = Integer.valueOf(params[1]);
    }

    @Override
    protected void loadParamsGUI(String[] params) {
    }
}
