/*
 * Edits a kill trigger: load fills the widgets from the trigger, save writes them back, and
 * actionPerformed handles clicks. The type button cycles through ENTITY, PLAYER and DIES, and its
 * label is the only record of the type until save maps it to 0, 1 or 2. initType shows or hides
 * the target widgets for the current type and, for ENTITY, for tk.targetType, so it must run after
 * every change to either. Picking an entry in the entity list copies that name into the read-only
 * target field.
 */
package org.lantetra.quest.client.guinpcmod.mecha;

import java.util.Arrays;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.mecha.TriggerKill;

public class GUITriKill extends MIGui {

	public MILabel lCommon = new MILabel(MITranslate.translate("quest.guimod.common"), 120, 70);
	public MICheckBox bCommon = new MICheckBoxTech(190, 65);
	public MILabel lPermanent = new MILabel(MITranslate.translate("quest.mecha.permanent"), 220, 70);
	public MICheckBox bPermanent = new MICheckBoxTech(280, 65);
	public MILabel lSingle = new MILabel(MITranslate.translate("quest.mecha.launchesone"), 310, 70);
	public MICheckBox bSingle = new MICheckBoxTech(380, 65);
	public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
	public MITextField tName = new MITextField("", 190, 90, 90, 20);
	public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
	public MITextField tMessage = new MITextField("", 190, 115, 200, 20);

	public MILabel lType = new MILabel(MITranslate.translate("quest.gui.type"), 120, 145);
	public MIButton bType = new MIButtonTech("ENTITY", 190, 140, 60, 20);

	public MILabel lTarget = new MILabel(MITranslate.translate("quest.guimod.target"), 120, 170);
	/**
	 * Placed over lTarget; initType shows either this button or the label, never both.
	 */
	public MIButton bTarget = new MIButtonTech(MITranslate.translate("quest.guimod.target"), 120, 165, 50, 20);
	/**
	 * tTargetT and tTargetName share one spot; initType makes at most one of them visible.
	 */
	public MITextField tTargetT = new MITextField("", 190, 165, 100, 20);
	public MITextField tTargetName = new MITextField("", 190, 165, 100, 20);
	
	public MILabel lNum = new MILabel(MITranslate.translate("quest.guimod.number"), 120, 195);
	public MITextField tNum = new MITextField("", 190, 190, 40, 20);

	public MILabel lNotice = new MILabel(MITranslate.translate("quest.event.notice"), 120, 220);
	public MICheckBox bNotice = new MICheckBoxTech(190, 215);

	/**
	 * Lists the names in tk.entites; clicking one copies it into tTargetT.
	 */
	public MIPageList pageEntitie = new MIPageListTech(4, 300, 140, 100, 20);

	public TriggerKill tk;

	public GUITriKill(MIScreen parent, TriggerKill tk) {
		super(parent);
		this.tk = tk;
		tName.setMaxStringLength(15);
		tMessage.setMaxStringLength(100);
		// Disabled, so the entity target is set by picking from pageEntitie rather than by typing.
		tTargetT.setEnabledW(false);
		pageEntitie.setBackGround(true);
		pageEntitie.setExtendNavAuto(true);
		addWidgets(new MIWidget[]{lCommon, bCommon, lPermanent, bPermanent, lSingle, bSingle, lName, tName, lMessage, tMessage, 
				lType, bType, lTarget, bTarget, tTargetT, tTargetName, lNum, tNum, lNotice, bNotice, pageEntitie});
	}

	@Override
	public void load() {
		bSingle.setEnabledW(tk.common);
		bCommon.check(tk.common);
		bPermanent.check(tk.permanent);
		bSingle.check(tk.single);
		if(tk.id == 0) tName.setText("kill");
		else tName.setText(tk.name);
		tMessage.setText(tk.message);
		// Any stored type other than 1 or 2 shows as ENTITY; a stored 5, for example, loads as
		// ENTITY and is saved back as 0.
		if( tk.type == 0) bType.setText("ENTITY");
		else if( tk.type == 1) bType.setText("PLAYER");
		else if( tk.type == 2) bType.setText("DIES");
		else bType.setText("ENTITY");
		
		tTargetT.setText(tk.targetT);
		tTargetName.setText(tk.targetName);
		tNum.setText(tk.num.toString());
		bNotice.check(tk.notice);
		// A null array leaves the list without entries.
		if(tk.entites!=null) pageEntitie.addelementsButton(Arrays.asList(tk.entites));
		// Runs last so widget visibility matches the type label just set.
		initType();
	}

