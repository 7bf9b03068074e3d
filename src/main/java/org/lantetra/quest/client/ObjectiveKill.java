package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.objective.GUIObjKill;

/**
 * Kill objective: num of an entity kind (ENTITY 0, picked from entites or named), of players (PLAYER 1), or surviving (SURVIVE 2).
 */
public class ObjectiveKill extends AbsObjective {

    public int type = 0;
    public int num = 1;
    public String targetT = "";
    public String targetName = "";
    public boolean targetType = true;
    public String[] entites;

    public ObjectiveKill(Quest q) {
        super(q);
    }

    @Override
    public MIGui loadModGUI(MIScreen screen) {
        return new GUIObjKill(screen, this);
    }

    @Override
    public int getType() {
        return KILL;
    }

    /**
     * Layout: type, num, targetT, targetName, targetType, joined by ';'.
     */
    @Override
    public String getParams() {
        return "" + type + DELIMITER + num + DELIMITER + targetT + DELIMITER + targetName + DELIMITER + targetType;
    }

    @Override
    protected void loadParams(String[] params) {
        type = Integer.valueOf(params[0]);
        num = Integer.valueOf(params[1]);
        targetT = params[2];
        targetName = params[3];
        targetType = Boolean.valueOf(params[4]);
    }

    @Override
    protected void loadParamsGUI(String[] params) {
        // The entity kinds the server knows, to pick from.
        entites = params;
    }
}
