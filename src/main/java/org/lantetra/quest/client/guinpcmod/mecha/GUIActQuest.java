/*
 * Edits one ActionQuest through a form. load copies the action's flags, ids, texts, action codes,
 * timer and open-quest flag into the widgets. save writes them back into the same object.
 * actionPerformed keeps the widgets consistent while the user clicks: it enables or clears option
 * boxes and shows or hides the timer row. Selecting a code in a group box disables that box, and
 * save uses this to find the selected box, so load must run before save for the enable state to
 * mean anything.
 */
package org.lantetra.quest.client.guinpcmod.mecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;
import org.lantetra.quest.client.mecha.ActionQuest;

public class GUIActQuest extends MIGui
{
	public MILabel lCommon = new MILabel(MITranslate.translate("quest.guimod.common"), 120, 70);
	public MICheckBox bCommon = new MICheckBoxTech(190, 65);
	public MILabel lPermanent = new MILabel(MITranslate.translate("quest.mecha.permanent"), 220, 70);
	public MICheckBox bPermanent = new MICheckBoxTech(280, 65);
	/**
	 * The single-launch box can only be changed while the common box is checked; both load and
	 * actionPerformed apply this rule.
	 */
	public MILabel lSingle = new MILabel("Launches one",  310, 70);
	public MICheckBox bSingle = new MICheckBoxTech(380, 65);
	
	public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
	public MITextField tName = new MITextField("", 190, 90, 90, 20);	
	public MILabel lOnlyPlayer = new MILabel("Only player", 80, 52);
	
	public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
	public MITextField tMessage = new MITextField("", 190, 115, 200, 20);
	
	public MILabel lidquest = new MILabel("id quest", 120, 145);
	public MITextField tIdquest = new MITextField("", 190, 140, 40, 20);
	
	public MILabel lidnpc = new MILabel("id npc", 250, 145);
	public MITextField tIdnpc = new MITextField("", 300, 140, 40, 20);
	

	
	public MILabel lAction = new MILabel("On quest", 120, 170);
	public MICheckBox bAction = new MICheckBoxTech(190, 165);
	public MIGroupBox bAccept = new MIGroupBoxTech(MITranslate.translate("quest.gui.acccept"), 220, 165, 60, 20);
	public MIGroupBox bGive = new MIGroupBoxTech(MITranslate.translate("quest.gui.validate"), 280, 165, 60, 20);
	public MIGroupBox bDecline = new MIGroupBoxTech(MITranslate.translate("quest.gui.decline"), 340, 165, 60, 20);
	
	public MILabel lPropose = new MILabel("Propose", 120, 195);
	public MICheckBox bPropose = new MICheckBoxTech(190, 190);
	public MIGroupBox bStop = new MIGroupBoxTech(MITranslate.translate("quest.event.stop"), 220, 190, 60, 20);
	public MIGroupBox bNotice = new MIGroupBoxTech(MITranslate.translate("quest.event.notice"), 280, 190, 60, 20);
	public MIGroupBox bBeginning = new MIGroupBoxTech(MITranslate.translate("quest.event.beginevent"), 340, 190, 60, 20);
	
	public MILabel lTimer = new MILabel("Timer (sec)", 120, 220);
	public MITextField tTimer = new MITextField("", 190, 215, 50, 20);	
	public MILabel lOpen = new MILabel(MITranslate.translate("quest.event.openquest"), 260, 220);
	public MICheckBox bOpen = new MICheckBoxTech(330, 215);	
	
	/**
	 * These groups hold the three action boxes and the three propose boxes, and clicks on those
	 * boxes are routed through the groups in actionPerformed.
	 */
	public MIGroup groupAction = new MIGroup();
	public MIGroup groupPropose = new MIGroup();
	
	/**
	 * The action being edited: load reads it and save overwrites its fields in place.
	 */
	public ActionQuest aq;
	
	public GUIActQuest(MIScreen gws, ActionQuest aq) 
	{
		super(gws);
		
		this.aq = aq;
		// Only the name and message fields get a length limit (15 and 100 characters); the id and
		// timer fields have none.
		this.tName.setMaxStringLength(15);
		this.tMessage.setMaxStringLength(100);
		
		this.groupAction.add(this.bAccept, this.bGive, this.bDecline);
		this.groupPropose.add(this.bStop, this.bNotice, this.bBeginning);
		
		this.lOnlyPlayer.setEnabledW(false);
				
		this.addWidgets(
			this.lidnpc, this.tIdnpc,		
			this.lidquest, this.tIdquest,		
			this.lName, this.tName, this.lOnlyPlayer,
			this.lMessage, this.tMessage,
			this.lAction, this.bAction, this.bAccept, this.bGive, this.bDecline,
			this.lPropose, this.bPropose, this.bStop, this.bNotice, this.bBeginning,
			this.lTimer, this.tTimer, this.lOpen, this.bOpen,
			this.lCommon, this.bCommon, this.lSingle, this.bSingle,
			this.lPermanent, this.bPermanent
		);
	}	
	
