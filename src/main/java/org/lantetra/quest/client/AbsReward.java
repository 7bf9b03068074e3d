package org.lantetra.quest.client;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIIcon;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.quest.client.packet.DataQuestRew;

/**
 * The base of quest rewards. It is built, sent and listed like AbsObjective, with its own request
 * packet.
 */
public abstract class AbsReward {
	protected final static String DELIMITER = ";";
	public final static int 
		MATERIAL = 0,
		MONEY = 1,
		EXPERIENCE = 2,
		REPUTATION = 3,
		QUEST = 4,
		TELEPORT = 5,
		EFFECT = 6,
		EVENT = 7,
		COMMAND = 8;
	
	public static List<Integer> idTypes = new ArrayList<Integer>();
	public static List<String> nameTypes = new ArrayList<String>();
	public static List<Integer> idRews = new ArrayList<Integer>();
	public static List<String> nameRews = new ArrayList<String>();
	
	public int id;
	public String descriptive = "";	
	public int amount = 0;
	public Quest quest;
	public int idItem;
	public byte dataItem;
	
	public AbsReward(Quest q) {
		quest = q;
	}
	
	/**
	 * Load the gui.
	 */
	public abstract MIGui loadGUI(MIScreen screen);
	
	/**
	 * Load the gui of the reward.
	 */
	public void loadGUI(MIGui gui) {
		// Unlike objectives, the label keeps its default colour whatever the quest state.
		MILabel l = new MILabel(descriptive, 0, 0);
		l.setX(20); l.setY(4);
		gui.addWidgets(new MIWidget[] {
			l,
			new MIIcon(0, 0, idItem, dataItem)
		});
	}
	
	public static void open(int npc, int idQ) {
		// Request codes match AbsObjective: 0 open, 1 select, 2 create, 3 save, 4 delete.
		new DataQuestRew(DataQuestRew.OPEN, npc, idQ).send();
	}
	
	public void create() {
		new DataQuestRew(DataQuestRew.CREATEREW, this).send();
		
		// reopen the list once the server has handled the creation
		Thread t = new Thread() {
			public void run() {
				try {
					// A fixed delay, not a server reply. A slow server can reopen the list before
					// the reward exists.
					sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				open(quest.npc, quest.idQ);
			};
		};
		
		t.start();
	}
	
	public void save() {
		new DataQuestRew(DataQuestRew.SAVEREW, this).send();
	}
	
	public void delete() {
		new DataQuestRew(DataQuestRew.DELETEREW, quest.npc, quest.idQ, id).send();
	}
	
	/**
	 * Get the reward's type.
	 */
	public abstract int getType();
	
	/**
	 * Get the parameter to define the reward.<br>
	 * Don't use ';' inside a parameter, it separates them.
	 */
	public abstract String getParams();
	
	/**
	 * Load the parameters.
	 */
	protected abstract void loadParams(String[] params);
	
	/**
	 * Load the parameters and display them in the gui. 
	 */
	protected abstract void loadParamsGUI(String[] params);
	
	/**
	 * Load the parameters.
	 */
	public void loadParams(String params) {
		// Trailing empty fields are dropped by split, so implementations may get fewer params.
		loadParams(params.split(DELIMITER));
	}
	
	/**
	 * Load the parameters and display them in the gui.
	 */
	public void loadParamsGUI(String params) {
		loadParamsGUI(params.split(DELIMITER));
	}
	
	@Override
	public boolean equals(Object obj) {
		// Same class and id. A null argument throws NullPointerException.
		if(getClass() != obj.getClass()) return false;
		final AbsReward o = (AbsReward) obj;
		if(this.id == o.id) return true;
		return false;
	}
	
	/**
	 * Returns null for any type outside the constants above.
	 */
	public static AbsReward newReward(Quest q, int type) {
		if(type == MATERIAL) return new RewardMaterial(q);
		if(type == MONEY) return new RewardMoney(q);
		if(type == EXPERIENCE) return new RewardExp(q);
		if(type == REPUTATION) return new RewardRepute(q);
		if(type == QUEST) return new RewardQuest(q);
		if(type == TELEPORT) return new RewardTeleport(q);
		if(type == EFFECT) return new RewardEffect(q);
		if(type == EVENT) return new RewardEvent(q);
		if(type == COMMAND) return new RewardCommand(q);
		return null;
	}
	
	/**
	 * When the user clicks on a reward.
	 */
	public static void selectByIndex(int index, int idQ, int npc) {
		// Only a valid, non-negative position in idRews sends a request.
		if(idRews.isEmpty() || index >= idRews.size()) return;
		new DataQuestRew(DataQuestRew.REWARD, npc, idQ, idRews.get(index).intValue()).send();
	}
}
