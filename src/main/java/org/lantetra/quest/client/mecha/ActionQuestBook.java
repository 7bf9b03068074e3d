/*
 * Defines a quest action that holds an NPC id, a display name, a lore text and three flags, and
 * turns them into a ';'-separated parameter string and back. It also builds an editor GUI for
 * these values. The inner GUI's load copies the enclosing mechanism's fields into text fields and
 * check boxes, and its save copies the widgets back. Both work on the fields of the instance that
 * created the GUI, so the editor changes that object directly.
 */
package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;

public class ActionQuestBook extends Mechanism {
	public IntegerData idnpc = new IntegerData();
	public String displayName = "", lore = "";
	/**
	 * These three flags are written as "true" or "false" text and come back through
	 * Boolean.valueOf.
	 */
	public boolean onlyPlayer = false, delete = false, singleCopy=true;

	public int getType() {
		return ACTQUESTBOOK;
	}

	public MIGui loadModGUI(MIScreen screen) {
		return new GUIQuestBook(screen);
	}

	public String getParams() {
		// The field order here must match the indices read in loadParams (0 to 5), since the
		// values are read back by position. A ';' typed in the texts is dropped, or it would split
		// them.
		return idnpc + ";" + displayName.replace(";", "") + ";" + lore.replace(";", "") + ";" + onlyPlayer + ";" + delete +";" + singleCopy ;
	}

	/**
	 * Values are read by fixed index, so params needs at least six entries, or an
	 * ArrayIndexOutOfBoundsException is thrown. Boolean.valueOf gives true only for a
	 * case-insensitive "true", so "yes" loads as false.
	 */
	protected void loadParams(String[] params) {
		idnpc.load(params[0]);
		displayName = params[1];
		lore = params[2];
		onlyPlayer = Boolean.valueOf(params[3]);
		delete = Boolean.valueOf(params[4]);
		singleCopy = Boolean.valueOf(params[5]);
	}

	class GUIQuestBook extends MIGui {
		public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
		public MITextField tName = new MITextField("", 190, 90, 90, 20);
		public MILabel lOnlyPlayer = new MILabel("Only player", 80, 52);

		public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
		public MITextField tMessage = new MITextField("", 190, 115, 200, 20);

		public MILabel lNpc= new MILabel("id npc", 120, 145);
		public MITextField tNpc= new MITextField("", 190, 140, 40, 20);
		public MILabel lOpenOnlyPlayer= new MILabel("open only by this player", 240, 145);
		public MICheckBox bOnlyPlayer = new MICheckBoxTech(370, 140);

		public MILabel lDisplayName= new MILabel("display name", 120, 170);
		public MITextField tDisplayName= new MITextField("", 190, 165, 200, 20);
		public MILabel lLore= new MILabel("lore", 120, 195);
		public MITextField tLore= new MITextField("", 190, 190, 200, 20);

		public MILabel lDelete= new MILabel(MITranslate.translate("quest.gui.delete"), 120, 220);
		public MICheckBox bDelete= new MICheckBoxTech(190, 215);
		public MILabel lSingleCopy= new MILabel("single copy in inventory", 245, 220);
		public MICheckBox bSingleCopy= new MICheckBoxTech(370, 215);

		public GUIQuestBook(MIScreen screen) {
			super(screen);
			// Only the name (15 characters) and the message (100) get a length cap here. The NPC
			// id, display name and lore fields have no limit set in this constructor.
			tName.setMaxStringLength(15);
			tMessage.setMaxStringLength(100);
			lOnlyPlayer.setEnabledW(false);
			addWidgets(new MIWidget[]{lName, tName, lOnlyPlayer,
					lMessage, tMessage, 
					lNpc,tNpc,lOpenOnlyPlayer,bOnlyPlayer,
					lDisplayName,tDisplayName,
					lLore,tLore,
					lDelete,bDelete, lSingleCopy,bSingleCopy});
		}

		public void load() {
			// When the inherited id is 0, the name field starts with the default "book" instead of
			// the stored name.
			if (ActionQuestBook.this.id == 0)
				tName.setText("book");
			else
				tName.setText(name);
			tMessage.setText(message);
			tNpc.setText(idnpc.toString());
			tDisplayName.setText(displayName);
			tLore.setText(lore);
			bOnlyPlayer.check(onlyPlayer);
			bDelete.check(delete);
			bSingleCopy.check(singleCopy);
		}

		public void save() {
			name = tName.getText();
			message = tMessage.getText();
			// Any exception from storing the NPC id text is swallowed, so a bad id does not stop
			// the fields after it from being saved.
			try {idnpc.save(tNpc.getText());}catch (Exception e) {}
			displayName = tDisplayName.getText();
			lore = tLore.getText();
			onlyPlayer = bOnlyPlayer.isCheck();
			delete = bDelete.isCheck();
			singleCopy = bSingleCopy.isCheck();
		}

		/**
		 * The pressed button is offered to each check box in turn. The first box that handles it
		 * ends the chain with true, and false tells the caller that no widget here used it.
		 */
		public boolean actionPerformed(MIButton button) {
			if (bOnlyPlayer.actionPerformed(button)) return true;
			if (bDelete.actionPerformed(button)) return true;
			if (bSingleCopy.actionPerformed(button)) return true;
			return false;
		}
	}

	/**
	 * Left empty: this action reads no extra GUI data, unlike ActionReputation, which fills the
	 * reputation lists here.
	 */
	protected void loadParamsGUI(String[] params) {	}

}
