package org.lantetra.manager.client.apigui;

/**
 * Button that holds a checked state, set through check(boolean).
 */
public class MICheckBox extends MIButton {

	public String check;
	public String uncheck;
	
	public MICheckBox(int x, int y) {
		super(null, 0, 0);
	}

	public void check(){
	}
	
	public void uncheck(){
	}
	
	public void check(boolean check){
		
	}
	
	public boolean isCheck(){
		return false;
	}
	@Override
	public void setEnabledW(boolean enabled) {
		
	}
	
	@Override
	public boolean actionPerformed(MIButton button) {
		return false;
	}
}
