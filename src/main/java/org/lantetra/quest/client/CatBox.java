/*
 * Holds one category of boxes as an id, a name and a type, and passes its create, save and delete
 * requests to CmdCatboxManager. Server replies come back through the two receive overloads, which
 * either store the category lists in MekaBox's static fields or build a single CatBox, and then
 * redraw GUIBoxScreen. Its editor is one tab whose text field is copied to and from name.
 */
package org.lantetra.quest.client;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MITabTech;
import org.lantetra.manager.client.command.CmdGuiEnter;
import org.lantetra.quest.client.command.CmdCatboxManager;
import org.lantetra.quest.client.guibox.GUIBoxScreen;
import org.lantetra.quest.client.mecha.IMechaContainer;

public class CatBox implements IMechaContainer, CmdGuiEnter.ICmdGuiElement{
	
	public int id;
	public String name;
	public int type;

	@Override
	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	@Override
	public int getTypeContainer() {
		// Every CatBox reports container type 0.
		return 0;
	}

	/**
	 * id keeps its default 0 and name starts empty, so the editor tab opens with a blank field.
	 */
	public static CatBox newCatbox(int mecha) {
		CatBox cat = new CatBox();
		cat.type = mecha;
		cat.name = "";
		return cat;
	}

	public static void sendOpen(int type) {
		CmdCatboxManager.sendOpen(type);
	}

	public static void sendSelectCat(int idType, int idCat) {
		CmdCatboxManager.sendSelectCat(idType, idCat);
	}

	public static void receive(CmdCatboxManager.OPENCAT data) {
		// The reply's ids and names are stored in MekaBox before the screen is redrawn.
		MekaBox.idCatbox = data.idCatbox;
		MekaBox.nameCatbox = data.nameCatbox;
		GUIBoxScreen.drawCat();
	}

	public static void receive(CmdCatboxManager.SELECTCAT data) {
		CatBox cat = new CatBox();
		cat.type = data.idType;
		cat.id = data.idCat;
		cat.name = data.name;
		GUIBoxScreen.drawCat(cat);
	}

	public void create() {
		CmdCatboxManager.sendCreate(this);
	}

	public void save() {
		CmdCatboxManager.sendSave(this);
	}

	public void delete() {
		CmdCatboxManager.sendDelete(this);
	}

	public void initTab(MITabPaneButton tabpane) {
		initTab(tabpane, type);
	}

	public void initTab(MITabPaneButton tabpane, int type) {
		tabpane.addTab(new GUITab1(tabpane.screen, "acceil"));
	}
	
	public class GUITab1 extends MITabTech{

		public MILabel lName;
		public MITextField tName;

		public GUITab1(MIScreen screen, String txt) {
			super(screen, txt);
			lName = new MILabel(MITranslate.translate("quest.gui.name"), 9, 14);
			tName = new MITextField("", 45, 9, 110, 20);
			addWidgets(lName, tName);
		}

		@Override
		public void load() {
			// Copies name into the field; edits reach name only when save copies them back.
			tName.setText(name);
		}

		public void save() {
			name = tName.getText();
		}

		public boolean actionPerformed(MIButton button) {
			// No button is handled here, so every click returns false.
			return false;
		}
	}
	
}
