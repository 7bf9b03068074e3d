/*
 * Edits a location objective in place. The constructor lays out labels, text fields, two check
 * boxes and a Here button at fixed coordinates and registers them. load copies the objective into
 * the widgets, and save copies the widgets back into the same object. actionPerformed fills the
 * world and coordinate fields from the player and passes other clicks to the check boxes. The
 * success field's label reads as a lose or success text, depending on the stay-inside flag at load
 * time.
 */
package org.lantetra.quest.client.guinpcmod.objective;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.quest.client.ObjectiveLocation;

import unnamed.Minecraft;

public class GUIObjLocation extends MIGui
{
	public MICheckBox bFinish;

	public MITextField tDescriptive;
	public MITextField tSuccess;

	public MITextField tWorld;
	public MITextField tX;
	public MITextField tY;
	public MITextField tZ;
	public MITextField tRadius;
	public MIButton bHere;

	public MITextField tTime;
	public MICheckBox bStay;
	public MILabel lSuccess;

	/**
	 * The objective being edited; save writes straight into this object, so the caller sees the
	 * edits without a return value.
	 */
	ObjectiveLocation objLoc;

	public GUIObjLocation(MIScreen currentscreen, ObjectiveLocation objLoc)
	{
		super(currentscreen);
		this.objLoc = objLoc;

		MILabel lFinish = new MILabel(MITranslate.translate("quest.guimod.finishquest"), 124, 70);
		this.bFinish = new MICheckBoxTech(200, 65);

		MILabel lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 124, 94);
		this.tDescriptive = new MITextField("", 190, 89, 201, 20);
		this.tDescriptive.setMaxStringLength(100);

		// The text stays empty here because load sets it from the stored stay-inside flag.
		this.lSuccess = new MILabel("", 124, 122);
		this.tSuccess = new MITextField("", 190, 117, 201, 20);
		tSuccess.setMaxStringLength(100);

		MILabel lWorld = new MILabel("World :", 124, 147);
		this.tWorld = new MITextField("", 190, 142, 132, 20);

		MILabel lX = new MILabel("X :", 124, 171);
		this.tX = new MITextField("", 144, 166, 50, 20);

		MILabel lY = new MILabel("Y :", 124, 192);
		this.tY = new MITextField("", 144, 189, 50, 20);

		MILabel lZ = new MILabel("Z :", 215, 171);
		this.tZ = new MITextField("", 244, 166, 50, 20);

		MILabel lRadius = new MILabel(MITranslate.translate("quest.guimod.radius"), 204, 194);
		this.tRadius = new MITextField("", 244, 189, 50, 20);

		MILabel lTime = new MILabel(MITranslate.translate("quest.guimod.time"), 304, 171);
		this.tTime = new MITextField("", 374, 166, 50, 20);

		MILabel lStay = new MILabel(MITranslate.translate("quest.guimod.stayinside"), 320, 194);
		this.bStay = new MICheckBoxTech(374, 189);

		this.bHere = new MIButtonTech(MITranslate.translate("quest.guimod.here"), 342, 142, 20, 20);

		this.addWidgets(new MIWidget[] { lFinish, bFinish, lDescriptive, tDescriptive, this.lSuccess, this.tSuccess,
				lWorld, tWorld, lX, tX, lY, tY, lZ, tZ, lRadius, tRadius, bHere, lTime, tTime, lStay, bStay });

	}

	@Override
	public void load()
	{
		this.bFinish.check(this.objLoc.finishQuest);

		this.tDescriptive.setText(this.objLoc.descriptive);

		this.tSuccess.setText(this.objLoc.success);

		this.tWorld.setText(this.objLoc.world);
		this.tX.setText(this.objLoc.x + "");
		this.tY.setText(this.objLoc.y + "");
		this.tZ.setText(this.objLoc.z + "");
		this.tRadius.setText(this.objLoc.radius + "");
		this.tTime.setText(this.objLoc.time + "");
		this.bStay.check(this.objLoc.stayinside);

		// The label follows the stored flag only when load runs; ticking bStay later does not
		// relabel it, since actionPerformed never touches lSuccess.
		if (this.bStay.isCheck())
		{
			lSuccess.setText(MITranslate.translate("quest.guimod.lose"));
		}
		else
		{
			lSuccess.setText(MITranslate.translate("quest.guimod.success"));
		}

	}

	@Override
	public void save()
	{
		// Text fields are stored as typed, with no checks, so an empty description is saved as an
		// empty string.
		this.objLoc.finishQuest = this.bFinish.isCheck();

		this.objLoc.descriptive = this.tDescriptive.getText();
		this.objLoc.success = this.tSuccess.getText();
		this.objLoc.world = this.tWorld.getText();

		// Each field is assigned on its own, so an unparsable value keeps only its own old value.
		// For example, X "12" and Y "abc" store x=12, z, radius, time and stayinside, while y keeps
		// its old value.
		try { this.objLoc.x = Integer.valueOf(this.tX.getText()); } catch (Exception e) {}
		try { this.objLoc.y = Integer.valueOf(this.tY.getText()); } catch (Exception e) {}
		try { this.objLoc.z = Integer.valueOf(this.tZ.getText()); } catch (Exception e) {}
		try { this.objLoc.radius = Integer.valueOf(this.tRadius.getText()); } catch (Exception e) {}
		try { this.objLoc.time = Integer.valueOf(this.tTime.getText()); } catch (Exception e) {}
		this.objLoc.stayinside = this.bStay.isCheck();

	}

	@Override
	public boolean actionPerformed(MIButton button)
	{
		// Here changes only the text fields; the objective keeps its old location until save runs,
		// and radius and time are left alone.
		if (this.bHere.actionPerformed(button))
		{
			// The player's world and block: the cast truncates toward zero, as the other Here buttons do.
			Minecraft mc = Minecraft.getMinecraft();
			this.tWorld.setText(mc.theWorld.getWorldInfo().getWorldName());
			this.tX.setText("" + (int)mc.thePlayer.posX);
			this.tY.setText("" + (int)mc.thePlayer.posY);
			this.tZ.setText("" + (int)mc.thePlayer.posZ);
			return true;
		}
		// The || stops at the first box that claims the button, so bStay is not asked once bFinish
		// has handled it.
		return this.bFinish.actionPerformed(button) || this.bStay.actionPerformed(button);
	}

}
