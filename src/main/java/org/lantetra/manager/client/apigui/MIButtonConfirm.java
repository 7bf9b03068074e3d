/*
 * A gui holding one action button that needs two presses, with a Cancel button revealed between
 * them. The first press shows Cancel at the button's own place and moves the button aside by its
 * height, or by its width when horizontal. The second press sets isConfirmed and moves the button
 * back, while Cancel resets the state. Callers read isConfirmed after a press has been dispatched.
 */
package org.lantetra.manager.client.apigui;

public class MIButtonConfirm extends MIGui {

	private MIButton bButton;
	private MIButton bCancel;
	
	private boolean request = false;
	private boolean isConfirmed = false;
	/**
	 * Set by the first press, so the very next actionPerformed call returns true without acting,
	 * whatever button it carries.
	 */
	private boolean passed = false;
	
	private boolean vertical = true;
	
	public MIButtonConfirm(MIScreen screen, String txt, int x, int y, int width, int height) {
		super(screen);
		bButton = newButton(txt, x, y, width, height);
        bCancel = newButton("Cancel", x, y, width, height);
        bCancel.setVisibleW(false);
        addWidgets(bButton, bCancel);
	}
	
	public MIButton newButton(String txt, int x, int y, int width, int height){
		return new MIButton(txt, x, y, width, height);
	}

	@Override
	public void load() {
	
	}
	
	
	@Override
	public boolean actionPerformed(MIButton button) {
		if(passed){
			passed = false;
			return true;
		}
		if(bButton.actionPerformed(button)){
			if(request){
				request = false;
				isConfirmed = true;
				bCancel.setVisibleW(false);
				setShift(false);
			}else{
				passed = true;
				request = true;
				isConfirmed = false;
				bCancel.setVisibleW(true);
				setShift(true);
			}
			return true;
		}
		if(bCancel.actionPerformed(button)){
			passed = false;
			request = false;
			isConfirmed = false;
			bCancel.setVisibleW(false);
			setShift(false);
			return true;
		}
		return false;
	}

	public boolean isConfirmed() {
		return isConfirmed;
	}
	public void setDirection(boolean vertical){
		this.vertical = vertical;
	}
	
	/**
	 * Change the direction only while no request is pending; otherwise the shift back moves along
	 * the other axis.
	 */
	private void setShift(boolean add){
		if(add){
			if(vertical){
				bButton.setY(bButton.getY() + bButton.getHeight());
			}else{
				bButton.setX(bButton.getX() + bButton.getWidthW());
			}
		}
		else{
			if(vertical){
				bButton.setY(bButton.getY() - bButton.getHeight());
			}else{
				bButton.setX(bButton.getX() - bButton.getWidthW());
			}
		}
	}
}
