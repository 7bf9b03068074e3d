/*
 * Client side of the skill window, run as numbered command actions exchanged with the server.
 * sendOpen sends OPEN, and its reply stores the player's class ids and names and then opens a
 * GUIScreen whose menu lists the classes. Clicking a class sends OPENCLASS, whose reply stores
 * progress and the skill list, builds the GUISkill panel if none exists, and fills in the
 * descriptions. Skill clicks send OPENSKILL and the checkbox sends ACTIVATE. All the nested GUIs
 * and actions share the fields of one command instance: a send reads the ids stored just before
 * it, and each reply overwrites them before receive redraws.
 */
package org.lantetra.skill.client;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIIcon;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.command.AbsMiniCommand;
import org.lantetra.quest.client.util.QuestHandler;
import org.lantetra.quest.client.util.QuestScreen;

import unnamed.Minecraft;

public class GUISkillScreen extends AbsMiniCommand {

	/**
	 * Descriptive strings are split with limit -1, so trailing empty fields are kept and a last
	 * group with empty text still counts.
	 */
	public static final String DELIMITER = ";";

	/**
	 * Relies on cmdScreen, which the constructor sets, so an instance must exist before this is
	 * called.
	 */
	public static void sendOpen(){
		cmdScreen.send(OPEN);
	}
	
	/**
	 * Action ids; each nested action returns one of these from getId.
	 */
	private static final int OPEN = 0;
	private static final int OPENCLASS = 1;
	private static final int OPENSKILL = 2;
	private static final int ACTIVATE = 3;

	/**
	 * The last constructed instance, kept static so that sendOpen can reach it.
	 */
	private static GUISkillScreen cmdScreen;
	
	private GUIScreen screen;
	private GUISkill guiskill;
	private List<Integer> idclasses, idskills;
	private List<String> nameclasses, nameskills;
	/**
	 * Values from the latest reply; idclass and idskill are also set just before a send, because
	 * sendWrite writes these fields.
	 */
	private int idclass, idskill, level, xp, tier, levellimit, xplimit, tierlimit;
	private boolean activated;
	private List<Descriptive> descriptives;

	public GUISkillScreen() {
		super(0);
		cmdScreen = this;
	}

	public void initChilds() {
	}

	public void initActions() {
		addAction(new OPEN());
		addAction(new OPENCLASS());
		addAction(new OPENSKILL());
		addAction(new ACTIVATE());
	}

	public void openGUI() {
		screen = new GUIScreen(Minecraft.getMinecraft());
		QuestHandler.open(screen);
	}
	
	/**
	 * The id is stored in the field first because OPENCLASS.sendWrite writes idclass, not a
	 * parameter.
	 */
	public void sendOpenClass(int idClass){
		idclass = idClass;
		send(OPENCLASS);
	}
	
	/**
	 * Shows the class or skill the server sent in the skill panel, built on a class's first reply.
	 */
	public void loadGUI() {
		// guiskill is null after a class click or after closing, so a new panel is built and
		// displayed; otherwise the existing panel is reloaded with the new values.
		if (guiskill == null) {
			guiskill = new GUISkill(screen);
			screen.display(guiskill);
		}
		guiskill.load();
	}

	public void sendOpenSkill(int idSkill) {
		idskill = idSkill;
		send(OPENSKILL);
	}
	
	public void sendActivate(){
		// The flag is flipped before sending, so the request carries the wanted state; the
		// ACTIVATE reply then overwrites it with the server's answer.
		activated = !activated;
		send(ACTIVATE);
	}

	/**
	 * Each descriptive is name, icon id, icon data and text, each followed by the delimiter, as the
	 * skill editor writes them; the screen shows the icon and the text.
	 */
	public void receiveDesc(String desc){
		String[] values = desc.split(DELIMITER, -1);
		// Only complete groups of four are read. For example, "a;1;0;t;" splits into 5 values
		// because the trailing empty one is kept: the group at 0 is read, and pos 4 stops since 7
		// < 5 is false. values[pos], the name, is skipped.
		for (int pos = 0; pos + 3 < values.length; pos += 4) {
			Descriptive descriptive = new Descriptive(screen);
			descriptive.idIcon = Integer.parseInt(values[pos + 1]);
			descriptive.dataIcon = Integer.parseInt(values[pos + 2]);
			descriptive.descriptive = values[pos + 3];
			// load runs after the fields are set because it reads idIcon, dataIcon and the text.
			descriptive.load();
			descriptives.add(descriptive);
		}
		// loadGUI runs GUISkill.load before this and resets descriptives, so only this reply's
		// entries are passed.
		guiskill.pageDesc.addelementsWidget(descriptives);
	}

