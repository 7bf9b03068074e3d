/*
 * Edits a RewardEffect with a page list of effect names from RewardEffect.names beside a numeric
 * id field, plus description, duration and amplifier fields. Picking a name writes the id at the
 * same index in RewardEffect.ids into the id field, and save reads the id only from that field, so
 * both picked and typed ids end up in idEffectType. The names and ids lists are used index by
 * index, so they must stay aligned.
 */
package org.lantetra.quest.client.guinpcmod.reward;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.RewardEffect;

public class GUIRewEffect extends MIGui 
{
	MILabel lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 134, 94);
	MITextField tDescriptive = new MITextField("", 190, 89, 201,20);
	
	MIPageList pageEffect = new MIPageListTech(5, 240, 115, 120,20);
	MILabel lEffect = new MILabel("id Effect :", 134, 120);
	MITextField tEffect = new MITextField("", 190, 115, 40,20);
	
	MILabel lDuration = new MILabel(MITranslate.translate("quest.guimod.duration"), 134, 145);
	MITextField tDuration = new MITextField("", 190, 140, 40,20);
	
	MILabel lAmplifier = new MILabel(MITranslate.translate("quest.guimod.amplifier"), 134, 170);
	MITextField tAmplifier = new MITextField("", 190, 165, 40,20);
	
	RewardEffect rewEffect;

	public GUIRewEffect(MIScreen parent, RewardEffect rewEffect) 
	{
		super(parent);
		this.rewEffect = rewEffect;
		this.pageEffect.setBackGround(true);
		this.pageEffect.setExtendNavAuto(true);
		
		this.tDescriptive.setMaxStringLength(100);
		
		this.addWidgets(lDescriptive, tDescriptive, 
				pageEffect, lEffect, tEffect, 
				lDuration, tDuration,
				lAmplifier, tAmplifier);
	}
	
	@Override
	public void load()
	{
		// Names are added each time load runs, then the first index whose id equals the reward's
		// is selected; with ids [1, 5, 10] and idEffectType 5, index 1 is selected. If no id
		// matches, no selection is set here.
		this.pageEffect.addelementsButton(RewardEffect.names);
		for(int i = 0; i < RewardEffect.ids.size(); i++)
		{
			if(this.rewEffect.idEffectType == RewardEffect.ids.get(i).intValue())
			{
				this.pageEffect.setSelect(i);
				break;
			}
		}
		
		this.tDescriptive.setText(rewEffect.descriptive);
		this.tEffect.setText(""+rewEffect.idEffectType);
		this.tDuration.setText(""+rewEffect.duration);
		this.tAmplifier.setText(""+rewEffect.amplifier);
	}
	
	@Override
	public void save()
	{
		rewEffect.descriptive = this.tDescriptive.getText();
		// Each parse has its own try: "abc" in duration leaves only the duration unchanged.
		try{ rewEffect.idEffectType = Integer.valueOf(this.tEffect.getText()); }catch(Exception e){}
		try{ rewEffect.duration = Integer.valueOf(this.tDuration.getText()); }catch(Exception e){}
		try{ rewEffect.amplifier = Integer.valueOf(this.tAmplifier.getText()); }catch(Exception e){}
	}
	
	@Override
	public boolean actionPerformed(MIButton widget) 
	{
		if(this.pageEffect.actionPerformed(widget))
		{
			// getSelect gives the clicked index, so the id field follows the list; the reward
			// itself changes only when save runs.
			this.tEffect.setText(RewardEffect.ids.get(this.pageEffect.getSelect())+"");
			return true;
		}
		return false;
	}

}
