/*
 * Edits one ActionBuildBlock through a pane of three tabs: the first holds name, message, a
 * relative coordinate and the three sizes; the second holds the inside and extreme block ids and
 * data, the centering and behaviour checkboxes and the timer; the third holds the direction and
 * its three face buttons. Each tab's load copies values from the shared abb object into its
 * widgets, and save writes the widgets back into that same object. Button clicks go to the tab
 * pane first. The tabs are inner classes that reach abb through the enclosing instance.
 */
package org.lantetra.quest.client.guinpcmod.mecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MITabTech;
import org.lantetra.quest.client.mecha.ActionBuildBlock;
import org.lantetra.quest.client.mecha.MechaCoordRelative;
import org.lantetra.quest.client.mecha.MechaDirectionRelative;

public class GUIActBuildBlock extends MIGui
{
	/**
	 * Holds the three tabs that load adds; it is the only widget this gui registers directly.
	 */
	public MITabPaneButton tabpane = new MITabPaneButton(120, 95, 140);
	
	/**
	 * The action being edited, shared by all three tabs: their save methods assign its fields in
	 * place rather than building a new action.
	 */
	public ActionBuildBlock abb;
	
	public GUIActBuildBlock(MIScreen screen, ActionBuildBlock abb)
	{
		super(screen);
		
		this.abb = abb;
		
		addWidgets(tabpane);
	}
	
	@Override
	public void load()
	{
		// The tabs are built here rather than in the constructor; their constructors call newGui
		// on abb.coordR and abb.directR, so those must be set before load runs.
		tabpane.addTab(new GUITab1(screen, "1"));
		tabpane.addTab(new GUITab2(screen, "2"));
		tabpane.addTab(new GUITabDirect(screen, "direct."));
		tabpane.load();
	}
	
	@Override
	public void save()
	{
		tabpane.save();
	}
	
	@Override
	public boolean actionPerformed(MIButton button)
	{
		// Only the tab pane is offered the click; true tells the caller it was handled.
		if (tabpane.actionPerformed(button)) return true;
		
		return false;
	}
	
	/**
	 * First tab: name, message, the relative coordinate editor and the length, height and width
	 * fields.
	 */
	private class GUITab1 extends MITabTech
	{
		public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 0, 0);
		public MITextField tName = new MITextField("", 70, -5, 90, 20);
		
