/*
 * Reward that grants experience points to a quest player, shown with the experience bottle icon
 * and stored as type 2.
 */
package org.lantetra.quest;

import org.bukkit.Material;

public class RewardExp extends AbsReward {

	public int level;

	public RewardExp(Quest q) {
		super(q);
		level = 1;
		idItem = Material.EXP_BOTTLE.getId();
	}

	public IStateRew getState(Quest.StateQuestPlayer sqp) {
		return new StateExp(sqp);
	}

	class StateExp extends StateRewPlayer {

		public StateExp(Quest.StateQuestPlayer sqp) {
			super(sqp);
		}

		public void give() {
			if(sqp.qp.player != null){
				// The points given come from the inherited amount; level is only the value that
				// getParams and loadParams store.
				sqp.qp.player.giveExp(amount);
				messageGive(sqp.qp);
			}
		}
	}

	@Override
	public int getType() {
		return 2;
	}

	@Override
	public String getStrType() {
		return "quest.reward.experience";
	}

	@Override
	public String getParams() {
		return "" + level;
	}

	@Override
	public String getParamsGUI() {
		return "";
	}

	@Override
	protected void loadParams(String[] params) {
		// A non-numeric first parameter makes Integer.valueOf throw NumberFormatException.
		level = Integer.valueOf(params[0]);
	}
}
