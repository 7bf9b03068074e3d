/*
 * Skill-editor container for classes: it reports the CLASS type and no info description, and it
 * adds a per-class skill limit to the editor's first tab. The tab loads the limit into a text
 * field and parses it back when saving.
 */
package org.lantetra.skill.client;

import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;

public class MiniClass extends SkillManager{

	public int limitSkill;
	
	public class GUIClassTab1 extends GUITab1{

		public MILabel lLimit;
		public MITextField tLimit;

		public GUIClassTab1(MIScreen screen, String name) {
			super(screen, name);
			// The label and the field sit on the sixth row (scrHeight * 5); the field starts just
			// right of the label width.
			this.lLimit = new MILabel(screen, 0, scrHeight * 5, 0, scrHeight - (lblWeight + 8), "label.class.skilllimit");
			this.addWidgets(this.lLimit);
			this.tLimit = new MITextField(screen, lblWeight + 8, scrHeight * 5, scrWidth / 2 - (lblWeight + 8), scrHeight - (lblWeight + 8));
			this.addWidgets(this.tLimit);
		}

		@Override
		public void load() {
			super.load();
			// Base fields load first, then the limit is shown as decimal text.
			this.tLimit.setText(String.valueOf(MiniClass.this.limitSkill));
		}

		// Non-numeric text throws NumberFormatException after the base fields are stored
		@Override
		public void save() {
			super.save();
			MiniClass.this.limitSkill = Integer.parseInt(this.tLimit.getText());
		}
		
	}

	@Override
	public int getTypeContainer() {
		return SkillManager.CLASS;
	}

	@Override
	public String getInfoDesc() {
		return null;
	}

	@Override
	public GUITab1 newGUITab1(MIScreen screen, String name) {
		return new GUIClassTab1(screen, name);
	}
	
}
