/*
 * Places each tab's button in one row, 20 above the pane's height, and keeps only the selected
 * tab's button disabled.
 */
package org.lantetra.manager.client.apigui;

import java.util.List;

/**
 * The {@link MITabPane} which create a button to display when click on.
 */
public class MITabPaneButton extends MITabPane {

	public MITabPaneButton(int x, int y, int height) {
		super(x, y, height);
	}

	public void addTabs(List<MITab> tabs) {
		// Old buttons go here, while this.tabs still holds the old tabs.
		for (MITab t : this.tabs)
			removeWidgets(t.getButton());
		super.addTabs(tabs);
		int i = 0;
		for (MITab t : tabs) {
			addWidgets(t.getButton());
			// With width 0 and 40-wide buttons, the third button lands at x 80.
			t.getButton().setX(width + i * t.getButton().getWidthW());
			t.getButton().setY(height - 20);
			i++;
		}
	}

	public void addTab(MITab tab) {
		super.addTab(tab);
		addWidgets(tab.getButton());
		tab.getButton().setX(width + (tabs.size() - 1) * tab.getButton().getWidthW());
		tab.getButton().setY(height - 20);
	}

	protected void select(int i, MITab tab) {
		// Re-enables the previous button before super.select replaces currentTab.
		if (currentTab != null)
			currentTab.getButton().setEnabledW(true);
		super.select(i, tab);
		if (tab != null)
			tab.getButton().setEnabledW(false);
	}
}
