/*
 * Edits one ActionSendClan. load puts its name, message, clan name and clan message into four text
 * fields, and save copies the field texts back into the same object. No buttons belong to this
 * form.
 */
package org.lantetra.quest.client.guinpcmod.mecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.quest.client.mecha.ActionSendClan;

public class GUIActSendClan extends MIGui
{
	public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
	public MITextField tName = new MITextField("", 190, 90, 90, 20);
	public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
	public MITextField tMessage = new MITextField("", 190, 115, 200, 20);
	
	public MILabel lClan = new MILabel("Clan", 120, 145);
	public MITextField tClan = new MITextField("", 190, 140, 90, 20);	
	public MILabel lMessageClan = new MILabel("Clan "+MITranslate.translate("quest.gui.message"), 120, 170);
	public MITextField tMessageClan = new MITextField("", 190, 165, 200, 20);	
	
	public ActionSendClan asc;
	
	public GUIActSendClan(MIScreen gws, ActionSendClan asc) 
	{
		super(gws);
		
		this.asc = asc;
		// Only the name and message fields get a length limit; the clan fields have none.
		this.tName.setMaxStringLength(15);
		this.tMessage.setMaxStringLength(100);
		
		this.addWidgets(
			this.lName, this.tName,
			this.lMessage, this.tMessage,
			this.lClan, this.tClan,
			this.lMessageClan, this.tMessageClan
			
		);
	}	
	
	@Override
	public void load()
	{
		// An unsaved action (id 0) is shown with the default name "send clan".
		if(this.asc.id==0)this.tName.setText("send clan");
		else this.tName.setText(this.asc.name);
	
		this.tMessage.setText(this.asc.message);
	
		this.tClan.setText(this.asc.nameclan);
		
		this.tMessageClan.setText(this.asc.messageClan);
	}
	
	@Override
	public void save()
	{
		this.asc.name = this.tName.getText();
		this.asc.message = this.tMessage.getText();	
	
		this.asc.nameclan = this.tClan.getText();
	
		this.asc.messageClan = this.tMessageClan.getText();
	}

	@Override
	public boolean actionPerformed(MIButton button) 
	{
		
		// No click belongs to this form, so it always returns false and the click goes on to other
		// handlers.
		return false;
	}
}
