package org.lantetra.manager.client.apigui;

import unnamed.Minecraft;

/**
 * The image button draws in one of two ways, chosen by classicGUI.
 */
public class MIButtonImage extends MIButton {

	private String path;
	private boolean classicGUI;
	
	public MIButtonImage(String txt, int x, int y, String respath) {
		super(null, 0, 0);
		
	}

	public MIButtonImage(String txt, int x, int y, int width, int height, String respath) {
		super(null, 0, 0);
		
	}
	/**
	 * Draws this button to the screen.
	 */
	@Override
	public void drawWidget(int partialTicks, int mouseX, int mouseY, int z) {
		
	}


	void drawClassicGUI(Minecraft minecraft, int x, int y, int mx, int my, boolean mouse) {
		
		
	}
	
	void drawWithCustomGui(Minecraft minecraft, int x, int y, int mx, int my, boolean mouse) {
	
		
	}


	public boolean isClassicGUI() {
		return classicGUI;
	}


	public void setClassicGUI(boolean classicGUI) {
		this.classicGUI = classicGUI;
	}
	
}
