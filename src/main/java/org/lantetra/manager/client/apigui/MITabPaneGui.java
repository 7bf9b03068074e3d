package org.lantetra.manager.client.apigui;

/**
 * The {@link MIGui} which shows one {@link MITabPane} to display a {@link MITab} when we click on it and make
 * easy this approach.
 */
public class MITabPaneGui extends MIGui {
	private MITabPaneButton tabpane = new MITabPaneButton(120, 95, 140);
	private MITab[] tabs;
	
	public MITabPaneGui(MIScreen parent, MITab...tabs) {
		super(parent);
		this.tabs=tabs;
		addWidgets(tabpane);
	}
	
	@Override
	public void load() {
		// Tabs are attached here rather than in the constructor, then each tab's own load runs
		// through the pane.
		for(MITab t : tabs) {
			tabpane.addTab(t);
		}
		tabpane.load();
	}
	
	@Override
	public void save() {
		tabpane.save();
	}
	
	@Override
	public boolean actionPerformed(MIButton b) {
		if(tabpane.actionPerformed(b))
			return true;
		return false;
	}
}
