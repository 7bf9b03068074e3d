/*
 * Holds a box id and an Enter or Exit action and edits them through the nested GUIStaBox form.
 * getParams and loadParams store the two values as an "idBox;action" string, while loadParamsGUI
 * separately supplies the box's display name, which is only shown. The form's load copies the
 * outer fields into widgets and the user edits the message and the Enter/Exit pick. save copies
 * those two back into the outer fields, which getParams then serializes.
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

public class StarterBox extends Mechanism {

	private static final int ENTER = 0;
	private static final int EXIT = 1;

	/////////////////////////////////////////:PARAM/////////////////////////////////////
	
	private int idBox;
	private int action; // Enter : 0, Exit : 1
	
	private String namebox = "";
	
	/////////////////////////////////////////////////////////////////////////////////////

	@Override
	public int getType() {
		return STAMEKABOX;
	}
	
	@Override
	public MIGui loadModGUI(MIScreen gui) {
		return new GUIStaBox(gui);
	}

	@Override
	public String getParams() {
		// The order must match loadParams, with idBox at index 0 and action at index 1; for
		// example, idBox 12 with Exit selected gives "12;1".
		return (this.idBox + ";" + this.action);
	}

	@Override
	protected void loadParams(String[] params) {
		// Expects at least two numeric entries. A shorter array throws
		// ArrayIndexOutOfBoundsException, and a non-numeric entry throws NumberFormatException.
		this.idBox = Integer.valueOf(params[0]);
		this.action = Integer.valueOf(params[1]);
	}
	
	@Override
	protected void loadParamsGUI(String[] params) {
		// An empty array leaves namebox at its previous value.
		if (params.length > 0) {
			this.namebox = params[0];
		}
	}
	
	///////////////////////////////////////////// GUI////////////////////////////////////
	
	public class GUIStaBox extends MIGui {
		
		// General informations
		public MILabel lbox = new MILabel("box", 120, 70);
		/**
		 * The id and box-name fields only display values, and the constructor disables both so
		 * they cannot be edited in this form.
		 */
		public MITextField tIdbox = new MITextField("", 190, 65, 40, 20);
		public MITextField tNamebox = new MITextField("", 240, 65, 70, 20);
		public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
		public MITextField tName = new MITextField("", 190, 90, 90, 20);
		public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
		public MITextField tMessage = new MITextField("", 190, 115, 200, 20);
		
		// Options
		public MIGroupBox bEnter = new MIGroupBoxTech("Enter", 190, 165, 50, 20);
		public MIGroupBox bExit = new MIGroupBoxTech("Exit", 240, 165, 50, 20);
		
		public MIGroup group = new MIGroup();
		
		public GUIStaBox(MIScreen gui) {
			super(gui);
			
			this.tIdbox.setEnabledW(false);
			this.tNamebox.setEnabledW(false);
			this.tName.setMaxStringLength(15);
			this.tName.setEnabledW(false);
			this.tMessage.setMaxStringLength(100);

			// Adding Enter before Exit puts them at group positions 0 and 1, matching ENTER and
			// EXIT, so action serves as the group's selection index in load and save.
			this.group.add(bEnter, bExit);
			this.addWidgets(lbox, tIdbox, tNamebox, lName, tName, lMessage, tMessage, bEnter, bExit);
		}

		@Override
		public void load() {
			this.tIdbox.setText(StarterBox.this.idBox+"");
			this.tNamebox.setText(StarterBox.this.namebox);
			this.tNamebox.setCursorPositionZero();
			this.tName.setText(StarterBox.this.name);
			this.tMessage.setText(StarterBox.this.message);
			
			this.group.setSelected(StarterBox.this.action);
		}

		@Override
		public void save() {
			// The message and the pick are copied back. The name field is disabled in the constructor.
			StarterBox.this.message = this.tMessage.getText();
			StarterBox.this.action = this.group.getSelected();
		}

		@Override
		public boolean actionPerformed(MIButton widget) {
			// Returns true only when the group handles the clicked button; every other button
			// returns false.
			if (this.group.actionPerformed(widget)) {
				return true;
			}
			return false;
		}
	}
}
