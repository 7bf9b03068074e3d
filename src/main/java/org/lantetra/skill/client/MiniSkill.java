/*
 * Skill node that reuses the whole SkillManager state and tabs and adds two parent ids and a level
 * to activate at. Overriding newGUITab1 makes SkillManager.initTab show GUISkillTab1, which
 * extends the main tab's load and save with one more field. An idskill of -1 switches both the
 * container type and the parent id over to the class side.
 */
package org.lantetra.skill.client;

import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.command.CmdGuiChild;

/**
 * <h1>Skill manager (caste or trade)</h1>
 */
public class MiniSkill extends SkillManager implements CmdGuiChild.ICmdGuiElementChild {

	public int idskill;
	public int idclass;

	public int levelClassActivated;

	/**
	 * The type stays 0 because the no-argument SkillManager constructor runs.
	 */
	public MiniSkill(int id) {
		super();
		this.setId(id);
	}

	public class GUISkillTab1 extends GUITab1 {

		public MILabel lLevelAct;
		public MITextField tLevelAct;
		
		public GUISkillTab1(MIScreen screen, String title) {
			super(screen, title);
			// Here scrHeight * 5 is integer arithmetic, so no cast is needed; with scrHeight 20
			// the row sits at y 100.
			this.lLevelAct = new MILabel(screen, 0, scrHeight * 5, 0, scrHeight - (lblWeight + 8), "label.skill.leveltoactivate");
			this.addWidgets(this.lLevelAct);
			this.tLevelAct= new MITextField(screen, lblWeight + 8, scrHeight * 5, scrWidth / 2 - (lblWeight + 8), scrHeight - (lblWeight + 8));
			this.addWidgets(this.tLevelAct);
		}

		/**
		 * <h1>Load values from MiniSkill into GUI</h1>
		 */
		@Override
		public void load() {
			super.load();
			this.tLevelAct.setText(String.valueOf(MiniSkill.this.levelClassActivated));
		}

		/**
		 * <h1>Save values from GUI into MiniSkill</h1>
		 */
		@Override
		public void save() {
			// The inherited fields are saved first, so a non-numeric level here throws
			// NumberFormatException after they are already stored.
			super.save();
			MiniSkill.this.levelClassActivated = Integer.parseInt(this.tLevelAct.getText());
		}

	}
	
	/**
	 * <h1>Return the class type if the skill belongs to a class, otherwise the skill type</h1>
	 */
	@Override
	public int getTypeContainer() {
		return this.idskill == -1 ? SKILL_CLASSKILL : SKILL_SKILLKILL;
	}
	
	public int getIdParent() {
		// With idskill -1 and idclass 4 this gives 4; any other idskill, such as 9, is returned
		// itself.
		return this.idskill == -1 ? this.idclass : this.idskill;
	}

	@Override
	public String getInfoDesc() {
		return "";
	}

	@Override
	public GUITab1 newGUITab1(MIScreen screen, String title) {
		return new GUISkillTab1(screen, title);
	}

	
}
