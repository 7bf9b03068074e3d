/*
 * Holds a skill type, skill id and parent id, plus an action that targets either every tier or one
 * chosen tier, edited through the nested GUIStaTier form. getParams and loadParams carry six
 * fields, the last being the chosen tier id, while loadParamsGUI fills parallel lists of tier ids
 * and names for display. The form shows the names in a paged button list beside an "Each tier"
 * box. actionPerformed keeps the box and the list mutually exclusive and writes action straight
 * into the outer object. save turns the selected list index back into a tier id through idtiers.
 */
package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.command.CmdSkillManager;

public class StarterTier extends Mechanism {

	private static final int EACHTIER = 0;
	private static final int SELECTTIER = 1;

	/////////////////////////////////////////:PARAM/////////////////////////////////////
	
	private int type;
	private int idskill;
	private int idparent;
	private int action; // Each tier : 0, Select tier : 1
	/**
	 * Used when action is SELECTTIER. With EACHTIER, it keeps whatever value was last loaded or
	 * saved.
	 */
	private int idtier;
	
	/////////////////////////////////////////////////////////////////////////////////////

	private List<Integer> idtiers = new ArrayList<Integer>();
	private List<String> nametiers = new ArrayList<String>();

	@Override
	public int getType() {
		return 32;
	}
	
	@Override
	public MIGui loadModGUI(MIScreen gui) {
		return new GUIStaTier(gui);
	}

	@Override
	public String getParams() {
		// The order is a literal 0, then type, idskill, idparent, action and idtier; for example,
		// skill 12, parent 4, tier 7 selected with type 2 gives "0;2;12;4;1;7".
		return (0 + ";" + this.type + ";" + this.idskill + ";" + this.idparent + ";" + this.action + ";" + this.idtier);
	}

	@Override
	protected void loadParams(String[] params) {
		// Parsed only to keep the six indices aligned; the value stays in this local.
		int id = Integer.valueOf(params[0]);
		this.type = Integer.valueOf(params[1]);
		this.idskill = Integer.valueOf(params[2]);
		this.idparent = Integer.valueOf(params[3]);
		this.action = Integer.valueOf(params[4]);
		this.idtier = Integer.valueOf(params[5]);
		
	}
	
	@Override
	protected void loadParamsGUI(String[] params) {
		// Clearing first makes a repeated call replace the lists instead of appending to them.
		this.idtiers.clear();
		this.nametiers.clear();
		int index = 0;
		// The layout is a count followed by id/name pairs; for example,
		// ["2","5","Bronze","7","Silver"] gives idtiers [5, 7] and nametiers [Bronze, Silver].
		// Fewer entries than the count promises throws ArrayIndexOutOfBoundsException.
		int size = Integer.valueOf(params[index++]);
		for(int i = 0; i < size; i++) {
			this.idtiers.add(Integer.valueOf(params[index++]));
			this.nametiers.add(params[index++]);	
		}
	}
	
	///////////////////////////////////////////// GUI////////////////////////////////////
	
	public class GUIStaTier extends MIGui {
		
		// General informations
		public MILabel lskill = new MILabel("skill", 120, 70);
		public MITextField tIdskill = new MITextField("", 190, 65, 40, 20);
		public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
		public MITextField tName = new MITextField("", 190, 90, 90, 20);
		public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
		public MITextField tMessage = new MITextField("", 190, 115, 200, 20);
		
		// Options
		public MIGroupBox bEachTier = new MIGroupBoxTech("Each tier", 190, 140, 60, 20);
		public MIPageList pageTier = new MIPageListTech(3, 120, 165, 85, 20);
		
		public GUIStaTier(MIScreen gui) {
			super(gui);
			
			this.tIdskill.setEnabledW(false);
			this.tName.setMaxStringLength(15);
			this.tMessage.setMaxStringLength(100);
			
			this.pageTier.initHorizontal();

			this.addWidgets(lskill, tIdskill, lName, tName, lMessage, tMessage, bEachTier, pageTier);
		}

		@Override
		public void load() {
			// Only while idskill is 0 does CmdSkillManager's current selection fill type and ids;
			// ids {12, 4} give idskill 12 and idparent 4.
			if (StarterTier.this.idskill == 0) {
				StarterTier.this.type = CmdSkillManager.getCurrentType();
				int[] ids = CmdSkillManager.getCurrentIds();
				if (ids.length >= 1) {
					StarterTier.this.idskill = ids[0];
				}
				if (ids.length >= 2) {
					StarterTier.this.idparent= ids[1];
				}
			}
			
			this.tIdskill.setText(StarterTier.this.idskill+"");
			if (StarterTier.this.id == 0) {
				this.tName.setText("Each tier");
			}
			else {
				this.tName.setText(StarterTier.this.name);
			}
			this.tMessage.setText(StarterTier.this.message);

			// The box is checked only for EACHTIER, and the list gets a selection only for
			// SELECTTIER.
			this.bEachTier.check(StarterTier.this.action == EACHTIER);
			this.pageTier.addelementsButton(StarterTier.this.nametiers);
			
			if (StarterTier.this.action == SELECTTIER) {
				// Searches the stored tier id's position among idtiers to get the page index. If
				// no entry matches, nothing is selected.
				for(int i = 0; i < StarterTier.this.idtiers.size(); i++) {
					if (StarterTier.this.idtiers.get(i) == StarterTier.this.idtier) {
						this.pageTier.setSelect(i);
						break;
					}
				}
			}
		}

		@Override
		public void save() {
			StarterTier.this.name = this.tName.getText();
			StarterTier.this.message = this.tMessage.getText();

			// A negative index means no tier is selected, so idtier keeps its earlier value.
			// action is not written here because actionPerformed already set it on the outer
			// object.
			if (this.pageTier.getSelect() >= 0) {
				StarterTier.this.idtier = StarterTier.this.idtiers.get(this.pageTier.getSelect());
			}
		}

		@Override
		public boolean actionPerformed(MIButton widget) {
			// Picking a tier unchecks the box and switches to SELECTTIER. Clicking the box clears
			// the list selection with -1, checks the box again and switches back to EACHTIER.
			if (this.pageTier.actionPerformed(widget)) {
				this.bEachTier.check(false);
				StarterTier.this.action = SELECTTIER;
				return true;
			}
			if (this.bEachTier.actionPerformed(widget)) {
				this.pageTier.setSelect(-1);
				this.bEachTier.check(true);
				StarterTier.this.action = EACHTIER;
				return true;
			}
			return false;
		}
	}
}