	@Override
	public void save() {
		tk.common = bCommon.isCheck();
		tk.permanent = bPermanent.isCheck();
		tk.single = bSingle.isCheck();
		tk.name = tName.getText();
		tk.message = tMessage.getText();
		if( bType.getText().equals("ENTITY") ) tk.type = 0;
		else if( bType.getText().equals("PLAYER") ) tk.type = 1;
		else if( bType.getText().equals("DIES") ) tk.type = 2;
		else tk.type = 0;
		tk.targetT = tTargetT.getText();
		tk.targetName = tTargetName.getText();
		// An exception from num.save is ignored so notice is still saved.
		try{ tk.num.save(tNum.getText()); }catch(Exception exc){}
		tk.notice = bNotice.isCheck();
	}

	@Override
	public boolean actionPerformed(MIButton button) {
		if(bType.actionPerformed(button)){
			// The cycle is ENTITY, PLAYER, DIES, then back to ENTITY; any other label is left
			// unchanged.
			if(bType.getText().equals("ENTITY")) bType.setText("PLAYER"); 
			else if(bType.getText().equals("PLAYER")) bType.setText("DIES");
			else if(bType.getText().equals("DIES")) bType.setText("ENTITY");
			initType();

			// Only a new trigger (id 0) has its default name swapped, so an existing trigger keeps
			// its name; ENTITY and PLAYER both default to kill, DIES to dies.
			if(tk.id == 0){
				if(bType.getText().equals("ENTITY")) tName.setText("kill");
				else if(bType.getText().equals("PLAYER")) tName.setText("kill");
				else if(bType.getText().equals("DIES")) tName.setText("dies");
			}
			return true;
		}
		if(bCommon.actionPerformed(button)){
			// Same rule as elsewhere: single is enabled only with common and is unchecked on each
			// toggle.
			bSingle.setEnabledW(bCommon.isCheck());
			bSingle.check(false);
		}
		else if(bPermanent.actionPerformed(button)){

		}
		else if(bSingle.actionPerformed(button)){

		}
		else if(bNotice.actionPerformed(button)){

		}
		else if(pageEntitie.actionPerformed(button)){
			int i = pageEntitie.getSelect();
			// The range check skips a selection of -1 or an index past the array.
			if(i>=0 && i<tk.entites.length) tTargetT.setText(tk.entites[i]);
		}
		else if(bTarget.actionPerformed(button)){
			// Changes tk.targetType at once rather than in save, then initType swaps between the
			// entity picker and the name field.
			tk.targetType = !tk.targetType;
			initType();
		}
		else return false;
		// Any widget that claimed the click returns true, even when no extra action follows.
		return true;
	}

	/**
	 * With ENTITY and targetType true, the button reads target and the picker with tTargetT shows;
	 * with it false, the button reads name and tTargetName shows. PLAYER always uses the name
	 * field, and a label matching no branch leaves visibility as it was.
	 */
	public void initType(){
		if( bType.getText().equals("ENTITY") ){
			lTarget.setVisibleW(false);
			bTarget.setVisibleW(true);
			if(tk.targetType) bTarget.setText(MITranslate.translate("quest.guimod.target"));
			else bTarget.setText(MITranslate.translate("quest.gui.name"));
			tTargetT.setVisibleW(tk.targetType);
			tTargetName.setVisibleW(!tk.targetType);
			pageEntitie.setVisibleW(tk.targetType);
		}
		else if( bType.getText().equals("PLAYER") ){
			lTarget.setVisibleW(true);
			bTarget.setVisibleW(false);
			tTargetT.setVisibleW(false);
			tTargetName.setVisibleW(true);
			pageEntitie.setVisibleW(false);
		}
		else if( bType.getText().equals("DIES") ){
			// DIES uses no target, so every target widget is hidden.
			lTarget.setVisibleW(false);
			bTarget.setVisibleW(false);
			tTargetT.setVisibleW(false);
			tTargetName.setVisibleW(false);
			pageEntitie.setVisibleW(false);
		}
	}
}
