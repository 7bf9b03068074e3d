/*
 * Edits a kill objective with three modes, ENTITY, PLAYER and SURVIVE, which are held between load
 * and save as the type button's text. initType shows and hides the target widgets and relabels the
 * success line for the current mode. load, each type press and each target-toggle press call it so
 * the layout follows the state. In ENTITY mode, the toggle switches between a read-only target
 * picked from a paged entity list and a free-text name field placed in the same spot. save maps
 * the label back to 0 to 2 and copies the target, name and count.
 */
package org.lantetra.quest.client.guinpcmod.objective;

import java.util.Arrays;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.ObjectiveKill;

public class GUIObjKill extends MIGui
{
	public ObjectiveKill	objKill;
	
	public MILabel			lFinish			= new MILabel(MITranslate.translate("quest.guimod.finishquest"), 124, 70);
	public MICheckBox		bFinish			= new MICheckBoxTech(200, 65);
	
	public MILabel			lDescriptive	= new MILabel(MITranslate.translate("quest.guimod.descriptif"), 124, 94);
	public MITextField		tDescriptive	= new MITextField("", 190, 89, 201, 20);
	
	/**
	 * Left blank here; initType sets it to the success or lose text depending on the mode.
	 */
	public MILabel			lSuccess		= new MILabel("", 124, (122));								// 94+28
	public MITextField		tSuccess		= new MITextField("", 190, 117, 201, 20);
	
	public MILabel			lType			= new MILabel(MITranslate.translate("quest.gui.type"), 126, 145);
	public MIButton			bType			= new MIButtonTech("ENTITY", 169, 140, 60, 20);
	
	public MILabel			lTarget			= new MILabel(MITranslate.translate("quest.guimod.target"), 129, 170);
	public MIButton			bTarget			= new MIButtonTech(MITranslate.translate("quest.guimod.target"), 129, 165, 50, 20);
	/**
	 * tTarget and tTargetName occupy the same rectangle, and initType keeps at most one of them
	 * visible.
	 */
	public MITextField		tTarget			= new MITextField("", 185, 165, 100, 20);
	public MITextField		tTargetName		= new MITextField("", 185, 165, 100, 20);
	
	public MILabel			lNum			= new MILabel(MITranslate.translate("quest.guimod.number"), 126, 195);
	public MITextField		tNum			= new MITextField("", 185, 190, 40, 20);
	
	/**
	 * A paged list of the objective's entity names; clicking one copies that name into tTarget.
	 */
	public MIPageList		pageEntitie		= new MIPageListTech(4, 300, 140, 100, 20);
	
	public GUIObjKill(MIScreen screen, ObjectiveKill objKill)
	{
		super(screen);
		this.objKill = objKill;
		
		tDescriptive.setMaxStringLength(100);
		tSuccess.setMaxStringLength(100);
		// The target can only be set by picking from the entity list, not by typing.
		tTarget.setEnabledW(false);
		
		pageEntitie.setBackGround(true);
		pageEntitie.setExtendNavAuto(true);
		
		addWidgets(lFinish, bFinish, lDescriptive, tDescriptive, lSuccess, tSuccess, lType, bType, lTarget, bTarget, tTarget, tTargetName, lNum, tNum, pageEntitie);
	}
	
	@Override
	public void load()
	{
		bFinish.check(objKill.finishQuest);
		tDescriptive.setText(objKill.descriptive);
		tSuccess.setText(objKill.success);
		// A type outside 0 to 2 shows as ENTITY and saves back as 0.
		if(objKill.type == 0) bType.setText("ENTITY");
		else if(objKill.type == 1) bType.setText("PLAYER");
		else if(objKill.type == 2) bType.setText("SURVIVE");
		else bType.setText("ENTITY");
		tTarget.setText(objKill.targetT);
		tTargetName.setText(objKill.targetName);
		tNum.setText("" + objKill.num);
		// When entites is null this step is skipped and the list is left as built.
		if(objKill.entites != null) pageEntitie.addelementsButton(Arrays.asList(objKill.entites));
		
		// This must run after bType is set, because initType reads the label to decide which
		// widgets to show.
		initType();
	}
	
