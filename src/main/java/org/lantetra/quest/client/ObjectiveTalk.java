/*
 * A quest objective naming one NPC by id, which is its only saved parameter. The NPC id and name
 * lists used for picking are static, so every instance shares them, and they are refilled from a
 * text the GUI receives.
 */
package org.lantetra.quest.client;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.objective.GUIObjTalk;

public class ObjectiveTalk extends AbsObjective {

    public static List<Integer> idNPCs = new ArrayList();   //id des npc
    public static List<String> nameNPCs = new ArrayList();
    public int idNPC = 0;

    public ObjectiveTalk(Quest parq) {
        super(parq);
    }

    @Override
    public MIGui loadModGUI(MIScreen gui) {
        return new GUIObjTalk(gui, this);
    }

    @Override
    public int getType() {
        return TALK;
    }

    @Override
    public String getParams() {
        return idNPC + "";
    }

    @Override
    protected void loadParams(String[] parms) {
        idNPC = Integer.valueOf(parms[0]);
    }

    @Override
    protected void loadParamsGUI(String[] parms) {
    }

    @Override
    public void loadParamsGUI(String param) {
        // Clearing first keeps entries from an earlier load out of both lists.
        idNPCs.clear();
        nameNPCs.clear();

        // Expects "ids:names", with each half split on ';' and matched by position; for example
        // "3;8:guard;smith" gives ids [3, 8] and names [guard, smith].
        String[] param2 = param.split(":");

        if (param2.length > 0) {
            String[] idnpc = param2[0].split(";");
            String[] namenpc = param2[1].split(";");

            for (String s : idnpc) {
                idNPCs.add(Integer.valueOf(s));
            }
            for (String s : namenpc) {
                nameNPCs.add(s);
            }
        }
    }
}
