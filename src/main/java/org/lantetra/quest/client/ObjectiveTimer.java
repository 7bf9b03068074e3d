package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.objective.GUIObjTimer;

/**
 * Timer objective: the quest must be done within hour:minute:second; success holds the text shown when the time is up.
 */
public class ObjectiveTimer extends AbsObjective {

    public int hour = 0;
    public int minute = 0;
    public int second = 0;

    public ObjectiveTimer(Quest q) {
        super(q);
    }

    @Override
    public MIGui loadModGUI(MIScreen screen) {
        return new GUIObjTimer(screen, this);
    }

    @Override
    public int getType() {
        return TIMER;
    }

    /**
     * Layout: hour, minute, second, joined by ';'.
     */
    @Override
    public String getParams() {
        return "" + hour + DELIMITER + minute + DELIMITER + second;
    }

    @Override
    protected void loadParams(String[] params) {
        hour = Integer.valueOf(params[0]);
        minute = Integer.valueOf(params[1]);
        second = Integer.valueOf(params[2]);
    }

    @Override
    protected void loadParamsGUI(String[] params) {
    }
}
