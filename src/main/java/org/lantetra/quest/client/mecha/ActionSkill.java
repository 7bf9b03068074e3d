/*
 * Holds the editor state for a mechanism entry bound to one class and one skill, with three
 * parameter kinds. XP and LEVEL each pair an action index with an integer, and ACTIVATE holds only
 * an action index. loadParamsGUI fills the class and skill catalogue from a flat string array.
 * GUITabSelect shows that catalogue as two page lists and writes the chosen ids to idclass and
 * idskill, which getStringParams serializes and loadParams reads back. GUITab1Skill copies the
 * selection read-only, so loadTabs must have created tabselect before its load runs.
 */
package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITab;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.manager.client.apigui.tech.MITabTech;

public class ActionSkill extends AbsMechaList {
	// Xp
	// Level
	// Activate
	private static final int XP = 1;
	/**
	 * These ids are both the keys passed to addParam and the values each parameter class returns
	 * from getId.
	 */
	private static final int LEVEL = 2;
	private static final int ACTIVATE = 3;
	// actions
	private static final int INIT = 0;
	/**
	 * INIT..SUPERIOR are the action indexes used by XP and LEVEL; their GUIs add the Init, Add, =,
	 * <, > boxes to one group in this same order.
	 */
	private static final int ADD = 1;
	// comparisons
	private static final int EQUAL = 2;
	private static final int INFERIOR = 3;
	private static final int SUPERIOR = 4;
	
	/**
	 * Created by loadTabs and null until then; GUITab1Skill.load dereferences it.
	 */
	private GUITabSelect tabselect;

	// data
	private List<Integer> idclasses = new ArrayList<Integer>();
	/**
	 * nameclasses holds the name of the class at the same index in idclasses, and skills maps each
	 * class id to its skill ids and names; loadParamsGUI rebuilds all three together.
	 */
	private List<String> nameclasses = new ArrayList<String>();
	private Map<Integer, GuiElementSkill> skills = new HashMap<Integer, GuiElementSkill>();
	// param
	private int idskill;
	/**
	 * Selected class and skill ids, where 0 means none: save writes 0 when nothing is selected,
	 * and load treats idclass 0 as unset.
	 */
	private int idclass;
	
	/**
	 * Registers the three parameter kinds under their ids with XP as the default, then gives the
	 * id list with its labels in matching order.
	 */
	public ActionSkill() {
		// Parameters 
		addParamDefault(XP, XP.class);
		addParam(LEVEL, LEVEL.class);
		addParam(ACTIVATE, ACTIVATE.class);
		addListParam(new Integer[] {XP, LEVEL, ACTIVATE}, new String[] {"Xp", "Level", "Activate"});
	}
	
	@Override
	public int getType() {
		return 33;
	}
	@Override
	protected String getStringParams() {
		// Written as 0;idskill;idclass, so class 5 with skill 7 gives "0;7;5"; loadParams reads
		// the fields back in this same order.
		return "0;" + idskill + ";" + idclass;
	}
	@Override
	protected int loadParams(int idx, String[] split) {
		// leading type field is read but ignored
		Integer.valueOf(split[idx++]);
		// A non-numeric field makes Integer.valueOf throw NumberFormatException.
		idskill = Integer.valueOf(split[idx++]);
		idclass = Integer.valueOf(split[idx++]);
		// Index just past the three consumed fields, so the caller continues reading from there.
		return idx;
	}
	@Override
	protected void loadParamsGUI(String[] split) {
		// Layout: the class count, then for each class its id, its name, its skill count and that
		// many skill id/name pairs. For "2;5;Mage;1;7;Fire;6;Rogue;0", class 5 Mage gets skill 7
		// Fire and class 6 Rogue gets no skills.
		idclasses.clear();
		nameclasses.clear();
		skills.clear();
		int s = 0;
		int size = Integer.valueOf(split[s++]);
		for (int i = 0; i < size; i++) {
			int idclass = Integer.valueOf(split[s++]);
			idclasses.add(idclass);
			nameclasses.add(split[s++]);
			GuiElementSkill ges = new GuiElementSkill();
			int sizeskill = Integer.valueOf(split[s++]);
			for (int j = 0; j < sizeskill; j++) {
				ges.idskills.add(Integer.valueOf(split[s++]));
				ges.nameskills.add(split[s++]);
			}
			// A repeated class id appears twice in idclasses, but the map keeps only the last
			// skill lists for it.
			skills.put(idclass, ges);
		}
	}
	
