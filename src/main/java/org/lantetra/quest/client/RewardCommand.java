package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.reward.GUIRewCommand;

/**
 * Command reward: cmd run by the server, the player or the NPC; mat names the item idItem for display.
 */
public class RewardCommand extends AbsReward {

    public String cmd = "";
    public boolean servercmd = true;
    public boolean playercmd = false;
    public boolean npccmd = false;
    public String mat = "";

    public RewardCommand(Quest q) {
        super(q);
    }

    @Override
    public MIGui loadGUI(MIScreen screen) {
        return new GUIRewCommand(screen, this);
    }

    @Override
    public int getType() {
        return COMMAND;
    }

    /**
     * Layout: cmd, servercmd, playercmd, npccmd, idItem, joined by ';'.
     */
    @Override
    public String getParams() {
        return "" + cmd + DELIMITER + servercmd + DELIMITER + playercmd + DELIMITER + npccmd + DELIMITER + idItem;
    }

    @Override
    protected void loadParams(String[] params) {
        cmd = params[0];
        servercmd = Boolean.valueOf(params[1]);
        playercmd = Boolean.valueOf(params[2]);
        npccmd = Boolean.valueOf(params[3]);
        idItem = Integer.valueOf(params[4]);
    }

    @Override
    protected void loadParamsGUI(String[] params) {
        if (params.length > 0) {
            mat = params[0];
        }
    }
}
