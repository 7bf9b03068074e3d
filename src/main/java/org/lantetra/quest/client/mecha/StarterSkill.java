/*
 * Holds a skill type, skill id, parent id and an Activate or Deactivate action, and edits them
 * through the nested GUIStaSkill form. The parameters travel as a five-field semicolon string.
 * While the skill id is 0, the form's load first takes the type and ids from CmdSkillManager's
 * current selection. The user edits the name, message and pick, and save writes them back for
 * getParams. For a mechanism whose id is 0, the name field also shows "Activate" or "Deactivate"
 * to match the current pick.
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

public class StarterSkill extends Mechanism {

	private static final int ACTIVATE = 0;
	private static final int DEACTIVATE = 1;

	/////////////////////////////////////////:PARAM/////////////////////////////////////
	
	private int type;
	private int idskill;
	private int idparent;
	private int action; // Activate : 0, Deactivate : 1
	
	/////////////////////////////////////////////////////////////////////////////////////

	@Override
	public int getType() {
		return 30;
	}
	
	@Override
	public MIGui loadModGUI(MIScreen gui) {
		return new GUIStaSkill(gui);
	}

	@Override
	public String getParams() {
		// The field order is a literal 0, then type, idskill, idparent and action, matching the
		// five indices loadParams reads; for example, type 2, skill 12, parent 4 and Deactivate
		// give "0;2;12;4;1".
		return (0 + ";" + this.type + ";" + this.idskill + ";" + this.idparent + ";" + this.action);
	}

	@Override
	protected void loadParams(String[] params) {
		// The first field is parsed only to keep the indices aligned and stays in this local. A
		// short or non-numeric array throws.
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
	
	public class GUIStaSkill extends MIGui {
		
		// General informations
		public MILabel lskill = new MILabel("skill", 120, 70);
		public MITextField tIdskill = new MITextField("", 190, 65, 40, 20);
		public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
		public MITextField tName = new MITextField("", 190, 90, 90, 20);
		public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
		public MITextField tMessage = new MITextField("", 190, 115, 200, 20);
		
		// Options
		public MIGroupBox bActivate = new MIGroupBoxTech("Activate", 190, 165, 50, 20);
		public MIGroupBox bDeactivate = new MIGroupBoxTech("Deactivate", 240, 165, 50, 20);
		
		public MIGroup group = new MIGroup();
		
		public GUIStaSkill(MIScreen gui) {
			super(gui);
			
			this.tIdskill.setEnabledW(false);
			this.tName.setMaxStringLength(15);
			this.tMessage.setMaxStringLength(100);

			// Adding Activate before Deactivate gives them positions 0 and 1, matching ACTIVATE
			// and DEACTIVATE, so action is used directly as the selection index.
			this.group.add(bActivate, bDeactivate);
			this.addWidgets(lskill, tIdskill, lName, tName, lMessage, tMessage, bActivate, bDeactivate);
		}

		@Override
		public void load() {
			// Only while idskill is 0 does CmdSkillManager's current selection fill type and ids.
			// For example, ids {12, 4} give idskill 12 and idparent 4, while ids {12} leave
			// idparent as it was.
			if (StarterSkill.this.idskill == 0) {
				StarterSkill.this.type = CmdSkillManager.getCurrentType();
				int[] ids = CmdSkillManager.getCurrentIds();
				if (ids.length >= 1) {
					StarterSkill.this.idskill = ids[0];
				}
				if (ids.length >= 2) {
					StarterSkill.this.idparent= ids[1];
				}
			}
			
			this.tIdskill.setText(StarterSkill.this.idskill+"");
			// With an inherited id of 0, the name starts as "Activate", matching the default
			// action 0.
			if (StarterSkill.this.id == 0) {
				this.tName.setText("Activate");
			}
			else {
				this.tName.setText(StarterSkill.this.name);
			}
			this.tMessage.setText(StarterSkill.this.message);
			
			this.group.setSelected(StarterSkill.this.action);
		}

		@Override
		public void save() {
			// Here the name field stays enabled, with a limit of 15 characters, so it is saved
			// along with the message and the pick.
			StarterSkill.this.name = this.tName.getText();
			StarterSkill.this.message = this.tMessage.getText();
			StarterSkill.this.action = this.group.getSelected();
		}

		@Override
		public boolean actionPerformed(MIButton widget) {
			// When the group handles the click and id is 0, the default name follows the pick:
			// ACTIVATE (0) shows "Activate" and any other selection shows "Deactivate". When id is
			// not 0, the typed name is kept.
			if (this.group.actionPerformed(widget)) {
				if (StarterSkill.this.id == 0) {
					if (this.group.getSelected() == ACTIVATE) {
						this.tName.setText("Activate");
					}
					else {
						this.tName.setText("Deactivate");
					}
				}
				return true;
			}
			return false;
		}
	}
}
