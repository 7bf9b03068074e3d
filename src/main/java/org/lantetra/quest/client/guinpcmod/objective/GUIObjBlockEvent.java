/*
 * Edits an objective tied to a block event at a world position, with event type, material id and
 * data, amount, and a cancelled flag. load renders each number as text and maps type 0, 1 or 2 to
 * the labels BREAK, PLACE or INTERACT. save parses the numbers and the label back. Between load
 * and save, the type lives only as the button's label. actionPerformed cycles that label, fills
 * the world and coordinates from the player, or passes the click on to the two checkboxes.
 */
package org.lantetra.quest.client.guinpcmod.objective;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.quest.client.ObjectiveBlockEvent;

import unnamed.Minecraft;

public class GUIObjBlockEvent extends MIGui
{
	/**
	 * The objective being edited; load reads from it and save writes into it.
	 */
	ObjectiveBlockEvent	objBE;
	
	public MICheckBox	bFinish;
	public MITextField	tDescriptive;
	public MITextField	tSuccess;
	public MITextField	tWorld;
	public MITextField	tX;
	public MITextField	tY;
	public MITextField	tZ;
	public MIButton		bType;
	public MIButton		bHere;
	public MITextField	tIdMat;
	public MITextField	tData;
	public MITextField	tMat;
	public MICheckBox	bCancelled;
	public MITextField	tAmount;
	
	public GUIObjBlockEvent(MIScreen screen, ObjectiveBlockEvent objBE)
	{
		super(screen);
		this.objBE = objBE;
		
		MILabel lFinish = new MILabel(MITranslate.translate("quest.guimod.finishquest"), 124, 70);
		bFinish = new MICheckBoxTech(200, 65);
		
		MILabel lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"),124, 95);
		tDescriptive = new MITextField("", 190, 90, 201, 20);
		tDescriptive.setMaxStringLength(100);
		
		MILabel lSuccess = new MILabel(MITranslate.translate("quest.guimod.success"),124, 120);
		tSuccess = new MITextField("", 190, 115, 201, 20);
		tSuccess.setMaxStringLength(100);
		
		MILabel lWorld = new MILabel("World :", 239, 145);
		tWorld = new MITextField("", 277, 140, 52, 20);
		
		MILabel lX = new MILabel("X :", 350, 145);
		tX = new MITextField("", 370, 140, 44, 20);
		
		MILabel lY = new MILabel("Y :", 350, 170);
		tY = new MITextField("", 370, 165, 44, 20);
		
		MILabel lZ = new MILabel("Z :", 350, 195);
		tZ = new MITextField("", 370, 190, 44, 20);
		
		MILabel lType = new MILabel("Event", 126, 145);
		bType = new MIButtonTech("BREAK", 169, 140, 60, 20);
		
		// Here fills the world and X, Y, Z from the client player; see actionPerformed.
		bHere = new MIButtonTech(MITranslate.translate("quest.guimod.here"), 325, 165, 20, 20);
		
		MILabel lIdMat = new MILabel("id Material :", 129, 170);
		tIdMat = new MITextField("", 185, 165, 42, 20);
		
		MILabel lDataMat = new MILabel("data Mat. :", 235, 170);
		tData = new MITextField("", 290, 165, 25, 20);
		
		MILabel lMat = new MILabel("Material :", 126, 195);
		tMat = new MITextField("", 185, 190, 84, 20);
		// The material name is shown read-only, and save never writes nameMat back, so the field
		// only reflects what the objective already held.
		tMat.setEnabledW(false);
		
		MILabel lCancelled = new MILabel(MITranslate.translate("quest.guimod.cancelled"), 275, 195);
		bCancelled = new MICheckBoxTech(325, 190);
		
		MILabel lAmount = new MILabel(MITranslate.translate("quest.guimod.amount"), 126, 220);
		tAmount = new MITextField("", 185, 215, 50, 20);
		
		addWidgets(lFinish, bFinish, lDescriptive, tDescriptive, lSuccess, tSuccess, lWorld, tWorld, lX, tX,
							lY, tY, lZ, tZ, lType, bType, bHere, lIdMat, tIdMat, lDataMat, tData, lMat, tMat,
							lCancelled, bCancelled, lAmount, tAmount);
	}
	
	
	@Override
	public void load()
	{
		bFinish.check(objBE.finishQuest);
		tDescriptive.setText(objBE.descriptive);
		tSuccess.setText(objBE.success);
		tWorld.setText(objBE.world);
		tX.setText("" + objBE.x);
		tY.setText("" + objBE.y);
		tZ.setText("" + objBE.z);
		// A type outside 0 to 2 shows as BREAK, so saving without touching the button rewrites it.
		// For example, type 5 loads as BREAK and saves back as 0.
		if(objBE.type == 0) bType.setText("BREAK");
		else if(objBE.type == 1) bType.setText("PLACE");
		else if(objBE.type == 2) bType.setText("INTERACT");
		else bType.setText("BREAK");
		// Numbers become text by string concatenation, so a data byte of -1 shows as "-1" and save
		// parses it back to -1.
		tIdMat.setText("" + objBE.idMat);
		tData.setText("" + objBE.data);
		tMat.setText(objBE.nameMat);
		bCancelled.check(objBE.cancelled);
		tAmount.setText("" + objBE.amount);
	}
	
