/*
 * Reward of type 1 with a diamond icon and no stored parameters; giving it only sends the give
 * message to the player.
 */
package org.lantetra.quest;

import org.bukkit.Material;

public class RewardMoney extends AbsReward {

	public RewardMoney(Quest q){
		super(q);
		this.idItem = Material.DIAMOND.getId();
	}

	public IStateRew getState(Quest.StateQuestPlayer sqp) {
		return new StateMoney(sqp);
	}

	class StateMoney extends StateRewPlayer {
		public StateMoney(Quest.StateQuestPlayer sqp) {
			super(sqp);
		}

		public void give() {
			messageGive(sqp.qp);
		}
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public String getStrType() {
		return "";
	}

	@Override
	public String getParams() {
		return "";
	}

	@Override
	public String getParamsGUI() {
		return "";
	}

	@Override
	protected void loadParams(String[] params) {
	}
}
