/*
 * A mechanism whose behaviour comes from one of several AbsList subclasses, registered by integer
 * type, with the current one held in select. Parameters are written as "0;", then the subclass's
 * own string, then the selected type id and that type's parameters, and read back in the same
 * order. The GUI puts a first tab holding name, message and a type chooser ahead of the subclass
 * tabs and the selected type's tabs. Picking another type in the chooser clears and rebuilds the
 * tabs around the new selection. Types must be registered and the id/name lists set before a
 * selection or the GUI is used.
 */
package org.lantetra.quest.client.mecha;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITab;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.manager.client.apigui.tech.MITabTech;

public abstract class AbsMechaList extends Mechanism {

	private Map<Integer, Class<? extends AbsList>> params = new HashMap<Integer, Class<? extends AbsList>>();
	private List<Integer> idParams;
	private List<String> nameParams;
	protected AbsList select;

	protected GUIMechaList gui;

	public void addParam(int type, Class<? extends AbsList> c) {
		params.put(type, c);
	}

	public void addParamDefault(int type, Class<? extends AbsList> c) {
		addParam(type, c);
		// newParam also assigns select, so the default type becomes the current selection.
		select = newParam(type);
	}

	public void addListParam(Integer[] idParams, String[] nameParams) {
		addListParam(Arrays.asList(idParams), Arrays.asList(nameParams));
	}

	public void addListParam(List<Integer> idParams, List<String> nameParams) {
		this.idParams = idParams;
		this.nameParams = nameParams;
	}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		return gui = new GUIMechaList(screen);
	}

	@Override
	public String getParams() {
		String params = getStringParams();
		if (!params.isEmpty())
			params += ";";
		// With no subclass string, a selected id of 2 and selected params "x", the result is
		// "0;2;x". With subclass string "a" it is "0;a;2;x".
		return "0;" + params + select.getId() + ";" + select.getParams();
	}

	protected abstract String getStringParams();

	@Override
	protected void loadParams(String[] params) {
		// first value is parsed but not used
		Integer.valueOf(params[0]);
		// The subclass reads from token 1 and returns the index of the first token it did not
		// read. That token is the type id, and the chosen type reads from the token after it. For
		// "0;a;2;x", returning 2 picks type 2, which reads from index 3.
		int index = loadParams(1, params);
		select = getParam(Integer.valueOf(params[index++]));
		select.loadParams(index, params);
	}

	protected abstract int loadParams(int index, String[] params);

	public AbsList getParam(int type) {
		// Reusing the current instance keeps its cached GUI and tabs. Any other type makes a new
		// instance, which also replaces select.
		if (select != null && select.getId() == type)
			return select;
		return newParam(type);
	}

	public AbsList newParam(int type) {
		try {
			// The registered class is built through a constructor taking this mechanism's runtime
			// class. If the type is unregistered or construction fails, the exception is dropped,
			// select keeps its previous value and that value is returned.
			select = (params.get(type).getDeclaredConstructor(this.getClass())).newInstance(this);
		} catch (Exception e) {
		}
		return select;
	}

	@Override
	protected void loadParamsGUI(String[] params) {}

	public MITab loadTab1(MIScreen screen) {
		return new GUITab1(screen, "1");
	}

	public void loadTabs(MIScreen screen, MITabPaneButton pane) {}

	public class GUIMechaList extends MIGui {

		private MITabPaneButton pane;

		public GUIMechaList(MIScreen screen) {
			super(screen);
			pane = new MITabPaneButton(120, 95, 140);
			addWidgets(pane);
		}

		@Override
		public void load() {
			addTabs();
		}

		@Override
		public void save() {
			pane.save();
		}

		@Override
		public boolean actionPerformed(MIButton button) {
			if (pane.actionPerformed(button))
				return true;
			return false;
		}

		/**
		 * Tab order is the first tab, then the subclass tabs, then the selected type's cached
		 * tabs. The pane is loaded last.
		 */
		public void addTabs() {
			pane.addTab(AbsMechaList.this.loadTab1(screen));
			AbsMechaList.this.loadTabs(screen, pane);
			for (MITab t : AbsMechaList.this.select.getTabs(screen))
				pane.addTab(t);
			pane.load();
		}

		public void clearTabs() {
			pane.clear();
		}

	}

	public class GUITab1 extends MITabTech {

		public MILabel lParam = new MILabel("Params", 10, -25);
		public MIPageList pageParam = new MIPageListTech(3, 70, -30, 60, 20);

		public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 0, 0);
		public MITextField tName = new MITextField("", 70, -5, 90, 20);
		public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 0, 25);
		public MITextField tMessage = new MITextField("", 70, 20, 200, 20);

		public MIGui guiMechaList;

		public GUITab1(MIScreen screen, String txt) {
			super(screen, txt);
			pageParam.initHorizontal();
			tName.setMaxStringLength(15);
			tMessage.setMaxStringLength(100);
			guiMechaList = AbsMechaList.this.select.getGui(screen);
			if (guiMechaList != null)
				addWidgets(guiMechaList);
			addWidgets(lParam, pageParam, lName, tName, lMessage, tMessage);
		}

		@Override
		public void load() {
			pageParam.addelementsButton(nameParams);
			// The selected id must be in idParams. Otherwise indexOf gives -1 and the get below
			// throws.
			int index = idParams.indexOf(AbsMechaList.this.select.getId());
			lParam.setText(nameParams.get(index));
			pageParam.setSelect(index);
			// An id of 0 fills the name with the type's display name instead of the stored name.
			if (AbsMechaList.this.id == 0)
				tName.setText(nameParams.get(index));
			else
				tName.setText(AbsMechaList.this.name);
			tMessage.setText(AbsMechaList.this.message);
			if (guiMechaList != null)
				guiMechaList.load();
		}

		public void save() {
			AbsMechaList.this.name = tName.getText();
			AbsMechaList.this.message = tMessage.getText();
			if (guiMechaList != null)
				guiMechaList.save();
		}

		public boolean actionPerformed(MIButton button) {
			// The old type's embedded GUI is removed before select changes, so it is not left
			// among this tab's widgets. gui must already be set by loadModGUI.
			if (pageParam.actionPerformed(button)) {
				if (guiMechaList != null)
					removeWidgets(guiMechaList);
				int selected = pageParam.getSelect();
				AbsMechaList.this.gui.clearTabs();
				AbsMechaList.this.select = AbsMechaList.this.getParam(idParams.get(selected));
				AbsMechaList.this.gui.addTabs();
				guiMechaList = AbsMechaList.this.select.getGui(screen);
				if (guiMechaList != null) {
					guiMechaList.load();
					addWidgets(guiMechaList);
				}
				lParam.setText(nameParams.get(selected));
				if (AbsMechaList.this.id == 0)
					tName.setText(nameParams.get(selected));
				return true;
			}
			if (guiMechaList != null)
				if (guiMechaList.actionPerformed(button))
					return true;
			return false;
		}

	}

}