	@Override
	public void save()
	{
		objKill.finishQuest = bFinish.isCheck();
		objKill.descriptive = tDescriptive.getText();
		objKill.success = tSuccess.getText();
		
		if(bType.getText().equals("ENTITY")) objKill.type = 0;
		else if(bType.getText().equals("PLAYER")) objKill.type = 1;
		else if(bType.getText().equals("SURVIVE")) objKill.type = 2;
		else objKill.type = 0;
		
		objKill.targetT = tTarget.getText();
		objKill.targetName = tTargetName.getText();
		// A non-numeric count keeps the old num. targetType is not written here because the toggle
		// sets it on the objective directly.
		try
		{
			objKill.num = Integer.valueOf(tNum.getText());
		}
		catch (Exception e)
		{
		}
	}
	
	@Override
	public boolean actionPerformed(MIButton button)
	{
		if(bType.actionPerformed(button))
		{
			// The cycle runs ENTITY, PLAYER, SURVIVE, then back to ENTITY; any other label is left
			// as it is.
			if(bType.getText().equals("ENTITY")) bType.setText("PLAYER");
			else if(bType.getText().equals("PLAYER")) bType.setText("SURVIVE");
			else if(bType.getText().equals("SURVIVE")) bType.setText("ENTITY");
			initType();
			return true;
		}
		else if(bFinish.actionPerformed(button)) return true;
		else if(pageEntitie.actionPerformed(button))
		{
			int select = pageEntitie.getSelect();
			// The bounds check ignores a selection that is negative or past the end of the entity
			// array.
			if (select >= 0 && select < objKill.entites.length)
				tTarget.setText(objKill.entites[select]);
			return true;
		}
		else if(bTarget.actionPerformed(button))
		{
			// This flips the flag on the objective at once rather than at save, so the change
			// stands even if save is never called.
			objKill.targetType = !objKill.targetType;
			initType();
			return true;
		}

		return false;
	}
	
	/**
	 * Only ENTITY uses targetType: true shows the entity list and the read-only target, while
	 * false shows the name field, and the toggle's text names whichever field is shown. A label
	 * outside the three modes leaves visibility untouched.
	 */
	public void initType()
	{
		if(bType.getText().equals("ENTITY"))
		{
			lTarget.setVisibleW(false);
			bTarget.setVisibleW(true);
			if(objKill.targetType)
			{
				bTarget.setText(MITranslate.translate("quest.guimod.target"));
			}
			else
			{
				bTarget.setText(MITranslate.translate("quest.gui.name"));
			}
			tTarget.setVisibleW(objKill.targetType);
			tTargetName.setVisibleW(!objKill.targetType);
			
			lSuccess.setText(MITranslate.translate("quest.guimod.success"));
			
			pageEntitie.setVisibleW(objKill.targetType);
		}
		else if(bType.getText().equals("PLAYER"))
		{
			// PLAYER replaces the toggle with a plain target label and always uses the name field.
			lTarget.setVisibleW(true);
			bTarget.setVisibleW(false);
			tTarget.setVisibleW(false);
			tTargetName.setVisibleW(true);
			
			lSuccess.setText(MITranslate.translate("quest.guimod.success"));
			
			pageEntitie.setVisibleW(false);
		}
		else if(bType.getText().equals("SURVIVE"))
		{
			lTarget.setVisibleW(false);
			bTarget.setVisibleW(false);
			tTarget.setVisibleW(false);
			tTargetName.setVisibleW(false);
			
			// SURVIVE hides every target widget and relabels the second text as the lose message.
			lSuccess.setText(MITranslate.translate("quest.guimod.lose"));
			
			pageEntitie.setVisibleW(false);
		}
	}
}