	@Override
	public MITab loadTab1(MIScreen screen) {
		return new GUITab1Skill(screen, "1");
	}
	@Override
	public void loadTabs(MIScreen screen, MITabPaneButton mtpb) {
		tabselect = new GUITabSelect(screen, "select");
		mtpb.addTab(tabselect);
	}
	
	// ============================================================================
	// ============================================================================
	
	class GUITab1Skill extends GUITab1 {
		private MILabel lOn = new MILabel("On", 40, 50);
		private MITextField tSelect = new MITextField("", 70, 45, 80, 20);
		public GUITab1Skill(MIScreen ecran, String title) {
			super(ecran, title);
			tSelect.setEnabledW(false);
			addWidgets(lOn, tSelect);
		}
		@Override
		public void load() {
			super.load();
			// Read-only copy of the select tab's current choice. The pane loads this tab first, so
			// the select tab is loaded here before its choice is copied.
			tabselect.load();
			tSelect.setText(tabselect.tSelect.getText());
		}
	}
	
	class GUITabSelect extends MITabTech {
		private MILabel lTitle = new MILabel("Skill selection", 100, -25);
		// select
		private MILabel lClass = new MILabel("Classes", 0, 0);
		private MIPageList pageClass = new MIPageListTech(3, 50, -5, 70, 20);
		private MILabel lSkill = new MILabel("Skills", 0, 25);
		private MIPageList pageSkill = new MIPageListTech(3, 50, 20, 70, 20);
		// data
		private MILabel lOn = new MILabel("On", 40, 50);
		private MITextField tSelect = new MITextField("", 70, 45, 80, 20);
		public GUITabSelect(MIScreen ecran, String title) {
			super(ecran, title);
			pageClass.initHorizontal();
			pageClass.setBackGround(true);
			pageSkill.initHorizontal();
			pageSkill.setBackGround(true);
			tSelect.setEnabledW(false);
			addWidgets(lTitle, lClass, pageClass, lSkill, pageSkill, lOn, tSelect);
		}
		@Override
		public void load() {
			// Class buttons come from nameclasses, and the skill buttons are emptied until a class
			// is known.
			pageClass.addelementsButton(nameclasses);
			pageSkill.addelementsButton(new ArrayList<String>());
			// With no class offered, none is selected.
			pageClass.setSelect(idclasses.isEmpty() ? -1 : 0);
			// With no stored class, the first class is selected and its skills and name are shown,
			// so a save without further clicks stores that class.
			if (idclass == 0 && !idclasses.isEmpty()) {
				GuiElementSkill ges = skills.get(idclasses.get(0));
				pageSkill.addelementsButton(ges.nameskills);
				tSelect.setText(nameclasses.get(0));
			} else if (idclass != 0 && !nameclasses.isEmpty()) {
				// indexOf returns -1 for a class id missing from the catalogue, which leaves the
				// skill list empty and skips the name display.
				pageClass.setSelect(idclasses.indexOf(idclass));
				if (pageClass.getSelect() >= 0) {
					tSelect.setText(nameclasses.get(pageClass.getSelect()));
					GuiElementSkill ges = skills.get(idclass);
					pageSkill.addelementsButton(ges.nameskills);
					// When the stored skill is found, its name replaces the class name in tSelect.
					if (idskill != 0 && !ges.nameskills.isEmpty()) {
						pageSkill.setSelect(ges.idskills.indexOf(idskill));
						if (pageSkill.getSelect() >= 0)
							tSelect.setText(ges.nameskills.get(pageSkill.getSelect()));
					}
				}
					
			}
				
		}
		public void save() {
			// Ids are looked up by list index, so pageSkill must show the selected class's skills;
			// actionPerformed keeps this true by reloading skills on each class change.
			if (pageClass.getSelect() < 0) {
				idclass = 0;
				idskill = 0;
			} else {
				idclass = idclasses.get(pageClass.getSelect());
				GuiElementSkill ges = skills.get(idclass);
				// Example: with classes [5, 6], class index 0 and skills [7], skill index 0 stores
				// idclass 5 and idskill 7.
				if (pageSkill.getSelect() < 0)
					idskill = 0;
				else
					idskill = ges.idskills.get(pageSkill.getSelect());
			}
		}
		public boolean actionPerformed(MIButton button) {
			// A class click clears the skill choice first, so a skill index from the old class is
			// never read against the new class's list.
			if (pageClass.actionPerformed(button)) {
				pageSkill.setSelect(-1);
				GuiElementSkill ges = skills.get(idclasses.get(pageClass.getSelect()));
				pageSkill.addelementsButton(ges.nameskills);
				tSelect.setText(nameclasses.get(pageClass.getSelect()));
				return true;
			} else if (pageSkill.actionPerformed(button)) {
				GuiElementSkill ges = skills.get(idclasses.get(pageClass.getSelect()));
				tSelect.setText(ges.nameskills.get(pageSkill.getSelect()));
				return true;
			}
			return false;
		}
	}
	