	/**
	 * Level, xp and tier, then their limits, as both replies carry them.
	 */
	private void readProgress(AbsMiniCommandAction action) throws IOException {
		level = action.readInt();
		xp = action.readInt();
		tier = action.readInt();
		levellimit = action.readInt();
		xplimit = action.readInt();
		tierlimit = action.readInt();
	}
	
	public class GUIMenu extends MIGui {

		public MILabel lTitle;
		public MIPageList pageClasses;
		public MIButton bExit;
		protected int indexSelected;

		public GUIMenu(MIScreen screen) {
			super(screen);
			lTitle = new MILabel(MITranslate.translate("label.skill.classes"), 10, 10);
			pageClasses = new MIPageList(8, 5, 25, 100, 20);
			bExit = new MIButton("X", 407, 0, 20, 20);
			addWidgets(lTitle, pageClasses, bExit);
		}

		@Override
		public void load() {
			pageClasses.addelementsButton(nameclasses);
		}

		/**
		 * A class click asks the server for that class; a new class gets a new skill panel.
		 */
		@Override
		public boolean actionPerformed(MIButton button) {
			if (pageClasses.actionPerformed(button)) {
				// idclasses and nameclasses are filled by the same readList call, so the clicked
				// name's index picks its id.
				indexSelected = pageClasses.getSelect();
				// Clearing the panel makes loadGUI build a new one, so indexSelected starts at -1
				// and the class is shown.
				guiskill = null;
				sendOpenClass(idclasses.get(indexSelected));
				return true;
			}
			if (bExit.actionPerformed(button)) {
				screen.close();
				return true;
			}
			return false;
		}
		
	}
	
	class OPEN extends AbsMiniCommandAction {

		OPEN() {
		}
		
		@Override
		public int getId() {
			return OPEN;
		}

		@Override
		public AbsMiniCommandAction clone() {
			return new OPEN();
		}

		@Override
		public void initSend() {
		}

		public void sendWrite() throws IOException {
			//Nothing
		}

		/**
		 * The player's classes: their ids and names.
		 */
		public void receiveRead() throws IOException {
			// Fresh lists on each OPEN reply, so a reopened menu shows only the current classes.
			idclasses = new ArrayList<Integer>();
			nameclasses = new ArrayList<String>();
			readList(idclasses, nameclasses);
		}

		@Override
		public void receive() {
			// receive runs after receiveRead, so the class lists are ready before the screen is
			// opened.
			openGUI();
		}
	}

	/**
	 * desc, ids and names belong to each instance; a copy from clone starts with them empty.
	 */
	class OPENCLASS extends AbsMiniCommandAction {

		private String desc;
		private List<Integer> ids = new ArrayList<Integer>();
		private List<String> names = new ArrayList<String>();

		OPENCLASS() {
		}

		@Override
		public int getId() {
			return OPENCLASS;
		}

		@Override
		public AbsMiniCommandAction clone() {
			return new OPENCLASS();
		}

		@Override
		public void initSend() {
		}
		
		public void sendWrite() throws IOException {
			// idclass was set by sendOpenClass, either from a menu click or from the class info
			// button.
			write(idclass);
		}

		/**
		 * The class asked, its description, its progress, then its skills' ids and names.
		 */
		public void receiveRead() throws IOException {
			idclass = readInt();
			desc = readStr();
			readProgress(this);
			readList(ids, names);
		}

		@Override
		public void receive(){
			// The lists are handed over in receive, together with the redraw that uses them.
			idskills = ids;
			nameskills = names;
			loadGUI();
			receiveDesc(desc);
		}
	}

	class OPENSKILL extends AbsMiniCommandAction {

		private String desc;

		OPENSKILL() {
		}

		@Override
		public int getId() {
			return OPENSKILL;
		}

		@Override
		public AbsMiniCommandAction clone() {
			return new OPENSKILL();
		}

		@Override
		public void initSend() {
		}
		
		public void sendWrite() throws IOException {
			write(idskill);
		}

		/**
		 * The skill asked, its description, its progress, then whether it is active.
		 */
		public void receiveRead() throws IOException {
			idskill = readInt();
			desc = readStr();
			readProgress(this);
			activated = readBool();
		}

		@Override
		public void receive() {
			// A skill reply that arrives when no panel exists, for example after close, is
			// ignored.
			if (guiskill != null) {
				loadGUI();
				receiveDesc(desc);
			}
		}
	}

	class ACTIVATE extends AbsMiniCommandAction {

		ACTIVATE() {
		}
		
		@Override
		public int getId() {
			return ACTIVATE;
		}

		@Override
		public AbsMiniCommandAction clone() {
			return new ACTIVATE();
		}

		@Override
		public void initSend() {
		}
		
		public void sendWrite() throws IOException {
			write(idskill);
			// activated was already flipped by sendActivate, so this is the requested state.
			write(activated);
		}

		/**
		 * The skill and whether the server made it active.
		 */
		public void receiveRead() throws IOException {
			idskill = readInt();
			activated = readBool();
		}

