/*
 * Extends Mechanism with fields for a world name, x/y/z coordinates, a radius, a location list, a
 * World reference and three face directions. Its overrides return type 0 and null for parameters
 * and new states, and do nothing on start or on loading parameters.
 */
package org.lantetra.quest.mecha;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.BlockFace;

public class ToolRandomCoord extends Mechanism {
    
    public String world;
    public int x;
    public int y;
    public int z;
    
    public int radius;

    public List<Location> locs;
    public World w;

    /**
     * Each of these names is set in the constructor to the name() of the matching BlockFace field
     * below.
     */
    public String facex;
    public String facey;
    public String facez;

    public BlockFace facexO;
    public BlockFace faceyO;
    public BlockFace facezO;

    public interface IToolCoord {
    }

    /**
     * The defaults are an empty world name, an empty location list, and faces NORTH, UP and WEST.
     */
    public ToolRandomCoord() {
        world = "";
        locs = new ArrayList<Location>();

        facex = BlockFace.NORTH.name();
        facey = BlockFace.UP.name();
        facez = BlockFace.WEST.name();

        facexO = BlockFace.NORTH;
        faceyO = BlockFace.UP;
        facezO = BlockFace.WEST;
    }

    protected void loadParams(String[] params) {}

    @Override public int getType() {
        return 0;
    }

    @Override public String getParamsGUI() {
        return null;
    }

    @Override public String getParams() {
        return null;
    }

    @Override public void start(IMechaDriver driver) {

    }
    
    @Override public StateMechaPlayer newState(IMechaDriver driver) {
        return null;
    }

}
