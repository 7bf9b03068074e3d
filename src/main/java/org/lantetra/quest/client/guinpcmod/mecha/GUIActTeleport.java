/*
 * Edits one ActionTeleport: its name and message, its relative coordinates and a direction. The
 * coordinates are handled by a nested GUICoordRelative created from the action's coordR. load and
 * save call into that nested editor next to the plain fields. The direction is a button whose text
 * cycles on each click and is stored as the action's yawName.
 */
package org.lantetra.quest.client.guinpcmod.mecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.quest.client.mecha.ActionTeleport;
import org.lantetra.quest.client.mecha.MechaCoordRelative;

public class GUIActTeleport extends MIGui
{
	public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
	public MITextField tName = new MITextField("", 190, 90, 90, 20);
	public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
	public MITextField tMessage = new MITextField("", 190, 115, 200, 20);
		
	/**
	 * A nested coordinate editor bound to atp.coordR; it is added as a single widget and gets its
	 * own load, save and clicks.
	 */
	public MechaCoordRelative.GUICoordRelative guiCoordRelative;
	
	public MILabel lDirection = new MILabel("Direction", 120, 220);
	public MIButtonTech bDirection = new MIButtonTech("NO", 190, 215, 60, 20);
	
	public ActionTeleport atp;
	
	public GUIActTeleport(MIScreen gws, ActionTeleport atp) 
	{
		super(gws);
		
		this.atp = atp;
		this.tName.setMaxStringLength(15);
		this.tMessage.setMaxStringLength(100);
		
		// The nested editor is built from the action's coordR at construction, so it stays bound
		// to that object for the life of this form.
		this.guiCoordRelative = atp.coordR.newGui(gws);
		this.guiCoordRelative.initNoTab();
		
		this.addWidgets(
			this.lName, this.tName,
			this.lMessage, this.tMessage,
			this.guiCoordRelative,
			this.lDirection, this.bDirection
		);
	}	
	
	@Override
	public void load()
	{
		// Unlike the other forms, this one sets no default name for an unsaved action.
		this.tName.setText(this.atp.name);
		this.tMessage.setText(this.atp.message);
		
		this.guiCoordRelative.load();
		
		// The direction text is copied as it is, and save stores the button text back unchanged.
		this.bDirection.setText(this.atp.yawName);
	}
	
	@Override
	public void save()
	{
		this.atp.name = this.tName.getText();
		this.atp.message = this.tMessage.getText();

		this.guiCoordRelative.save();
		
		this.atp.yawName = this.bDirection.getText();
	}

	@Override
	public boolean actionPerformed(MIButton button) 
	{
		// The coordinate editor gets each click first, and a click it consumes never reaches the
		// direction button.
		if(this.guiCoordRelative.actionPerformed(button))return true;
		
		if(this.bDirection.actionPerformed(button))
		{
			// Each click moves to the next direction: SOUTH, NORTH, EAST, WEST, NO, then back to
			// SOUTH. Any other text is left as it is, but the click is still consumed.
			if(this.bDirection.getText().equals("SOUTH"))
			{
				this.bDirection.setText("NORTH");
			}
			else if(this.bDirection.getText().equals("NORTH"))
			{
				this.bDirection.setText("EAST");
			}			
			else if(this.bDirection.getText().equals("EAST"))
			{
				this.bDirection.setText("WEST");
			}
			else if(this.bDirection.getText().equals("WEST"))
			{
				this.bDirection.setText("NO");
			}
			else if(this.bDirection.getText().equals("NO"))
			{
				this.bDirection.setText("SOUTH");
			}

			return true;
		}		
		
		return false;
	}
}