	@Override
	public void save()
	{
		objBE.finishQuest = bFinish.isCheck();
		objBE.descriptive = tDescriptive.getText();
		objBE.success = tSuccess.getText();
		
		objBE.world = tWorld.getText();
		// Each number is parsed on its own, so a bad field keeps only its own old value. If tY
		// holds "abc", y keeps its old value and every other field is saved. Byte.valueOf
		// accepts only -128 to 127, so a data value of "200" leaves data unchanged.
		try { objBE.x = Integer.valueOf(tX.getText()); } catch(Exception e){}
		try { objBE.y = Integer.valueOf(tY.getText()); } catch(Exception e){}
		try { objBE.z = Integer.valueOf(tZ.getText()); } catch(Exception e){}
		// The label is mapped back to a number, and the final else turns any other label into 0.
		if(bType.getText().equals("BREAK")) objBE.type = 0;
		else if(bType.getText().equals("PLACE")) objBE.type = 1;
		else if(bType.getText().equals("INTERACT")) objBE.type = 2;
		else objBE.type = 0;
		try { objBE.idMat = Integer.valueOf(tIdMat.getText()); } catch(Exception e){}
		try { objBE.data = Byte.valueOf(tData.getText()); } catch(Exception e){}
		try { objBE.amount = Integer.valueOf(tAmount.getText()); } catch(Exception e){}
		
		// Cancelled is saved whatever the numbers hold. World, descriptive and success are also
		// written before any parsing.
		objBE.cancelled = bCancelled.isCheck();
	}
	
	@Override
	public boolean actionPerformed(MIButton button)
	{
		if(bType.actionPerformed(button))
		{
			// Each press steps BREAK, PLACE, INTERACT, then back to BREAK.
			if(bType.getText().equals("BREAK")) bType.setText("PLACE");
			else if(bType.getText().equals("PLACE")) bType.setText("INTERACT");
			else bType.setText("BREAK");
			return true;
		}
		else if(bHere.actionPerformed(button))
		{
			// The player's world and block: the cast truncates toward zero, as the other Here buttons do.
			Minecraft mc = Minecraft.getMinecraft();
			// This overwrites whatever world and coordinates were typed; nothing reaches the
			// objective until save runs.
			tWorld.setText(mc.theWorld.getWorldInfo().getWorldName());
			tX.setText("" + (int)mc.thePlayer.posX);
			tY.setText("" + (int)mc.thePlayer.posY);
			tZ.setText("" + (int)mc.thePlayer.posZ);
			return true;
		}
		// false means none of this panel's four buttons took the click; the || stops at the first
		// checkbox that handles it.
		return bFinish.actionPerformed(button) || bCancelled.actionPerformed(button);
	}
}
