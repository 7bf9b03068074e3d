/*
 * A quest reward of experience whose single saved parameter is the level, written as text and read
 * back from the first field.
 */
package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.reward.GUIRewExperience;

public class RewardExp extends AbsReward {

    /**
     * Starts at 1 until loadParams replaces it, and Integer.valueOf fails on a field that is not
     * an integer.
     */
    public int level = 1;

    public RewardExp(Quest parq) {
        super(parq);
    }

    @Override
    public MIGui loadGUI(MIScreen gui) {
        return new GUIRewExperience(gui, this);
    }

    @Override
    public int getType() {
        return EXPERIENCE;
    }

    @Override
    public String getParams() {
        return level + "";
    }

    @Override
    protected void loadParams(String[] parms) {
        level = Integer.valueOf(parms[0]);
    }

    @Override
    protected void loadParamsGUI(String[] parms) {
    }
}
