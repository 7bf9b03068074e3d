/*
 * Holds a skill type, skill id, parent id and an "Each level" action, and edits them through the
 * nested GUIStaLevel form. The parameters travel as a five-field semicolon string. When the skill
 * id is still 0, the form's load first takes the type and ids from CmdSkillManager's current
 * selection before showing them. The only option is the single "Each level" box, so action is
 * index 0 of a one-member group. save copies the name, message and group selection back into the
 * outer fields that getParams reads.
 */
package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.quest.client.command.CmdSkillManager;

public class StarterLevel extends Mechanism {

	private static final int EACHLEVEL = 0;

	/////////////////////////////////////////:PARAM/////////////////////////////////////
	
	private int type;
	private int idskill;
	private int idparent;
	private int action; // Each level : 0
	
	/////////////////////////////////////////////////////////////////////////////////////

	@Override
	public int getType() {
		return 31;
	}
	
	@Override
	public MIGui loadModGUI(MIScreen gui) {
		return new GUIStaLevel(gui);
	}

	@Override
	public String getParams() {
		// The field order is a literal 0, then type, idskill, idparent and action, matching the
		// five indices loadParams reads; for example, type 2, skill 12, parent 4 and action 0 give
		// "0;2;12;4;0".
		return (0 + ";" + this.type + ";" + this.idskill + ";" + this.idparent + ";" + this.action);
	}

	@Override
	protected void loadParams(String[] params) {
		// The first field is parsed so the remaining indices line up, but it is kept only in this
		// local. A missing or non-numeric entry throws, as in the other mechanisms.
		int id = Integer.valueOf(params[0]);
		this.type = Integer.valueOf(params[1]);
		this.idskill = Integer.valueOf(params[2]);
		this.idparent = Integer.valueOf(params[3]);
		this.action = Integer.valueOf(params[4]);
		
	}
	
	@Override
	protected void loadParamsGUI(String[] params) {	
	}
	
	///////////////////////////////////////////// GUI////////////////////////////////////
	
	public class GUIStaLevel extends MIGui {
		
		// General informations
		public MILabel lskill = new MILabel("skill", 120, 70);
		public MITextField tIdskill = new MITextField("", 190, 65, 40, 20);
		public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
		public MITextField tName = new MITextField("", 190, 90, 90, 20);
		public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
		public MITextField tMessage = new MITextField("", 190, 115, 200, 20);
		
		// Options
		public MIGroupBox bEachLevel = new MIGroupBoxTech("Each level", 190, 165, 70, 20);
		
		public MILabel lTip = new MILabel("tip : At each level, multiplied by the level parameter", 120, 190);
		
		public MIGroup group = new MIGroup();
		
		public GUIStaLevel(MIScreen gui) {
			super(gui);
			
			this.tIdskill.setEnabledW(false);
			this.tName.setMaxStringLength(15);
			this.tMessage.setMaxStringLength(100);

			this.group.add(bEachLevel);
			this.addWidgets(lskill, tIdskill, lName, tName, lMessage, tMessage, bEachLevel, lTip);
		}

		@Override
		public void load() {
			// Only while idskill is 0 does the current CmdSkillManager selection fill type and
			// ids. For example, ids {12, 4} set idskill 12 and idparent 4, ids {12} leave idparent
			// unchanged, and an empty array leaves both ids untouched.
			if (StarterLevel.this.idskill == 0) {
				StarterLevel.this.type = CmdSkillManager.getCurrentType();
				int[] ids = CmdSkillManager.getCurrentIds();
				if (ids.length >= 1) {
					StarterLevel.this.idskill = ids[0];
				}
				if (ids.length >= 2) {
					StarterLevel.this.idparent= ids[1];
				}
			}
			
			this.tIdskill.setText(StarterLevel.this.idskill+"");
			// With an inherited id of 0, the name field starts with the default "Each level"
			// instead of the stored name.
			if (StarterLevel.this.id == 0) {
				this.tName.setText("Each level");
			}
			else {
				this.tName.setText(StarterLevel.this.name);
			}
			this.tMessage.setText(StarterLevel.this.message);
			
			this.group.setSelected(StarterLevel.this.action);
		}

		@Override
		public void save() {
			StarterLevel.this.name = this.tName.getText();
			StarterLevel.this.message = this.tMessage.getText();
			StarterLevel.this.action = this.group.getSelected();
		}

		@Override
		public boolean actionPerformed(MIButton widget) {
			// Returns false for every button, and no click is handed to the group here.
			return false;
		}
	}
}
