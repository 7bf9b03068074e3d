package org.lantetra.manager.client.apigui;

import java.util.List;

/**
 * The {@link MITabPane} which shows in the {@link MIPageList} the list of the {@link MITab} to help with the browsing of all the {@link MITab}s.
 */
public class MITabPanePage extends MITabPane {
	private MIPageList page;

	public MITabPanePage(int nbline, int x, int y, int widhtLine, int heightLine) {
		super(x, y, 0);
		page = newMIPageList(nbline, x, y, widhtLine, heightLine);
		page.setBackGround(true);
		addWidgets(page);
	}
	
	/**
	 * Creates a new {@link MIPageList}.
	 */
	public MIPageList newMIPageList(int nbline, int x, int y, int widhtLine, int heightLine) {
		return new MIPageList(nbline, x, y, widhtLine, heightLine);
	}
	
	public void addTabs(List<MITab> tabs) {
		super.addTabs(tabs);
		page.clear();
		for(MITab t : tabs) {
			// Tab buttons are stretched to the line width and become the rows of the page list.
			t.getButton().setWidth(page.getWidthLine());
			page.addElementWidget(t.getButton());
		}
	}
	
	public void addTab(MITab tab) {
		super.addTab(tab);
		tab.getButton().setWidth(page.getWidthLine());
		page.addElementWidget(tab.getButton());
	}
	
	public void clear() {
		super.clear();
		page.clear();
		// super.clear removed every widget, the page list included, so it is added back.
		addWidgets(page);
	}
	
	public void select(int i) {
		super.select(i);
		// Keeps the page list's selection in step with the selected tab.
		page.setSelect(i);
	}
	
	public boolean actionPerformed(MIButton b) {
		// The page list always sees the button first, for its own navigation. Its result is
		// ignored, and the tabs decide the return value.
		page.actionPerformed(b);
		return super.actionPerformed(b);
	}
	
	public MIPageList getPage() {
		return page;
	}
}
