/*
 * A quest objective acting as one option in a branching dialogue, linked to its parent option
 * through parentIdChoice. When the quest's currentChoice equals that parent, loadGUI adds a
 * clickable button row for this option. When currentChoice equals this objective's own id, it
 * shows the core message as read-only text instead. Clicking the button sends the rewards, resets
 * the quest's choice, or makes this option current, depending on the first reward. getParams and
 * loadParams store the state as one semicolon-joined string.
 */
package org.lantetra.quest.client;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MIHandler;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIIcon;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.quest.client.guinpcmod.objective.GUIObjChoice;
import org.lantetra.quest.client.packet.DataQuestObjAction;

public class ObjectiveChoice extends AbsObjective {

	public int parentIdChoice = 0;
	public String coreMessage = "";
	public List<Integer> rewards = new ArrayList<Integer>();
	
	public ObjectiveChoice(Quest q) {
		super(q);
	}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		return new GUIObjChoice(screen, this);
	}

	@Override
	public boolean loadGUI(MIGui gui) {
		if (quest.currentChoice == parentIdChoice) {
			MIGui guiObj = new GUIChoice(gui.screen);
			guiObj.setId(id);
			gui.setHeight(guiObj.getHeight());
			gui.addWidgets(guiObj);
			return true;
		}
		
		// When this choice is current, its core message shows instead. $p is replaced with the
		// value of MIHandler.mc.thePlayer.getCommandSenderName().
		if (quest.currentChoice == id) {
			MITextField tCore = new MITextField("", 0, -68, 120, 175);
			tCore.setMaxStringLength(1024);
			tCore.setText(coreMessage.replaceAll("\\$p", MIHandler.mc.thePlayer.getCommandSenderName()));
			tCore.setMultiLine(true);
			tCore.setEnabledW(false);
			tCore.setDisableDraw(true);
			tCore.setColor(0);
			gui.setId(99);
			gui.addWidgets(tCore);
			return true;
		}
		
		return false;
	}

	@Override
	public int getType() {
		return CHOICE;
	}

	//----------- NET ----------
	private int version = 3;

	@Override
	public String getParams() {
		// The reward count comes before the entries so loadParams knows how many fields to read,
		// e.g. rewards [4, 7] give "2;4;7".
		String rews = rewards.size() + "";
		for (Integer r : rewards) {
			rews += (";" + r);
		}
		return version + ";" + parentIdChoice + ";" + rews + ";" + coreMessage + ";" + idItem;
	}
	
	@Override
	protected void loadParams(String[] params) {
		// Clearing first keeps a reload from adding to the earlier rewards; fields are read in the
		// order getParams writes them, so coreMessage sits at index 3 + size.
		this.rewards.clear();
		this.version = Integer.valueOf(params[0]);
		this.parentIdChoice = Integer.valueOf(params[1]);
		int size = Integer.valueOf(params[2]);
		int index = 3;
		for (int i = 0; i < size; i++) {
			rewards.add(Integer.valueOf(params[index++]));
		}
		this.coreMessage = params[index++];
		this.idItem = Integer.valueOf(params[index++]);
	}

	@Override
	protected void loadParamsGUI(String[] params) { }

	public class GUIChoice extends MIGui {

		private MIButton btn;
		
		public GUIChoice(MIScreen screen) {
			super(screen);
			btn = new MIButton(descriptive.replaceAll("\\$p", MIHandler.mc.thePlayer.getCommandSenderName()), 0, 0, 123, 15);
			btn.setDisplayImage(false);
			btn.setColor(0);
			btn.setColorHover(0x888811);
			btn.setColorRect(0x66DDDDCC);
			// Leaves 5 pixels below the button; loadGUI copies this height to the host gui.
			this.setHeight(btn.getHeight() + 5);
			addWidgets(btn, new MIIcon(0, 3, idItem, -1));
		}

		@Override
		public void load() { }
		
		@Override
		public boolean actionPerformed(MIButton button) {
			if (btn.actionPerformed(button)) {
				if (!rewards.isEmpty() && rewards.get(0) > 0) {
					new DataQuestObjAction(DataQuestObjAction.CHOICE, quest.npc, quest.idQ, rewards).send();
					screen.close();
				}
				else if (!rewards.isEmpty() && rewards.get(0) < 0) {
					// A negative first reward returns the quest to its starting choice without
					// sending anything.
					quest.currentChoice = 0;
					quest.initChoice();
				}
				else {
					// With no rewards or a zero first reward, this option becomes current, so the
					// next loadGUI shows its core message and the buttons of options whose parent
					// is this id.
					quest.currentChoice = id;
				}
				return true;
			}
			return false;
		}
	}
}
