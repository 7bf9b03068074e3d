/*
 * Holds a block objective's settings and turns them into a flat string: getParams joins them with
 * DELIMITER in a fixed order, and loadParams reads them back by index. Both methods must change
 * together, or fields land in the wrong slots. nameMat comes separately from the GUI params and is
 * never part of getParams.
 */
package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.objective.GUIObjBlockEvent;

/**
 * Block objective: BREAK 0, PLACE 1 or INTERACT 2, amount times, on a material or at a position; cancelled stops the game action.
 */
public class ObjectiveBlockEvent extends AbsObjective {

    public int type = 0;
    public String world = "";
    public int x = 0;
    public int y = 0;
    public int z = 0;
    public int idMat = 0;
    /**
     * Parsed with Byte.valueOf, so the sent text must lie in -128..127, or loading throws.
     */
    public byte data = 0;
    public int amount = 1;
    public boolean cancelled = false;
    /**
     * Filled only by loadParamsGUI, for display.
     */
    public String nameMat = "";

    public ObjectiveBlockEvent(Quest q) {
        super(q);
    }

    @Override
    public MIGui loadModGUI(MIScreen screen) {
        return new GUIObjBlockEvent(screen, this);
    }

    @Override
    public int getType() {
        return BLOCKEVENT;
    }

    /**
     * Layout: type, world, x, y, z, idMat, data, amount, cancelled, joined by ';'.
     */
    @Override
    public String getParams() {
        return "" + type + DELIMITER + world + DELIMITER + x + DELIMITER + y + DELIMITER + z + DELIMITER + idMat + DELIMITER + data + DELIMITER + amount + DELIMITER + cancelled;
    }

    @Override
    protected void loadParams(String[] params) {
        // Integer.valueOf throws NumberFormatException on text that is not a number, and a shorter
        // array throws an index error, leaving the fields before it already set.
        type = Integer.valueOf(params[0]);
        world = params[1];
        x = Integer.valueOf(params[2]);
        y = Integer.valueOf(params[3]);
        z = Integer.valueOf(params[4]);
        idMat = Integer.valueOf(params[5]);
        data = Byte.valueOf(params[6]);
        amount = Integer.valueOf(params[7]);
        // Boolean.valueOf gives false for anything but "true" in any case.
        cancelled = Boolean.valueOf(params[8]);
    }

    @Override
    protected void loadParamsGUI(String[] params) {
        // With no GUI params, nameMat keeps its previous value.
        if (params.length > 0) {
            nameMat = params[0];
        }
    }
}
