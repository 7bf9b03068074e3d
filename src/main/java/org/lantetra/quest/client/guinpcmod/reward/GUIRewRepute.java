/*
 * Edits a RewardRepute: a page list picks one reputation from Reputation.get(), two grouped boxes
 * hold the init and add flags, and text fields hold points and a parameter, next to a clan player
 * check box. The constructor finds the list index of the reward's current reputation and keeps it
 * in selected. load fills the list and selects that index, list clicks update it, and save turns
 * the selection back into a Reputation through Reputation.get(int). The list and the reputations
 * are tied only by position, so both must be built in the same order.
 */
package org.lantetra.quest.client.guinpcmod.reward;

import java.util.ArrayList;
import java.util.List;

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
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.Reputation;
import org.lantetra.quest.client.RewardRepute;

public class GUIRewRepute extends MIGui 
{
	public MILabel lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 134, 94);
	public MITextField tDescriptive = new MITextField("", 190, 89, 201,20);
	public MILabel lPlayer = new MILabel("Player point ->", 120, 145);
	public MIGroupBox bInit = new MIGroupBoxTech("init", 200, 140,50, 20);
	public MIGroupBox bAdd = new MIGroupBoxTech("Add", 250, 140,50, 20);
	public MILabel lPoints = new MILabel(MITranslate.translate("quest.gui.points"), 134, 170);
	public MITextField tPoints = new MITextField("", 190, 165, 50, 20);
	public MILabel lParam = new MILabel(MITranslate.translate("quest.gui.param"), 134, 195);
	public MITextField tParam = new MITextField("", 190, 190, 30, 20);
	public MILabel lClanPlayer = new MILabel("Clan player", 120, 220);
	public MICheckBox bClanPlayer = new MICheckBoxTech(190, 215);
	public MIPageList pageRepute = new MIPageListTech(3, 250, 165,130,20);
	public MIGroup group = new MIGroup();
	public RewardRepute rewRepute;
	/**
	 * Index into the page list; it stays 0 when the reward has no reputation or when its id
	 * matches none in Reputation.get().
	 */
	private int selected = 0;
	
	public GUIRewRepute(MIScreen parent, RewardRepute rewRepute) 
	{
		super(parent);
		this.rewRepute = rewRepute;
		
		this.tDescriptive.setMaxStringLength(100);
		this.pageRepute.setBackGround(true);
		this.pageRepute.setExtendNavAuto(true);
		int i = 0;
		// Walks the reputations in the same order load adds their names, so i is the list
		// position; if the reward's id belongs to the third reputation, selected becomes 2.
		for(Reputation rep : Reputation.get())
		{
			if(rewRepute.repute != null && rep.id == rewRepute.repute.id)
			{
				this.selected = i;
				break;
			}
			i++;
		}
		
		this.group.add(bInit, bAdd);
		
		this.addWidgets(lDescriptive, tDescriptive, 
				pageRepute,
				lPlayer,
				bInit, bAdd,
				lPoints, tPoints,
				lParam, tParam,
				lClanPlayer, bClanPlayer);
	}
	
	@Override
	public void load()
	{
		this.tDescriptive.setText(rewRepute.descriptive);
		
		List<String> reputes = new ArrayList<String>();
		for(Reputation rep : Reputation.get())
		{
			reputes.add(rep.name);
		}
		
		// Names are added on every load call, and the selection is then set from the index that
		// the constructor or the last click stored.
		this.pageRepute.addelementsButton(reputes);
		this.pageRepute.setSelect(this.selected);
		
		this.tPoints.setText(""+rewRepute.amount);
		this.tParam.setText(""+rewRepute.param);

		this.bInit.check(rewRepute.initialize);
		this.bAdd.check(rewRepute.add);
		this.bClanPlayer.check(rewRepute.clanPlayer);
	}
	
	@Override
	public void save()
	{
		rewRepute.descriptive = this.tDescriptive.getText();
		// Reads the reputation at the list's selected index; a reward whose reputation was not
		// found has index 0 selected, so save stores the reputation at index 0.
		rewRepute.repute = Reputation.get(this.pageRepute.getSelect());
		// Each parse has its own try: non-numeric points still let param be saved; the check
		// boxes below are saved regardless.
		try{ rewRepute.amount = Integer.valueOf(this.tPoints.getText()); }catch(Exception e){}
		try{ rewRepute.param = Integer.valueOf(this.tParam.getText()); }catch(Exception e){}
		rewRepute.initialize = this.bInit.isCheck();
		rewRepute.add = this.bAdd.isCheck();
		rewRepute.clanPlayer = this.bClanPlayer.isCheck();
	}
	
	@Override
	public boolean actionPerformed(MIButton widget) 
	{
		if(this.pageRepute.actionPerformed(widget))
		{
			// Keeping the index lets a later load select the same reputation again.
			this.selected = this.pageRepute.getSelect();
			return true;
		}
		// The group handles the init and add boxes; the clan box is not in the group, so it is
		// checked separately below.
		if(this.group.actionPerformed(widget))
		{
			return true;
		}
		if(this.bClanPlayer.actionPerformed(widget))
		{
			return true;
		}
		return false;
	}

}
