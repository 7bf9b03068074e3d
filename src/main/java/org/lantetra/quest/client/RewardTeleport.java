/*
 * Holds a teleport reward made of a world name, block coordinates and a facing name. getParams
 * saves them as five fields and loadParams restores them in the same order; GUIRewTeleport edits
 * them.
 */
package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.reward.GUIRewTeleport;

/**
 * Teleport reward: to x, y, z in world, facing yawName.
 */
public class RewardTeleport extends AbsReward {

    public String world = "";
    public int x = 0;
    public int y = 0;
    public int z = 0;
    public String yawName = "NORTH";

    public RewardTeleport(Quest q) {
        super(q);
    }

    @Override
    public MIGui loadGUI(MIScreen screen) {
        return new GUIRewTeleport(screen, this);
    }

    @Override
    public int getType() {
        return TELEPORT;
    }

    /**
     * Layout: world, x, y, z, yawName, joined by ';'.
     */
    @Override
    public String getParams() {
        return "" + world + DELIMITER + x + DELIMITER + y + DELIMITER + z + DELIMITER + yawName;
    }

    @Override
    protected void loadParams(String[] params) {
        // The world is read as plain text, so it must not contain the delimiter, or x, y, z and
        // yawName would be read from the wrong fields.
        world = params[0];
        x = Integer.valueOf(params[1]);
        y = Integer.valueOf(params[2]);
        z = Integer.valueOf(params[3]);
        yawName = params[4];
    }

    @Override
    protected void loadParamsGUI(String[] params) {
    }
}
