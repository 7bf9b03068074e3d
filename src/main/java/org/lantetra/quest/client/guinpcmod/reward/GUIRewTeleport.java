/*
 * Edits one teleport reward. load copies the reward's description, world, integer coordinates and
 * direction name into the form, and save writes the field texts back into the same RewardTeleport
 * object it was given. Between the two calls, actionPerformed lets the parent handle a button
 * first. It then fills the coordinates from the local player's position or steps the direction
 * label. Nothing reaches the reward until save runs.
 */
package org.lantetra.quest.client.guinpcmod.reward;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.quest.client.RewardTeleport;

import unnamed.Minecraft;

public class GUIRewTeleport extends MIGui
{
	public MITextField tDescriptive;
	public MITextField tWorld;
	public MITextField tX;
	public MITextField tY;
	public MITextField tZ;
	public MIButton bHere;
	public MIButton bDirection;
	
	public RewardTeleport rewTp;

	public GUIRewTeleport(MIScreen screen, RewardTeleport rewTp)
	{
		super(screen);
		this.rewTp = rewTp;
		
		MILabel lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 124, 94);
		tDescriptive = new MITextField("", 190, 89, 201, 20);
		// Caps the description at 100 characters.
		tDescriptive.setMaxStringLength(100);
		
		MILabel lWorld = new MILabel("World :", 140, 145);
		tWorld = new MITextField("", 190, 140, 132, 20);
		
		MILabel lX = new MILabel("X :", 160, 170);
		tX = new MITextField("", 190, 165, 50, 20);
		MILabel lY = new MILabel("Y :", 160, 195);
		tY = new MITextField("", 190, 190, 50, 20);
		MILabel lZ = new MILabel("Z :", 280, 170);
		tZ = new MITextField("", 300, 165, 50, 20);
		
		bHere = new MIButtonTech(MITranslate.translate("quest.guimod.here"), 342, 140, 20, 20);
		
		MILabel lDirection = new MILabel("Direction", 124, 220);
		bDirection = new MIButtonTech("NO", 190, 215, 60, 20);
		
		// Only the widgets passed here are drawn and receive input. Z sits to the right of X, and
		// Y sits below X.
		addWidgets(new MIWidget[]{lDescriptive, tDescriptive, lWorld, tWorld, lX, tX, lY, tY, lZ, tZ, bHere, lDirection, bDirection});
	}
	
	@Override
	public void load()
	{
		this.tDescriptive.setText(rewTp.descriptive);
		this.tWorld.setText(rewTp.world);
		
		// Coordinates are shown as decimal text, so a saved x of -12 appears as "-12" and parses
		// back unchanged.
		this.tX.setText(rewTp.x+"");
		this.tY.setText(rewTp.y+"");
		this.tZ.setText(rewTp.z+"");
		this.bDirection.setText(rewTp.yawName);
	}
	
	@Override
	public void save()
	{
		rewTp.descriptive = this.tDescriptive.getText();
		rewTp.world = this.tWorld.getText();
		
		// Each coordinate is parsed on its own, and one that is not an integer keeps its old
		// value; for example, X "5", Y "a" and Z "7" set x to 5 and z to 7 and leave y unchanged.
		try { rewTp.x = Integer.valueOf(tX.getText()); } catch(Exception e) {}
		try { rewTp.y = Integer.valueOf(tY.getText()); } catch(Exception e) {}
		try { rewTp.z = Integer.valueOf(tZ.getText()); } catch(Exception e) {}
		
		// The direction is stored as the button's label text: one of the names cycled in
		// actionPerformed, or whatever name load put there.
		rewTp.yawName = this.bDirection.getText();
	}
	
	@Override
	public boolean actionPerformed(MIButton button)
	{
		// A true result from the parent means it consumed the click, so the method returns true
		// without testing this panel's buttons.
		if (!super.actionPerformed(button))
		{
			if (bHere.actionPerformed(button))
			{
				// Fills the three coordinate fields with the whole part of the local player's
				// position, which save reads back.
				tX.setText((int)Minecraft.getMinecraft().thePlayer.posX+"");
				this.tY.setText((int)Minecraft.getMinecraft().thePlayer.posY+"");
				this.tZ.setText((int)Minecraft.getMinecraft().thePlayer.posZ+"");
				return true;
			}
			else if(bDirection.actionPerformed(button))
			{
				// Each click steps SOUTH, NORTH, EAST, WEST, NO and back to SOUTH.
				if(bDirection.getText().equals("SOUTH")) bDirection.setText("NORTH");
				else if(bDirection.getText().equals("NORTH")) bDirection.setText("EAST");
				else if(bDirection.getText().equals("EAST")) bDirection.setText("WEST");
				else if(bDirection.getText().equals("WEST")) bDirection.setText("NO");
				else if(bDirection.getText().equals("NO")) bDirection.setText("SOUTH");
				// A label that is not one of the five names matches no test and stays as it is,
				// yet the click still counts as handled.
				return true;
			}
		}
		else
		{
			return true;
		}
		// Reached only when neither the parent nor either of this panel's buttons took the click.
		return false;
	}
}
