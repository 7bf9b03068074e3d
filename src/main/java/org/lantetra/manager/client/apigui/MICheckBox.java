/*
 * A 20 by 20 button that toggles a checked state on each press and shows check or uncheck as its
 * text.
 */
package org.lantetra.manager.client.apigui;

public class MICheckBox extends MIButton {

	public String check = "X";
	public String uncheck = "";
	private boolean checked;
	
	public MICheckBox(int x, int y) {
		super("", x, y, 20, 20);
	}

	/**
	 * The box keeps its own size.
	 */
	public MICheckBox(MIScreen screen, int x, int y, int width, int height) {
		this(x, y);
	}

	public void check(){
		check(true);
	}
	
	public void uncheck(){
		check(false);
	}
	
	/**
	 * The text changes only here, so edits to check or uncheck show after the next toggle; a new
	 * box starts unchecked with empty text.
	 */
	public void check(boolean check){
		checked = check;
		setText(check ? this.check : uncheck);
	}
	
	public boolean isCheck(){
		return checked;
	}
	@Override
	public void setEnabledW(boolean enabled) {
		super.setEnabledW(enabled);
	}
	
	/**
	 * A press of the box toggles it.
	 */
	@Override
	public boolean actionPerformed(MIButton button) {
		if(super.actionPerformed(button)) {
			check(!checked);
			return true;
		}
		return false;
	}
}