		public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 0, 25);
		public MITextField tMessage = new MITextField("", 70, 20, 200, 20);
		
		public MILabel lLength = new MILabel(MITranslate.translate("quest.gui.length")+" z", 85, 100);
		public MITextField tLength = new MITextField("", 145, 95, 30, 20);
		
		public MILabel lHeight = new MILabel(MITranslate.translate("quest.gui.height"), 185, 75);
		public MITextField tHeight = new MITextField("", 240, 70, 30, 20);
		
		public MILabel lWidth = new MILabel(MITranslate.translate("quest.gui.width")+" x", 185, 100);
		public MITextField tWidth = new MITextField("", 240, 95, 30, 20);
		
		public MechaCoordRelative.GUICoordRelative guiCoordRelative;
		
		public GUITab1(MIScreen screen, String txt)
		{
			super(screen, txt);
			
			tName.setMaxStringLength(15);
			tMessage.setMaxStringLength(100);
			
			// The coordinate sub-gui is built from abb.coordR, and the six size widgets are
			// registered with it through addShowWidget.
			guiCoordRelative = abb.coordR.newGui(screen);
			guiCoordRelative.addShowWidget(lLength);
			guiCoordRelative.addShowWidget(tLength);
			guiCoordRelative.addShowWidget(lHeight);
			guiCoordRelative.addShowWidget(tHeight);
			guiCoordRelative.addShowWidget(lWidth);
			guiCoordRelative.addShowWidget(tWidth);
			
			// The ground and radius controls are taken out of the coordinate sub-gui, so this tab
			// offers no way to edit them.
			guiCoordRelative.removeWidgets(guiCoordRelative.lGround);
			guiCoordRelative.removeWidgets(guiCoordRelative.bGround);
			guiCoordRelative.removeWidgets(guiCoordRelative.lRadius);
			guiCoordRelative.removeWidgets(guiCoordRelative.tRadius);
			
			// The coordinate sub-gui is added as a single widget between the message field and the
			// size fields.
			addWidgets(new MIWidget[]{lName, tName, lMessage, tMessage,
					guiCoordRelative,
					lLength, tLength, lHeight, tHeight, lWidth, tWidth});
		}
		
		@Override
		public void load()
		{
			// An id of 0 shows the default name "block" instead of abb.name; any other id shows
			// the stored name.
			if (abb.id == 0) tName.setText("block");
			else tName.setText(abb.name);
			
			tMessage.setText(abb.message);
			
			// The coordinate sub-gui fills its own widgets; the sizes below are shown through
			// their toString and read back through their save(String).
			guiCoordRelative.load();
			
			tLength.setText(abb.length.toString());
			tHeight.setText(abb.height.toString());
			tWidth.setText(abb.width.toString());
		}
		
		public void save()
		{
			// Name and message are plain text, so they are written back without any parsing or
			// fallback.
			abb.name = tName.getText();
			abb.message = tMessage.getText();
			
			guiCoordRelative.save();
			
			// Each size is saved on its own, so text that fails to parse in one of them leaves
			// the other two saved.
			try { abb.length.save(tLength.getText()); } catch (Exception e) {}
			try { abb.height.save(tHeight.getText()); } catch (Exception e) {}
			try { abb.width.save(tWidth.getText()); } catch (Exception e) {}
		}
		
		public boolean actionPerformed(MIButton button)
		{
			// Only the coordinate sub-gui reacts to clicks on this tab.
			if (guiCoordRelative.actionPerformed(button)) return true;
			
			return false;
		}
	}
	
	/**
	 * Second tab: block ids and data for the inside and the extreme, the three center flags, the
	 * opening, inversely, local and only-air flags, and the timer.
	 */
	private class GUITab2 extends MITabTech
	{
		public MILabel lId = new MILabel("id", 80, -25);
		public MILabel lData = new MILabel("data", 120, -25);
		
		public MILabel lInside = new MILabel(MITranslate.translate("quest.mecha.inside"), 0, 0);
		/**
		 * These start texts are replaced by load, which sets every text field of this tab from
		 * abb.
		 */
		public MITextField tInside = new MITextField("0", 70, -5, 40, 20);
		public MITextField tInsideData = new MITextField("", 120, -5, 30, 20);
		public MITextField tInsideMat = new MITextField("", 160, -5, 130, 20);
		
		public MILabel lExtrem = new MILabel(MITranslate.translate("quest.mecha.extrem"), 0, 25);
		public MITextField tExtrem = new MITextField("0", 70, 20, 40, 20);
		public MITextField tExtremData = new MITextField("0", 120, 20, 30, 20);
		public MITextField tExtremMat = new MITextField("", 160, 20, 130, 20);
		
		public MILabel lCenter = new MILabel("Center :", 0, 50);
		public MILabel lWidth = new MILabel(MITranslate.translate("quest.gui.width"), 50, 50);
		public MICheckBox bWidth = new MICheckBoxTech(100, 45);
		public MILabel lHeight = new MILabel(MITranslate.translate("quest.gui.height"), 130, 50);
		public MICheckBox bHeight = new MICheckBoxTech(180, 45);
		public MILabel lLength = new MILabel(MITranslate.translate("quest.gui.length"), 210, 50);
		public MICheckBox bLength = new MICheckBoxTech(260, 45);
		
		public MILabel lOpening = new MILabel(MITranslate.translate("quest.mecha.opening"), 0, 75);
		public MICheckBox bOpening = new MICheckBoxTech(60, 70);
		
		public MILabel lInversely = new MILabel(MITranslate.translate("quest.mecha.inversely"), 100, 70);
		public MILabel lInverselyInfo = new MILabel("width - length", 90, 80);
		public MICheckBox bInversely = new MICheckBoxTech(160, 70);
		
		public MILabel lLocal = new MILabel(MITranslate.translate("quest.mecha.local"), 0, 100);
		public MICheckBox bLocal = new MICheckBoxTech(60, 95);
		
		public MILabel lTimer = new MILabel("Timer (sec)", 100, 100);
		public MILabel lTimer2 = new MILabel("before replace by air", 195, 100);
		public MITextField tTimer = new MITextField("", 160, 95, 30, 20);
		
		public MILabel lAir = new MILabel("Only on air blocks", 190, 75);
		public MICheckBox bAir = new MICheckBoxTech(280, 70);
		
		public GUITab2(MIScreen screen, String txt)
		{
			super(screen, txt);
			
			// The two material fields only display abb.insideMat and abb.extremMat; save never
			// reads them back.
			tInsideMat.setEnabledW(false);
			tExtremMat.setEnabledW(false);
			
			lTimer2.setEnabledW(false);
			lInverselyInfo.setEnabledW(false);
			
			addWidgets(new MIWidget[]{lId, lData, lInside, tInside, tInsideData, tInsideMat,
					lExtrem, tExtremData, tExtrem, tExtremMat,
					lCenter, lWidth, bWidth, lHeight, bHeight, lLength, bLength,
					lOpening, bOpening, lInversely, lInverselyInfo, bInversely, lLocal, bLocal,
					lTimer, tTimer, lTimer2, lAir, bAir});
		}
		
		@Override
		public void load()
		{
			// Concatenating with "" turns the numeric ids and data values into text for the
			// fields.
			tInside.setText(""+abb.inside);
			tInsideData.setText(""+abb.insideData);
			tInsideMat.setText(abb.insideMat);
			
			tExtrem.setText(""+abb.extrem);
			tExtremData.setText(""+abb.extremData);
			tExtremMat.setText(abb.extremMat);
			
			bWidth.check(abb.centerWidth);
			bHeight.check(abb.centerHeight);
			bLength.check(abb.centerLength);
			
			bOpening.check(abb.opening);
			bInversely.check(abb.inversely);
			bLocal.check(abb.local);
			
			tTimer.setText(abb.timer.toString());
			bAir.check(abb.onlyAir);
			
			// The three inversely widgets are disabled only when directR is not "no" and is yaw
			// relative; in any other case load leaves their enabled state as it is.
			if (!abb.directR.isNo() && abb.directR.isYawRelative())
			{
				lInversely.setEnabledW(false);
				lInverselyInfo.setEnabledW(false);
				bInversely.setEnabledW(false);
			}
		}
		
		public void save()
		{
			// Each numeric field is saved on its own, so a bad entry skips no other field.
			// Byte.valueOf accepts only -128 to 127, so a data value of "200" is such an entry.
			// The checkbox states below are always saved.
			try { abb.inside = Integer.valueOf(tInside.getText()); } catch (Exception e) {}
			try { abb.insideData = Byte.valueOf(tInsideData.getText()); } catch (Exception e) {}
			
			try { abb.extrem = Integer.valueOf(tExtrem.getText()); } catch (Exception e) {}
			try { abb.extremData = Byte.valueOf(tExtremData.getText()); } catch (Exception e) {}
			
			try { abb.timer.save(tTimer.getText()); } catch (Exception e) {}
			
			// The flags are set directly from the checkbox states, with no parsing that could
			// fail.
			abb.opening = bOpening.isCheck();
			abb.inversely = bInversely.isCheck();
			abb.local = bLocal.isCheck();
			abb.onlyAir = bAir.isCheck();
			
			abb.centerWidth = bWidth.isCheck();
			abb.centerHeight = bHeight.isCheck();
			abb.centerLength = bLength.isCheck();
		}
		
		public boolean actionPerformed(MIButton button)
		{
			// Each checkbox is offered the click in turn; the first that handles it ends the
			// search with true.
			if (bOpening.actionPerformed(button)) return true;
			if (bInversely.actionPerformed(button)) return true;
			if (bLocal.actionPerformed(button)) return true;
			if (bAir.actionPerformed(button)) return true;
			
			if (bWidth.actionPerformed(button)) return true;
			if (bHeight.actionPerformed(button)) return true;
			if (bLength.actionPerformed(button)) return true;
			
			return false;
		}
	}
	
	/**
	 * Third tab: the relative direction editor plus three buttons that flip the cardinal faces.
	 */
	private class GUITabDirect extends MITabTech
	{
		/**
		 * The label texts stand as they are: bFacex shows north or south, bFacey up or down, and
		 * bFacez east or west, as load sets them.
		 */
		public MILabel lFacex = new MILabel("face z", 0, -25);
		public MIButton bFacex = new MIButtonTech("", 40, -30, 55, 20);
		public MILabel lFacey = new MILabel("face y", 105, -25);
		public MIButton bFacey = new MIButtonTech("", 145, -30, 55, 20);
		public MILabel lFacez = new MILabel("face x", 210, -25);
		public MIButton bFacez = new MIButtonTech("", 250, -30, 55, 20);
		
		private MechaDirectionRelative.GUIDirectionRelative guiDirectR;
		
		public GUITabDirect(MIScreen screen, String txt)
		{
			super(screen, txt);
			
			// The direction sub-gui is built from abb.directR and its selections are written back
			// by save.
			guiDirectR = abb.directR.newGui(screen);
			
			addWidgets(new MIWidget[]{guiDirectR, lFacex, bFacex, lFacey, bFacey, lFacez, bFacez});
		}
		
		@Override
		public void load()
		{
			// Each face button shows the matching cardinal value read from abb.directR.
			bFacex.setText(abb.directR.getCardinalNorthSouth());
			bFacey.setText(abb.directR.getCardinalUpDown());
			bFacez.setText(abb.directR.getCardinalEastWest());
			
			guiDirectR.load();
			// The face widgets are enabled when the group selection is 0 or yaw relative is
			// unchecked; they are disabled only for a non-zero selection with yaw relative
			// checked. The same test runs again after each click on the direction sub-gui.
			onNotRelative(guiDirectR.group.getSelected() == 0 || guiDirectR.bYawRelative.isCheck() == false);
		}
		
		public void save()
		{
			// Only the direction sub-gui is saved here, because each face button passes its value
			// to it at click time.
			guiDirectR.save();
		}
		
		public boolean actionPerformed(MIButton button)
		{
			// A click flips the text, "NORTH" to "SOUTH" and back; any other text is left
			// unchanged and still passed on.
			if (bFacex.actionPerformed(button))
			{
				if (bFacex.getText().equals("NORTH")) bFacex.setText("SOUTH");
				else if (bFacex.getText().equals("SOUTH")) bFacex.setText("NORTH");
				
				// The direction sub-gui receives the new value on each click, not in save.
				guiDirectR.setCardinalNorthSouth(bFacex.getText());
				
				return true;
			}
			
			if (bFacey.actionPerformed(button))
			{
				if (bFacey.getText().equals("UP")) bFacey.setText("DOWN");
				else if (bFacey.getText().equals("DOWN")) bFacey.setText("UP");
				
				guiDirectR.setCardinalUpDown(bFacey.getText());
				
				return true;
			}
			
			if (bFacez.actionPerformed(button))
			{
				if (bFacez.getText().equals("WEST")) bFacez.setText("EAST");
				else if (bFacez.getText().equals("EAST")) bFacez.setText("WEST");
				
				guiDirectR.setCardinalEastWest(bFacez.getText());
				
				return true;
			}
			
			// Face buttons are checked before the sub-gui; once it handles a click its group or
			// yaw checkbox may have changed, so the face widgets' enabled state is recomputed.
			if (guiDirectR.actionPerformed(button))
			{
				onNotRelative(guiDirectR.group.getSelected() == 0 || guiDirectR.bYawRelative.isCheck() == false);
				return true;
			}
			
			return false;
		}
		
		/**
		 * A true argument enables all six face labels and buttons and false disables them.
		 */
		private void onNotRelative(boolean b)
		{
			lFacex.setEnabledW(b);
			bFacex.setEnabledW(b);
			lFacey.setEnabledW(b);
			bFacey.setEnabledW(b);
			lFacez.setEnabledW(b);
			bFacez.setEnabledW(b);
		}
	}
}
