/*
 * Edits a RewardEvent through a description field, an event id field and one button whose text
 * cycles START, STOP, TOGGLE and back to START on each click. load turns the reward's type
 * constant into that text and save turns the text back into the constant. The button label is
 * therefore the only place the chosen type is held between the two calls.
 */
package org.lantetra.quest.client.guinpcmod.reward;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.quest.client.RewardEvent;

public class GUIRewEvent extends MIGui 
{
	MITextField tDescriptive;
	MITextField tIdEvent;
	MIButton bType;
	public RewardEvent rewEvent;
	
	public GUIRewEvent(MIScreen parent, RewardEvent rewEvent) 
	{
		super(parent);
		this.rewEvent = rewEvent;
		
		MILabel lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 134, 94);
		tDescriptive = new MITextField("", 190, 89, 201,20);
		tDescriptive.setMaxStringLength(100);
		
		MILabel lIdEvent = new MILabel(MITranslate.translate("quest.gui.event"), 134, 125);
		tIdEvent = new MITextField("", 190, 120,50,20);
		
		MILabel lType = new MILabel(MITranslate.translate("quest.gui.type"), 134, 156);
    	// Starts with an empty label; load sets the text.
    	bType = new MIButtonTech("", 190, 151,50,20);
		
		this.addWidgets(lDescriptive, tDescriptive, 
				lIdEvent, tIdEvent,
				lType, bType);
	}
	
	@Override
	public void load()
	{
		this.tDescriptive.setText(rewEvent.descriptive);
		this.tIdEvent.setText(rewEvent.idEvent+"");
		
    	// A type matching none of the three constants leaves the label empty; save then keeps the
    	// old type, and clicks change nothing because no branch matches an empty label.
    	if(this.rewEvent.type == RewardEvent.START)
    	{
    		this.bType.setText("START");
    	}
    	else if(this.rewEvent.type == RewardEvent.STOP)
    	{
    		this.bType.setText("STOP");
    	}
    	else if(this.rewEvent.type == RewardEvent.TOGGLE)
    	{
    		this.bType.setText("TOGGLE");
    	}
	}
	
	@Override
	public void save()
	{
		rewEvent.descriptive = this.tDescriptive.getText();
		try
		{
			// Non-numeric input such as "" leaves idEvent unchanged; the type below is still
			// saved.
			rewEvent.idEvent = Integer.valueOf(this.tIdEvent.getText());
		}catch(Exception e){}
		
    	if(this.bType.getText().equals("START"))
    	{
    		rewEvent.type = RewardEvent.START;
    	}
    	else if(this.bType.getText().equals("STOP"))
    	{
    		rewEvent.type = RewardEvent.STOP;
    	}
    	else if(this.bType.getText().equals("TOGGLE"))
    	{
    		rewEvent.type = RewardEvent.TOGGLE;
    	}
	}
	
	@Override
	public boolean actionPerformed(MIButton widget) 
	{
		if(this.bType.actionPerformed(widget))
		{
	    	if(this.bType.getText().equals("START"))
	    	{
	    		this.bType.setText("STOP");
	    	}
	    	else if(this.bType.getText().equals("STOP"))
	    	{
	    		this.bType.setText("TOGGLE");
	    	}
	    	else if(this.bType.getText().equals("TOGGLE"))
	    	{
	    		this.bType.setText("START");
	    	}
			// Any click on this button counts as handled, even when the label was empty and
			// nothing changed.
			return true;
		}
		return false;
	}

}
