package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.reward.GUIRewRepute;

/**
 * Reputation reward: amount points of repute, added or set (initialize), with its param; clanPlayer gives them to the clan.
 */
public class RewardRepute extends AbsReward {

    public Reputation repute = null;
    public int param = 0;
    public boolean initialize = false;
    public boolean add = true;
    public boolean clanPlayer = false;

    public RewardRepute(Quest q) {
        super(q);
    }

    @Override
    public MIGui loadGUI(MIScreen screen) {
        return new GUIRewRepute(screen, this);
    }

    @Override
    public int getType() {
        return REPUTATION;
    }

    /**
     * Layout: repute, param, initialize, add, clanPlayer, joined by ';'.
     */
    @Override
    public String getParams() {
        return "" + (repute == null ? 0 : repute.id) + DELIMITER + param + DELIMITER + initialize + DELIMITER + add + DELIMITER + clanPlayer;
    }

    @Override
    protected void loadParams(String[] params) {
        repute = Reputation.getById(Integer.valueOf(params[0]));
        param = Integer.valueOf(params[1]);
        initialize = Boolean.valueOf(params[2]);
        add = Boolean.valueOf(params[3]);
        clanPlayer = Boolean.valueOf(params[4]);
    }

    @Override
    protected void loadParamsGUI(String[] params) {
    }
}
