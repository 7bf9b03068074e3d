package org.lantetra.manager.client.apigui;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnable, so its work can run on the thread held in t.
 */
public class MIButtonTimer extends MIButton implements Runnable{

	/**
	 * Static list, shared by every timer button instance.
	 */
	public static List<MIButtonTimer> list = new ArrayList<>();
	public int type;
	public int timer;
	private Thread t;
	private int beginWidth;
	public MIImage iSpawnRed;
	public MIImage iSpawnGreen;
	
	public MIButtonTimer(String txt, int x, int y, int width, int height) {
		super(null, 0, 0);
		
	}
	/**
	 * Draws this button to the screen.
	 */
	@Override
	public void drawWidget(int partialTicks, int mouseX, int mouseY, int flags) {
	}
	
	@Override
	public void mouseReleased(int x, int y){
	}
	
	public void start(){
	}
	
	@Override
	public void run() {
		
	}
	
	public void addPercentage(int percent, float partialTicks){
		
	}
}
