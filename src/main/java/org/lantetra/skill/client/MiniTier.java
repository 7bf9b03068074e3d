/*
 * Client-side editable tier record with an id, a name and a numeric limit, edited through one tab.
 * initTab adds a GUITab1 bound to this object. The tab's load fills the name and limit fields from
 * it and its save parses them back, so edits reach the MiniTier only when save is called.
 * SkillManager creates instances from ids alone, which leaves the name empty and the limit 0.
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
 * <h1>Tier of Gui client-side</h1>
 */
public class MiniTier implements IMechaContainer, CmdGuiEnter.ICmdGuiElement, IGuiElement {

	/**
	 * Stays 0 when the no-argument constructor is used, until setId is called.
	 */
	private int id;
	public String name = "";
	public int limit;

	public MiniTier() {
	}

	public MiniTier(int id) {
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
	 * <h1>Return the container type of a Tier</h1>
	 */
	@Override
	public int getTypeContainer() {
		return TYPE_TIER;
	}
	
	public void initTab(MITabPaneButton tabPane, int selected) {
		tabPane.addTab(new GUITab1(tabPane.screen, "tab.tier"));
		tabPane.select(selected);
	}
	
	public class GUITab1 extends MITabTech {

		public MILabel lName;
		public MITextField tName;
		public MILabel lLimit;
		public MITextField tLimit;
		public MILabel lIncluded;

		public GUITab1(MIScreen screen, String title) {
			super(screen, title);
			this.lName = new MILabel(screen, 0, 0, 0, scrHeight - (lblWeight + 8), "label.tier.name");
			this.addWidgets(this.lName);
			this.tName = new MITextField(screen, lblWeight + 8, 0, scrWidth - (lblWeight + 8), scrHeight - (lblWeight + 8));
			this.addWidgets(this.tName);
			// The second row sits at 1.1 times scrHeight cast to int, for example 22 when
			// scrHeight is 20. The limit field ends at scrWidth / 2, so the included label fits to
			// its right.
			this.lLimit = new MILabel(screen, 0, (int) (scrHeight * 1.1), 0, scrHeight - (lblWeight + 8), "label.tier.limit");
			this.addWidgets(this.lLimit);
			this.tLimit = new MITextField(screen, lblWeight + 8, (int) (scrHeight * 1.1), scrWidth / 2 - (lblWeight + 8), scrHeight - (lblWeight + 8));
			this.addWidgets(this.tLimit);
			this.lIncluded = new MILabel(screen, scrWidth / 2, (int) (scrHeight * 1.1), 0, scrHeight - (lblWeight + 8), "label.common.included");
			this.addWidgets(this.lIncluded);
		}

		@Override
		public void load() {
			this.tName.setText(MiniTier.this.name);
			this.tLimit.setText(String.valueOf(MiniTier.this.limit));
		}

		/**
		 * The name is stored before the limit is parsed, so non-numeric limit text throws
		 * NumberFormatException with the new name already kept.
		 */
		public void save() {
			MiniTier.this.name = this.tName.getText();
			MiniTier.this.limit = Integer.parseInt(this.tLimit.getText());
		}

		/**
		 * No button belongs to this tab, so every source is reported as unhandled.
		 */
		public boolean actionPerformed(MIButton source) {
			return false;
		}
	}
}