	@Override
	public void load()
	{
		// If the action is not common, the single box is disabled.
		if(this.aq.common)this.bSingle.setEnabledW(true);
		else this.bSingle.setEnabledW(false);
		
		this.bCommon.check(this.aq.common);
		this.bPermanent.check(this.aq.permanent);
		this.bSingle.check(this.aq.single);
		
		// A new action with no quest id and no parameter is prefilled with the npc and id of the
		// quest open in GUIQuestModScreen, when there is one (not from a box or an event).
		if(this.aq.idQuest.get() <=0 && !this.aq.idQuest.hasParam() && GUIQuestModScreen.it != null && GUIQuestModScreen.it.quest!=null)
		{
			this.tIdnpc.setText(GUIQuestModScreen.it.quest.npc+"");
			this.tIdquest.setText(GUIQuestModScreen.it.quest.idQ+"");
		}
		else
		{
			this.tIdnpc.setText(this.aq.npc.toString());
			this.tIdquest.setText(this.aq.idQuest.toString());
		}
		
		// An action whose id is 0 has not been stored yet, so it gets the default name "quest"
		// instead of its own.
		if(this.aq.id==0)this.tName.setText("quest");
		else this.tName.setText(this.aq.name);
		
		this.tMessage.setText(this.aq.message);
		
		// Codes 1 to 3 stand for accept, validate and decline. With action 2, for example, only
		// bGive is checked, and save reads that back as 2.
		if(this.aq.action>0)
		{
			this.bAction.check();
			
			this.bAccept.check(this.aq.action == 1);
			this.bGive.check(this.aq.action == 2);
			this.bDecline.check(this.aq.action == 3);
		}
		else
		{
			// With no action, all three boxes are enabled so that none reads as selected, and save
			// would not pick a code from them.
			this.bAction.uncheck();
			this.bAccept.setEnabledW(true);
			this.bGive.setEnabledW(true);
			this.bDecline.setEnabledW(true);
		}
		
		// Propose codes run from 4 to 6, so they never overlap the action codes.
		if(this.aq.actionPropose>0)
		{
			this.bPropose.check();
			
			this.bStop.check(this.aq.actionPropose == 4);
			this.bNotice.check(this.aq.actionPropose == 5);
			this.bBeginning.check(this.aq.actionPropose == 6);
		}
		else
		{
			this.bPropose.uncheck();
			
			this.bStop.setEnabledW(true);
			this.bNotice.setEnabledW(true);
			this.bBeginning.setEnabledW(true);
			
			// The timer and open-quest widgets appear only while propose is on; actionPerformed
			// shows them again when propose is checked.
			this.lTimer.setVisibleW(false);
			this.tTimer.setVisibleW(false);
			this.lOpen.setVisibleW(false);
			this.bOpen.setVisibleW(false);
		}
		
		// The timer and open flag are loaded even when hidden, so their values survive if propose
		// is switched off and on again.
		this.tTimer.setText(this.aq.timer.toString());
		this.bOpen.check(this.aq.openQuest);
	}
	
	@Override
	public void save()
	{	
		this.aq.common = this.bCommon.isCheck();
		this.aq.permanent = this.bPermanent.isCheck();
		this.aq.single = this.bSingle.isCheck();
		this.aq.name = this.tName.getText();
		this.aq.message = this.tMessage.getText();
		
		// the selected group box is the one that is disabled
		if(this.bAction.isCheck())
		{
			// If bAction is checked but no box is disabled, none of these branches runs and
			// aq.action keeps its earlier value instead of becoming 0.
			if(!this.bAccept.isEnabled())this.aq.action = 1;
			else if(!this.bGive.isEnabled())this.aq.action = 2;
			else if(!this.bDecline.isEnabled())this.aq.action = 3;
		}
		else this.aq.action = 0;
		
		if(this.bPropose.isCheck())
		{
			if(!this.bStop.isEnabled())this.aq.actionPropose = 4;
			else if(!this.bNotice.isEnabled())this.aq.actionPropose = 5;
			else if(!this.bBeginning.isEnabled())this.aq.actionPropose = 6;
		}
		else this.aq.actionPropose = 0;
		
		// Each field is saved on its own, so a bad npc id still lets idQuest and timer be saved.
		try{ this.aq.npc.save(this.tIdnpc.getText()); }catch(Exception e){}
		try{ this.aq.idQuest.save(this.tIdquest.getText()); }catch(Exception e){}
		
		try{ this.aq.timer.save(this.tTimer.getText()); }catch(Exception e){}
		
		this.aq.openQuest = this.bOpen.isCheck();		
	}
	

	@Override
	public boolean actionPerformed(MIButton button) 
	{
		// Toggling bAction enables all three boxes again, which clears the selection until a box
		// is picked.
		if(this.bAction.actionPerformed(button))
		{
			this.bAccept.setEnabledW(true);
			this.bGive.setEnabledW(true);
			this.bDecline.setEnabledW(true);
			return true;
		}
		// Toggling propose clears its selection the same way, and also shows or hides the timer
		// and open-quest row to match the new check state.
		if(this.bPropose.actionPerformed(button))
		{
			this.bStop.setEnabledW(true);
			this.bNotice.setEnabledW(true);
			this.bBeginning.setEnabledW(true);
			this.lTimer.setVisibleW(this.bPropose.isCheck());
			this.tTimer.setVisibleW(this.bPropose.isCheck());
			
			this.lOpen.setVisibleW(this.bPropose.isCheck());
			this.bOpen.setVisibleW(this.bPropose.isCheck());
			return true;
		}
		if(this.groupAction.actionPerformed(button))return true;
		if(this.groupPropose.actionPerformed(button))return true;
		
		if(this.bOpen.actionPerformed(button))return true;
				
		// Switching common on or off always unchecks single. Single is enabled only when common
		// ends up checked.
		if(this.bCommon.actionPerformed(button))
		{
			this.bSingle.setEnabledW(this.bCommon.isCheck());
			this.bSingle.check(false);
			return true;
		}
		if(this.bPermanent.actionPerformed(button))return true;
		if(this.bSingle.actionPerformed(button))return true;
						
		return false;
	}
}
