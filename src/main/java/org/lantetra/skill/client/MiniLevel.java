/*
 * Client-side editable level record holding a name, a begin and end level, a base XP and a
 * multiplier, shown in one tab. initTab adds a GUITab1 to the given pane. The tab's load copies
 * the fields of the enclosing MiniLevel into text fields, and its save parses them back, so load
 * must run before editing and save after. SkillManager builds instances from ids alone, which
 * leaves the name empty and the numbers at zero until they are filled in.
 */
package org.lantetra.skill.client;

import org.lantetra.manager.client.apigui.IGuiElement;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MITabTech;
import org.lantetra.manager.client.command.CmdGuiEnter;
import org.lantetra.quest.client.mecha.IMechaContainer;

/**
 * <h1>Level of Gui client-side</h1>
 */
public class MiniLevel implements IMechaContainer, CmdGuiEnter.ICmdGuiElement, IGuiElement {
	
	/**
	 * Stays 0 when the no-argument constructor is used, until setId is called.
	 */
	private int id;
	public String name = "";
	public int lvlBegin, lvlEnd;
	public int baseXP;
	public float coefMulti;

	public MiniLevel() {
	}

	public MiniLevel(int id) {
		this.id = id;
	}

	@Override
	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;

	}

	@Override
	public String getName() {
		return this.name;
	}

	/**
	 * <h2>Return the container type of a Level</h2>
	 */
	@Override
	public int getTypeContainer() {
		return TYPE_LEVEL;
	}
	
	public void initTab(MITabPaneButton tabPane, int selected) {
		// The tab is created as an inner instance, so its load and save read and write this
		// MiniLevel.
		tabPane.addTab(new GUITab1(tabPane.screen, "tab.level"));
		tabPane.select(selected);
	}
	
	public class GUITab1 extends MITabTech {

		public MILabel lName;
		public MITextField tName;
		public MILabel lLvlBegin;
		public MITextField tLvlBegin;
		public MILabel lIncluded;
		public MILabel lLvlEnd;
		public MITextField tLvlEnd;
		public MILabel lExcluded;
		public MILabel lBaseXp;
		public MITextField tBaseXp;
		public MILabel lCoef;
		public MITextField tCoef;

		public GUITab1(MIScreen screen, String title) {
			super(screen, title);
			// Rows sit at multiples of 1.1 times scrHeight, cast down to int; with scrHeight 20
			// they fall at 0, 22, 44, 66 and 88. Labels start at x 0 and fields at lblWeight + 8,
			// and only the name field runs to the full width.
			this.lName = new MILabel(screen, 0, 0, 0, scrHeight - (lblWeight + 8), "label.level.name");
			this.addWidgets(this.lName);
			this.tName = new MITextField(screen, lblWeight + 8, 0, scrWidth - (lblWeight + 8), scrHeight - (lblWeight + 8));
			this.addWidgets(this.tName);
			this.lLvlBegin = new MILabel(screen, 0, (int) (scrHeight * 1.1), 0, scrHeight - (lblWeight + 8), "label.level.beginning");
			this.addWidgets(this.lLvlBegin);
			this.tLvlBegin = new MITextField(screen, lblWeight + 8, (int) (scrHeight * 1.1), scrWidth / 2 - (lblWeight + 8), scrHeight - (lblWeight + 8));
			this.addWidgets(this.tLvlBegin);
			// The included and excluded labels sit in the right half beside the begin and end
			// fields, whose width stops at scrWidth / 2.
			this.lIncluded = new MILabel(screen, scrWidth / 2, (int) (scrHeight * 1.1), 0, scrHeight - (lblWeight + 8), "label.common.included");
			this.addWidgets(this.lIncluded);
			this.lLvlEnd = new MILabel(screen, 0, (int) (scrHeight * 2.2), 0, scrHeight - (lblWeight + 8), "label.level.end");
			this.addWidgets(this.lLvlEnd);
			this.tLvlEnd = new MITextField(screen, lblWeight + 8, (int) (scrHeight * 2.2), scrWidth / 2 - (lblWeight + 8), scrHeight - (lblWeight + 8));
			this.addWidgets(this.tLvlEnd);
			this.lExcluded= new MILabel(screen, scrWidth / 2, (int) (scrHeight * 2.2), 0, scrHeight - (lblWeight + 8), "label.common.excluded");
			this.addWidgets(this.lExcluded);
			this.lBaseXp = new MILabel(screen, 0, (int) (scrHeight * 3.3), 0, scrHeight - (lblWeight + 8), "label.level.basexp");
			this.addWidgets(this.lBaseXp);
			this.tBaseXp = new MITextField(screen, lblWeight + 8, (int) (scrHeight * 3.3), scrWidth / 2 - (lblWeight + 8), scrHeight - (lblWeight + 8));
			this.addWidgets(this.tBaseXp);
			this.lCoef = new MILabel(screen, 0, (int) (scrHeight * 4.4), 0, scrHeight - (lblWeight + 8), "label.level.coefficient");
			this.addWidgets(this.lCoef);
			this.tCoef = new MITextField(screen, lblWeight + 8, (int) (scrHeight * 4.4), scrWidth / 2 - (lblWeight + 8), scrHeight - (lblWeight + 8));
			this.addWidgets(this.tCoef);
		}

		@Override
		public void load() {
			this.tName.setText(MiniLevel.this.name);
			this.tLvlBegin.setText(String.valueOf(MiniLevel.this.lvlBegin));
			this.tLvlEnd.setText(String.valueOf(MiniLevel.this.lvlEnd));
			this.tBaseXp.setText(String.valueOf(MiniLevel.this.baseXP));
			// String.valueOf on the float gives text such as "1.5", which Float.parseFloat in save
			// reads back to the same value.
			this.tCoef.setText(String.valueOf(MiniLevel.this.coefMulti));
		}

		/**
		 * Fields are assigned in order, so a non-numeric begin level throws NumberFormatException
		 * after the name is already stored and leaves the three later numbers untouched.
		 */
		public void save() {
			MiniLevel.this.name = this.tName.getText();
			MiniLevel.this.lvlBegin = Integer.parseInt(this.tLvlBegin.getText());
			MiniLevel.this.lvlEnd = Integer.parseInt(this.tLvlEnd.getText());
			MiniLevel.this.baseXP = Integer.parseInt(this.tBaseXp.getText());
			MiniLevel.this.coefMulti = Float.parseFloat(this.tCoef.getText());
		}

		/**
		 * No button belongs to this tab, so every source is reported as unhandled.
		 */
		public boolean actionPerformed(MIButton source) {
			return false;
		}
	}
}
