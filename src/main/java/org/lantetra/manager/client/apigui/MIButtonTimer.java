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
	
	/**
	 * The red bar covers the button; the green one grows over it as the timer (in seconds) runs.
	 */
	public MIButtonTimer(String txt, int x, int y, int width, int height) {
		super(txt, x, y, width, height);
		beginWidth = width;
		iSpawnRed = new MIImage(imgDefault.getResourcePath(), x, y, 0, 46, width, height);
		iSpawnGreen = new MIImage(imgDefault.getResourcePath(), x, y, 0, 86, 0, height);
	}
	/**
	 * Draws this button to the screen.
	 */
	@Override
	public void drawWidget(int x, int y, int mouseX, int mouseY) {
		iSpawnRed.drawWidget(x, y, mouseX, mouseY);
		iSpawnGreen.drawWidget(x, y, mouseX, mouseY);
		setDisplayImage(false);
		super.drawWidget(x, y, mouseX, mouseY);
	}
	
	@Override
	public void mouseReleased(int x, int y){
	}
	
	/**
	 * Disables the button until the timer has run out.
	 */
	public void start(){
		setEnabledW(false);
		addPercentage(0, 0);
		list.add(this);
		t = new Thread(this);
		t.start();
	}
	
	@Override
	public void run() {
		try {
			for(int i = 1; i <= timer; i++) {
				Thread.sleep(1000);
				addPercentage(i * 100 / timer, 0);
			}
		} catch(InterruptedException e) {
		}
		addPercentage(100, 0);
		list.remove(this);
		setEnabledW(true);
	}
	
	public void addPercentage(int percent, float partialTicks){
		iSpawnGreen.setWidth(beginWidth * percent / 100);
	}
}
