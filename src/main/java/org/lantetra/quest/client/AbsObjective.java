package org.lantetra.quest.client;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIIcon;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.quest.client.packet.DataQuestObj;

/**
 * The base of quest objectives.
 */
public abstract class AbsObjective {
	/**
	 * split takes a regular expression; ";" has no special meaning in one, so the fields split on
	 * the literal character.
	 */
	protected final static String DELIMITER = ";";
	public final static int
		GATHER = 0,
		LOCATION = 1,
		TALK = 2,
		KILL = 3,
		BLOCKEVENT = 4,
		TIMER = 5,
		ANSWER = 6,
		CHOICE = 7,
		MONEY = 8,
		MEKA = 9;
	
	public static List<Integer> idTypes = new ArrayList<Integer>();
	public static List<String> nameTypes = new ArrayList<String>();
	/**
	 * selectByIndex reads idObjs by position, so it must stay in the same order as the list the
	 * user clicks in.
	 */
	public static List<Integer> idObjs = new ArrayList<Integer>();
	public static List<String> nameObjs = new ArrayList<String>();
	
	public int id;
	public String descriptive = "";
	public String success = "";
	public boolean finishQuest = false;
	public Quest quest;
	
	public int idItem;
	public byte dataItem;
	
	// gui
	public boolean isFinish = false;  // objective completed
	
	public AbsObjective(Quest q) {
		quest = q;
	}
	
	/**
	 * Load the gui of the objective.
	 */
	public abstract MIGui loadModGUI(MIScreen screen);
	
	/**
	 * Load the gui of the objective.
	 * @return <strong>true</strong> if work.
	 */
	public boolean loadGUI(MIGui gui) {
		MILabel l = new MILabel(descriptive, 0, 0);
		// White while the quest has not begun, then green once finished and red until then.
		if(!quest.isBeginning()) {
			l.setColor(0x00ffffff);
		}else {
			if(isFinish) {
				l.setColor(0x0000ff00);
			}else {
				l.setColor(0x00ff0000);
			}
		}
		l.setX(20); l.setY(4);
		gui.addWidgets(new MIWidget[] {
			l,
			new MIIcon(0, 0, idItem, dataItem)
		});
		return true;
	}
	
	public static void open(int npc, int idQ) {
		// The first argument picks the request, as used in this class: 0 open, 1 select, 2 create,
		// 3 save, 4 delete.
		new DataQuestObj(DataQuestObj.OPEN, npc, idQ).send();
	}
	
	public void create() {
		new DataQuestObj(DataQuestObj.CREATEOBJ, this).send();
		
		// reopen the list once the server has handled the creation
		Thread t = new Thread() {
			public void run() {
				try {
					// No reply is awaited. If the server takes longer than 200 ms, the reopened
					// list may lack the new entry. An interrupt still reopens it.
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
		new DataQuestObj(DataQuestObj.SAVEOBJ, this).send();
	}
	
	public void delete() {
		new DataQuestObj(DataQuestObj.DELETEOBJ, quest.npc, quest.idQ, id).send();
	}
	
	/**
	 * Get the objectif's type.
	 */
	public abstract int getType();
	
	/**
	 * Get the parameter to define the objectif.<br>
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
		// split drops trailing empty fields, so "a;;" gives one element. Implementations must
		// accept fewer params than written.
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
		// Equal means same runtime class and same id. A null argument throws NullPointerException.
		if(getClass() != obj.getClass()) return false;
		final AbsObjective o = (AbsObjective) obj;
		if(this.id == o.id) return true;
		return false;
	}
	
	/**
	 * An unknown type returns null, so callers must check the result.
	 */
	public static AbsObjective newObjective(Quest q, int type) {
		if(type == GATHER) return new ObjectiveGather(q);
		if(type == LOCATION) return new ObjectiveLocation(q);
		if(type == TALK) return new ObjectiveTalk(q);
		if(type == KILL) return new ObjectiveKill(q);
		if(type == BLOCKEVENT) return new ObjectiveBlockEvent(q);
		if(type == TIMER) return new ObjectiveTimer(q);
		if(type == ANSWER) return new ObjectiveAnswer(q);
		if(type == CHOICE) return new ObjectiveChoice(q);
		if(type == MONEY) return new ObjectiveMoney(q);
		if(type == MEKA) return new ObjectiveMeka(q);
		return null;
	}
	
	/**
	 * When the user clicks on an objective.
	 */
	public static void selectByIndex(int index, int idQ, int npc) {
		// An index past the end, or any index on an empty list, sends nothing.
		if(idObjs.isEmpty() || index >= idObjs.size()) return;
		new DataQuestObj(DataQuestObj.OBJECTIVE, npc, idQ, idObjs.get(index).intValue()).send();
	}
}