	// ============================================================================
	// ============================================================================
	
	class XP extends AbsList {
		// xp
		private int action;
		/**
		 * action is the group index chosen in GUIXp, and xp is its integer operand.
		 */
		private IntegerData xp = new IntegerData();
		@Override
		public int getId() {
			return XP;
		}
		@Override
		public String getParams() {
			// Serialized as 0;action;xp; loadParams skips the leading field and reads action and
			// then xp.
			return "0;" + action + ";" + xp;
		}
		@Override
		public void loadParams(int idx, String[] m) {
			Integer.valueOf(m[idx++]);
			action = Integer.valueOf(m[idx++]);
			xp.load(m[idx++]);
		}
		@Override
		public MIGui newGui(MIScreen screen) {
			return new GUIXp(screen);
		}
		@Override
		public List<MITab> newTabs(MIScreen screen) {
			return new ArrayList<MITab>();
		}
		
		// --------------------------
		// GUI
		// --------------------------
		
		class GUIXp extends MIGui {
			// action
			private MIGroupBox bInit = new MIGroupBoxTech("Init", 70, 70, 60, 20);
			private MIGroupBox bAdd = new MIGroupBoxTech("Add", 130, 70, 60, 20);
			private MIGroupBox bEqual = new MIGroupBoxTech("=", 190, 70, 30, 20);
			private MIGroupBox bInf = new MIGroupBoxTech("<", 220, 70, 30, 20);
			private MIGroupBox bSup = new MIGroupBoxTech(">", 250, 70, 30, 20);
			private MILabel lXp = new MILabel("xp", 40, 100);
			private MITextField tXp = new MITextField("", 70, 95, 50, 20);
			// grp
			private MIGroup group = new MIGroup();
			
			public GUIXp(MIScreen screen) {
				super(screen);
				// Boxes join the group in the order of the INIT..SUPERIOR constants.
				group.add(bInit, bAdd, bEqual, bInf, bSup);
				addWidgets(bInit, bAdd, bEqual, bInf, bSup, lXp, tXp);
			}
			@Override
			public void load() {
				group.setSelected(action);
				tXp.setText(xp.toString());
			}
			@Override
			public void save() {
				// action is stored before parsing, so it is kept even when xp.save throws; the
				// exception is dropped.
				action = group.getSelected();
				try {xp.save(tXp.getText());} catch (Exception e) {}
			}
			@Override
			public boolean actionPerformed(MIButton button) {
				if (group.actionPerformed(button))
					return true;
				return false;
			}
		}
	}
	
