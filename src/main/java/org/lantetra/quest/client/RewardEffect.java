/*
 * A quest reward applying an effect, saved as three integers in the form
 * "type;duration;amplifier". The effect id and name lists used for picking are static, so every
 * instance shares them, and they are refilled from the GUI text.
 */
package org.lantetra.quest.client;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.reward.GUIRewEffect;

public class RewardEffect extends AbsReward {

    public static List<Integer> ids = new ArrayList();   //id des effets
    public static List<String> names = new ArrayList();
    public int idEffectType;
    public int duration;
    public int amplifier;

    public RewardEffect(Quest parq) {
        super(parq);
    }

    @Override
    public MIGui loadGUI(MIScreen gui) {
        return new GUIRewEffect(gui, this);
    }

    @Override
    public int getType() {
        return EFFECT;
    }

    @Override
    public String getParams() {
        // Writes the three fields in the order loadParams reads them back.
        return idEffectType + ";" + duration + ";" + amplifier;
    }

    @Override
    protected void loadParams(String[] parms) {
        idEffectType = Integer.valueOf(parms[0]);
        duration = Integer.valueOf(parms[1]);
        amplifier = Integer.valueOf(parms[2]);
    }

    /**
     * Reads a count, then that many id and name pairs, replacing both lists; "2;4;a;7;b" gives ids
     * [4, 7] and names [a, b].
     */
    @Override
    protected void loadParamsGUI(String[] parms) {
        ids.clear();
        names.clear();

        int index = 0;
        int leng = Integer.valueOf(parms[index++]);
        for (int l = 0; l < leng; l++) {
            ids.add(Integer.valueOf(parms[index++]));
            names.add(parms[index++]);
        }
    }
}