		@Override
		public void receive() {
			if (guiskill != null) {
				// The checkbox follows the server's answer, which may differ from the request.
				guiskill.bActivate.check(activated);
			}
		}
		
	}

	class GUIScreen extends QuestScreen{

		private GUIMenu menu;

		public GUIScreen(Minecraft minecraft) {
			super(minecraft);
		}
		
		@Override
		public void initGui() {
			menu = new GUIMenu(this);
			menu.load();
			addLayer(menu);
		}

		@Override
		public void close() {
			// Dropping the panel makes the next class reply build a new one, and later skill or
			// activation replies are ignored.
			guiskill = null;
			super.close();
		}

		public void drawDefaultBackground() {
		}

		protected void keyTyped(char typedChar, int keyCode) {
			super.keyTyped(typedChar, keyCode);
		}
	}
	
	public class GUISkill extends MIGui{

		private MIButton bClassInfo, bSkillTree;
		private MILabel lActivate, lLevel, lXp, lTier, lSkill; 
		private MICheckBox bActivate;
		private MIPageList pageSkill, pageDesc;
		private int indexSelected;

		/**
		 * indexSelected is the skill shown in the list, -1 while the class is shown.
		 */
		public GUISkill(MIScreen screen) {
			super(screen);
			indexSelected = -1;
			bClassInfo = new MIButton(MITranslate.translate("label.skill.classinfo"), 120, 0, 100, 20);
			bSkillTree = new MIButton(MITranslate.translate("label.skill.skilltree"), 221, 0, 100, 20);
			lLevel = new MILabel("", 125, 30);
			lXp = new MILabel("", 205, 30);
			lTier = new MILabel("", 305, 30);
			lSkill = new MILabel(MITranslate.translate("label.skill.skills"), 125, 50);
			pageSkill = new MIPageList(6, 120, 65, 100, 20);
			pageDesc = new MIPageList(4, 230, 50, 190, 36);
			lActivate = new MILabel(MITranslate.translate("label.common.activated"), 125, 217);
			bActivate = new MICheckBox(180, 212);
			addWidgets(bClassInfo, bSkillTree, lLevel, lXp, lTier, lSkill, pageSkill, pageDesc, lActivate, bActivate);
		}
		
		@Override
		public void load() {
			descriptives = new ArrayList<Descriptive>();
			lLevel.setText(MITranslate.translate("label.skill.level") + " " + level + "/" + levellimit);
			lXp.setText(MITranslate.translate("label.skill.xp") + " " + xp + "/" + xplimit);
			lTier.setText(MITranslate.translate("label.skill.tier") + " " + tier + "/" + tierlimit);
			pageSkill.addelementsButton(nameskills);
			// The activation label and checkbox are shown only while a skill is selected.
			lActivate.setVisibleW(indexSelected >= 0);
			bActivate.setVisibleW(indexSelected >= 0);
			bActivate.check(activated);
		}

		/**
		 * A skill click, or the skill tree button once a skill is picked, asks for that skill; the
		 * class info button asks for the class again.
		 */
		@Override
		public boolean actionPerformed(MIButton button) {
			// && binds tighter than ||: either a click in the skill list, or the skill tree button
			// when a skill is already selected. This keeps -1 from reaching idskills.get.
			if (pageSkill.actionPerformed(button) || bSkillTree.actionPerformed(button) && pageSkill.getSelect() >= 0) {
				indexSelected = pageSkill.getSelect();
				sendOpenSkill(idskills.get(indexSelected));
				return true;
			}
			if (bClassInfo.actionPerformed(button)) {
				// Back to -1, so the next load hides the activation controls.
				indexSelected = -1;
				sendOpenClass(idclass);
				return true;
			}
			if (bActivate.actionPerformed(button)) {
				sendActivate();
				return true;
			}
			// Any other button goes to the description list.
			return pageDesc.actionPerformed(button);
		}
		
	}

	class Descriptive extends MIGui{

		private int idIcon, dataIcon;
		private String descriptive;
		private MIIcon icon;
		private MITextField tDesc;

		public Descriptive(MIScreen screen) {
			super(screen);
		}
		
		/**
		 * The icon, and the text beside it over several lines; the player reads it, not edits it.
		 */
		@Override
		public void load() {
			icon = new MIIcon(0, 8, idIcon, dataIcon);
			tDesc = new MITextField("", 20, 0, 170, 36);
			// The limit is set to the text's length so the field can take the whole string.
			tDesc.setMaxStringLength(descriptive.length());
			tDesc.setText(descriptive);
			tDesc.setMultiLine(true);
			tDesc.setEnabledW(false);
			addWidgets(icon, tDesc);
		}

		@Override
		public boolean actionPerformed(MIButton button) {
			return false;
		}
		
	}

}
