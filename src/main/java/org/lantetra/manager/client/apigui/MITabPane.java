package org.lantetra.manager.client.apigui;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MIHandler;

/**
 * Simulates the tabs on the browsers facilitating the display of multiple MIGUIs.
 *
 */
public abstract class MITabPane extends MIGui {
	protected List<MITab> tabs = new ArrayList<>();
	protected MITab currentTab;
	/**
	 * -1 while no tab is selected. clear resets it to -1.
	 */
	private int selected;

	public MITabPane(int x, int y, int height) {
		super(MIHandler.screen);
		this.x = 0;
		this.y = 0;
		this.width = 0;
		this.height = 0;
		this.selected = -1;

		// width stays 0 unless setWidth is called. MITabPaneButton offsets its tab buttons by it.
		this.x = x;
		this.y = y;
		this.height = height;
	}

	/**
	 * Calls the {@link MITab#load} functions for each tab.
	 */
	public void load() {
		for (MITab tab : tabs)
			tab.load();
	}

	/**
	 * Calls the {@link MITab#save} functions for each tab.
	 */
	public void save() {
		for (MITab tab : tabs)
			tab.save();
	}

	public boolean actionPerformed(MIButton b) {
		int i = 0;
		// A tab's own handling wins over its tab button. The first tab that consumes the button
		// ends the loop, and i tracks that tab's index.
		for (MITab tab : tabs) {
			if (tab.actionPerformed(b))
				return true;
			else if (tab.getButton().actionPerformed(b)) {
				select(i, tab);
				return true;
			}
			i++;
		}
		return false;
	}

	/**
	 * Replace the tabs of the tabpane with a list of tabs.
	 */
	public void addTabs(List<MITab> tabs) {
		// Replaces rather than appends: every widget and tab is dropped first. All new tabs start
		// hidden and the first is selected. An empty list leaves selected at -1.
		clear();
		this.tabs.addAll(tabs);
		addWidgets(tabs.toArray(new MITab[0]));
		for (MITab t : tabs)
			t.setVisibleW(false);
		if (tabs.size() > 0)
			select(0, tabs.get(0));
	}

	/**
	 * Add a tab to the tabpane
	 */
	public void addTab(MITab tab) {
		this.tabs.add(tab);
		addWidgets(tab);
		tab.setVisibleW(false);
		// Only the very first tab is selected automatically.
		if (tabs.size() == 1) {
			select(0, tab);
		}
	}

	/**
	 * Remove all the {@link MITab}s of the {@link MITabPane}.
	 */
	public void clear() {
		// Removes every widget of the pane, including ones a subclass added, so a subclass must
		// add its own again.
		removeAllWidgets();
		tabs.clear();
		currentTab = null;
		selected = -1;
	}

	/**
	 * Select the {@link MITab} index i in the {@link MITabPane}.
	 * 
	 * @param i
	 *            index in the list of tab
	 */
	public void select(int i) {
		// Out-of-range indexes are ignored and the selection stays as it was.
		if (i >= 0 && i < tabs.size())
			select(i, tabs.get(i));
	}

	protected void select(int i, MITab tab) {
		// The previous tab is hidden before the new one is shown, so at most one tab is visible. A
		// null tab still updates the index.
		if (currentTab != null) {
			currentTab.setVisibleW(false);
		}
		this.selected = i;
		this.currentTab = tab;
		if (currentTab != null) {
			currentTab.setVisibleW(true);
			currentTab.show();
		}
	}

	/**
	 * Returns the index of the selected tab.
	 * 
	 * @return the index of the selected tab
	 */
	public int getSelected() {
		return selected;
	}

	public void setVisibleW(boolean b) {
		// Only the current tab changes. The other tabs stay hidden.
		if (currentTab != null)
			currentTab.setVisibleW(b);
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
