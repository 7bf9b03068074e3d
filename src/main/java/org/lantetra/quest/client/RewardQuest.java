/*
 * Holds a quest reward that names another quest and whether it is accepted at once. It turns these
 * into a params string and back, and hands editing to GUIRewQuest.
 */
package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.reward.GUIRewQuest;

/**
 * Quest reward: opens the quest idQuest, accepted at once when autoAccept is set.
 */
public class RewardQuest extends AbsReward {

    public int idQuest = 0;
    public boolean autoAccept = false;

    public RewardQuest(Quest q) {
        super(q);
    }

    @Override
    public MIGui loadGUI(MIScreen screen) {
        return new GUIRewQuest(screen, this);
    }

    @Override
    public int getType() {
        return QUEST;
    }

    /**
     * Layout: idQuest, autoAccept, joined by ';'.
     */
    @Override
    public String getParams() {
        return "" + idQuest + DELIMITER + autoAccept;
    }

    @Override
    protected void loadParams(String[] params) {
        // A non-numeric id makes Integer.valueOf throw NumberFormatException. Any text but "true"
        // (ignoring case) reads as false for autoAccept.
        idQuest = Integer.valueOf(params[0]);
        autoAccept = Boolean.valueOf(params[1]);
    }

    @Override
    protected void loadParamsGUI(String[] params) {
    }
}
