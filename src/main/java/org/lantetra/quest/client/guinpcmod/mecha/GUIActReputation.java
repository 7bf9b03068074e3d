/*
 * Edits an ActionReputation through a form. load copies the action's name, message, points, param
 * and flags into the widgets, and save writes them back. actionPerformed routes each click to the
 * reputation page list, the four grouped boxes or the clan checkbox. The list position is kept in
 * selected; the constructor sets it by matching the action's idRepute against Reputation.ids.
 * Because the list shows Reputation.names but save reads Reputation.ids by the same index, the two
 * lists must share one order.
 */
package org.lantetra.quest.client.guinpcmod.mecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.quest.client.Reputation;
import org.lantetra.quest.client.mecha.ActionReputation;

public class GUIActReputation extends MIGui {

	public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
	public MITextField tName = new MITextField("", 190, 90, 90, 20);
	public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
	public MITextField tMessage = new MITextField("", 190, 115, 200, 20);
	public MILabel lPlayer = new MILabel("Player point ->", 120, 145);
	/**
	 * These four boxes are put into one MIGroup in the constructor, so their clicks are handled
	 * through group.actionPerformed.
	 */
	public MIGroupBox bInit = new MIGroupBox("init", 200, 140, 50, 20);
	public MIGroupBox bAdd = new MIGroupBox("Add", 250, 140, 50, 20);
	public MIGroupBox bSup = new MIGroupBox(">", 300, 140, 50, 20);
	public MIGroupBox bInf = new MIGroupBox("<", 350, 140, 50, 20);
	public MILabel lPoints = new MILabel(MITranslate.translate("quest.gui.points"), 134, 170);
	public MITextField tPoints = new MITextField("", 190, 165, 50, 20);
	public MILabel lParam = new MILabel(MITranslate.translate("quest.gui.param"), 134, 195);
	public MITextField tParam = new MITextField("", 190, 190, 30, 20);
	public MILabel lClanPlayer = new MILabel("Clan player", 120, 220);
	public MICheckBox bClanPlayer = new MICheckBox(190, 215);
	public MIPageList pageRepute = new MIPageList(3, 250, 165, 130, 20);	
	public MIGroup group = new MIGroup();
	
	public ActionReputation ar;
	
	public GUIActReputation(MIScreen sc, ActionReputation sar){
		super(sc);
		ar = sar;
		// preselect the list entry matching the action's reputation id
		int i = 0;
		for(Integer idrep : Reputation.ids){
			// If no id matches, selected keeps its initial 0, so the first list entry is
			// preselected.
			if(idrep == ar.idRepute){
				selected = i;
				break;
			}
			++i;
		}
		tName.setMaxStringLength(15);
		tMessage.setMaxStringLength(100);
		group.add(bInit, bAdd, bSup, bInf);
		addWidgets(lName, tName, lMessage, tMessage, 
				pageRepute, lPlayer, bInit, bAdd, bSup, bInf, lPoints, tPoints, lParam, tParam,
				lClanPlayer, bClanPlayer);
	}
	
	/**
	 * Although it is written after the constructor, this initializer runs before the constructor
	 * body, so the index found by the loop there is not reset.
	 */
	private int selected = 0;
	
	@Override
	public void load() {
		tName.setText(ar.name);
		tMessage.setText(ar.message);
		pageRepute.addelementsButton(Reputation.names);
		// The selection is set only after the names are added, so the index points at an existing
		// entry.
		pageRepute.setSelect(selected);
		tPoints.setText(ar.points + "");
		tParam.setText(ar.param + "");
		bInit.check(ar.initialize);
		bAdd.check(ar.add);
		bSup.check(ar.superior);
		bInf.check(ar.inferior);
		bClanPlayer.check(ar.clanPlayer);
	}
	
	@Override
	public void save(){
		ar.name = tName.getText();
		ar.message = tMessage.getText();
		// The bounds check leaves idRepute unchanged when the list reports an index outside
		// Reputation.ids, for example -1.
		if(pageRepute.getSelect() >= 0 && pageRepute.getSelect() < Reputation.ids.size()){
			selected = pageRepute.getSelect();
			ar.idRepute = Reputation.ids.get(selected);
		}
		// Points and param are saved on their own, so a non-numeric points value still lets param be saved.
		try{ ar.points.save(tPoints.getText()); } catch(Exception e){}
		try{ ar.param.save(tParam.getText()); } catch(Exception e){}
		ar.initialize = bInit.isCheck();
		ar.add = bAdd.isCheck();
		ar.superior = bSup.isCheck();
		ar.inferior = bInf.isCheck();
		ar.clanPlayer = bClanPlayer.isCheck();
	}
	
	@Override
	public boolean actionPerformed(MIButton button) {
		if(pageRepute.actionPerformed(button)){
			// Tracking the click here keeps selected current, so a later load restores the same
			// entry.
			selected = pageRepute.getSelect();
			return true;
		} else if(group.actionPerformed(button)){
			return true;
		} else if(bClanPlayer.actionPerformed(button)){
			return true;
		}
		return false;
	}
	
}
