package org.lantetra.quest.client.guinpcmod.mecha;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.quest.client.mecha.ActionInventory;

/**
 * Editor for ActionInventory that builds no widgets.
 */
@Deprecated
public class GUIActInventory extends MIGui
{
	public MILabel lName, lMessage, lAmount, lIdMat, lData, lMat, lDisplayName;
	public MITextField tName, tMessage, tAmount, tIdMat, tData, tMat, tDisplayName;
	public MIButton bPickup, bGive, bHand;
	public MIGroup group;

	public ActionInventory ai;

	public GUIActInventory(MIScreen scr, ActionInventory ai)
	{
		// Both arguments are ignored, and null is passed as the screen. The fields stay null.
		super(null);
	}

	@Override
	public void load()
	{
	}

	@Override
	public void save()
	{
	}

	@Override
	public boolean actionPerformed(MIButton b)
	{
		return false;
	}
}
