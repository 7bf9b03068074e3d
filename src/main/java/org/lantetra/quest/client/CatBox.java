package org.lantetra.quest.client;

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

	/**
	 * Always 0, whatever the type field holds.
	 */
	public int getType() {
		return 0;
	}

	@Override
	public int getTypeContainer() {
		return 0;
	}

	public static CatBox newCatbox(int mecha) {
		return null;
	}

	public static void sendOpen(int type) {
		CmdCatboxManager.sendOpen(type);
	}

	public static void sendSelectCat(int idType, int idCat) {
		CmdCatboxManager.sendSelectCat(idType, idCat);
	}

	public static void receive(CmdCatboxManager.OPENCAT data) {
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

	/**
	 * The type argument is not read; every catbox gets the same single tab.
	 */
	public void initTab(MITabPaneButton tabpane, int type) {
		tabpane.addTab(new GUITab1(tabpane.screen, "acceil"));
	}
	
	public class GUITab1 extends MITabTech{

		public MILabel lName;
		public MITextField tName;

		public GUITab1(MIScreen screen, String txt) {
			super(null, null);
		}

		@Override
		public void load() {
		}

		public void save() {
		}

		public boolean actionPerformed(MIButton button) {
			return false;
		}
	}
	
}
