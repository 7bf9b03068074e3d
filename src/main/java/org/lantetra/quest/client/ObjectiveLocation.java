package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.objective.GUIObjLocation;

/**
 * Place objective: reach the spot within radius blocks of x, y, z in world, and stay there time seconds (inside, or away when stayinside is off).
 */
public class ObjectiveLocation extends AbsObjective {

    public String world = "";
    public int x = 0;
    public int y = 0;
    public int z = 0;
    public int radius = 5;
    public int time = 0;
    public boolean stayinside = true;

    public ObjectiveLocation(Quest q) {
        super(q);
    }

    @Override
    public MIGui loadModGUI(MIScreen screen) {
        return new GUIObjLocation(screen, this);
    }

    @Override
    public int getType() {
        return LOCATION;
    }

    /**
     * Layout: world, x, y, z, radius, time, stayinside, joined by ';'.
     */
    @Override
    public String getParams() {
        return "" + world + DELIMITER + x + DELIMITER + y + DELIMITER + z + DELIMITER + radius + DELIMITER + time + DELIMITER + stayinside;
    }

    @Override
    protected void loadParams(String[] params) {
        world = params[0];
        x = Integer.valueOf(params[1]);
        y = Integer.valueOf(params[2]);
        z = Integer.valueOf(params[3]);
        radius = Integer.valueOf(params[4]);
        time = Integer.valueOf(params[5]);
        stayinside = Boolean.valueOf(params[6]);
    }

    @Override
    protected void loadParamsGUI(String[] params) {
    }
}
