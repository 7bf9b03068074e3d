/*
 * Subclasses supply the id, the parameter string and the factories for one GUI and a tab list;
 * this class builds each of these lazily on first request and then hands back the same instance.
 */
package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITab;

public abstract class AbsList {

	private MIGui gui;
	private List<MITab> tabs = new ArrayList<MITab>();

	public abstract int getId();
	public abstract String getParams();
	public abstract void loadParams(int idParams, String[] params);

	public abstract MIGui newGui(MIScreen screen);

	public MIGui getGui(MIScreen screen) {
		if (gui == null)
			gui = newGui(screen);
		return gui;
	}

	public abstract List<MITab> newTabs(MIScreen screen);

	public List<MITab> getTabs(MIScreen screen) {
		// An empty list counts as not built yet, so a newTabs result that is empty makes later
		// calls build again.
		if (tabs.isEmpty()) {
			tabs = newTabs(screen);
		}
		return tabs;
	}

}