	/**
	 * Same layout, serialization and GUI as XP, with the operand named level.
	 */
	class LEVEL extends AbsList {
		// level
		private int action;
		private IntegerData level = new IntegerData();
		@Override
		public int getId() {
			return LEVEL;
		}
		@Override
		public String getParams() {
			return "0;" + action + ";" + level;
		}
		@Override
		public void loadParams(int idx, String[] m) {
			Integer.valueOf(m[idx++]);
			action = Integer.valueOf(m[idx++]);
			level.load(m[idx++]);
		}
		@Override
		public MIGui newGui(MIScreen screen) {
			return new GUILevel(screen);
		}
		@Override
		public List<MITab> newTabs(MIScreen screen) {
			return new ArrayList<MITab>();
		}
		
		// --------------------------
		// GUI
		// --------------------------
		
		class GUILevel extends MIGui {
			// action
			private MIGroupBox bInit = new MIGroupBoxTech("Init", 70, 70, 60, 20);
			private MIGroupBox bAdd = new MIGroupBoxTech("Add", 130, 70, 60, 20);
			private MIGroupBox bEqual = new MIGroupBoxTech("=", 190, 70, 30, 20);
			private MIGroupBox bInf = new MIGroupBoxTech("<", 220, 70, 30, 20);
			private MIGroupBox bSup = new MIGroupBoxTech(">", 250, 70, 30, 20);
			private MILabel lLevel = new MILabel("level", 40, 100);
			private MITextField tLevel = new MITextField("", 70, 95, 50, 20);
			// grp
			private MIGroup group = new MIGroup();
			
			public GUILevel(MIScreen screen) {
				super(screen);
				group.add(bInit, bAdd, bEqual, bInf, bSup);
				addWidgets(bInit, bAdd, bEqual, bInf, bSup, lLevel, tLevel);
			}
			@Override
			public void load() {
				group.setSelected(action);
				tLevel.setText(level.toString());
			}
			@Override
			public void save() {
				action = group.getSelected();
				try {level.save(tLevel.getText());} catch (Exception e) {}
			}
			@Override
			public boolean actionPerformed(MIButton button) {
				if (group.actionPerformed(button))
					return true;
				return false;
			}
		}
	}
	
	class ACTIVATE extends AbsList {
		/**
		 * Holds only an action index; getParams writes a leading 1 where XP and LEVEL write 0, and
		 * loadParams skips that field either way.
		 */
		private int action;
		@Override
		public int getId() {
			return ACTIVATE;
		}
		@Override
		public String getParams() {
			return "1;" + action; 
		}
		@Override
		public void loadParams(int idx, String[] m) {
			Integer.valueOf(m[idx++]);
			action = Integer.valueOf(m[idx++]);
		}
		@Override
		public MIGui newGui(MIScreen screen) {
			return new GUIActivate(screen);
		}
		@Override
		public List<MITab> newTabs(MIScreen screen) {
			return new ArrayList<MITab>();
		}
		
		// --------------------------
		// GUI
		// --------------------------
		
		class GUIActivate extends MIGui {
			
			// action
			private MIGroupBox bActivate = new MIGroupBoxTech("Activate", 70, 85, 60, 20);
			private MIGroupBox bDeactivate = new MIGroupBoxTech("Deactivate", 130, 85, 60, 20);
			private MIGroupBox bIsActivate = new MIGroupBoxTech("Is activate", 190, 85, 60, 20);
			// grp
			private MIGroup group = new MIGroup();
			
			public GUIActivate(MIScreen screen) {
				super(screen);
				// Grouped in the order Activate, Deactivate, Is activate; load and save move
				// action through the group's selection.
				group.add(bActivate, bDeactivate, bIsActivate);
				addWidgets(bActivate, bDeactivate, bIsActivate);
			}
			@Override
			public void load() {
				group.setSelected(action);
			}
			@Override
			public void save() {
				action = group.getSelected();
			}
			@Override
			public boolean actionPerformed(MIButton button) {
				if (group.actionPerformed(button))
					return true;
				return false;
			}
		}
	}
}
