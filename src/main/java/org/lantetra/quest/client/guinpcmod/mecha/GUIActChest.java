/*
 * Edits an ActionChest through a two-tab pane. The first tab covers the name, the message, the
 * relative coordinates, the delete and explosion flags and the container type. The second tab
 * covers the list of item stacks and the item count. The outer load, save and actionPerformed only
 * forward to the pane. Tab 1 and the count field write to ac only in save, but tab 2's Add, Delete
 * and Save buttons change ac.invItems, ac.mats and ac.currentTotalRate at click time. ac.mats
 * holds one label per stack in ac.invItems at the same index, and the page list selection indexes
 * both lists.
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
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.manager.client.apigui.tech.MITabTech;
import org.lantetra.quest.client.mecha.ActionChest;
import org.lantetra.quest.client.mecha.MechaCoordRelative;

public class GUIActChest extends MIGui
{
	public MITabPaneButton tab = new MITabPaneButton(120, 95, 140);
	public ActionChest ac;

	public GUIActChest(MIScreen scr, ActionChest ac)
	{
		super(scr);
		this.ac = ac;
		addWidgets(tab);
	}

	@Override
	public void load()
	{
		// The tabs are added before tab.load() so that both exist when the pane loads.
		tab.addTab(new GUITab1(screen, "1"));
		tab.addTab(new GUITab2(screen, "2"));
		tab.load();
	}

	@Override
	public void save()
	{
		tab.save();
	}

	@Override
	public boolean actionPerformed(MIButton b)
	{
		// Returns true only when the pane consumed the click, so the caller can try other handlers
		// otherwise.
		if(tab.actionPerformed(b))
			return true;
		return false;
	}

	private class GUITab1 extends MITabTech
	{
		public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 0, 0);
		public MITextField tName = new MITextField("", 70, -5, 90, 20);
		public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 0, 25);
		public MITextField tMessage = new MITextField("", 70, 20, 200, 20);
		/**
		 * Built from ac.coordR in the constructor, so the coordinate editor is tied to this
		 * action's own relative coordinate object.
		 */
		public MechaCoordRelative.GUICoordRelative guiCoordRelative;
		public MILabel lDelete = new MILabel(MITranslate.translate("quest.gui.delete"), 180, 125);
		public MICheckBox bDelete = new MICheckBoxTech(260, 120);

		public MILabel lExplo = new MILabel("Protect explo.", 180, 100);
		public MICheckBox bExplo = new MICheckBoxTech(260, 95);

		public MIGroupBox bChest = new MIGroupBoxTech("CHEST", 161, -5, 50, 20);
		public MIGroupBox bDispenser = new MIGroupBoxTech("DISPENSER", 211, -5, 50, 20);
		public MIGroupBox bDropper = new MIGroupBoxTech("DROPPER", 261, -5, 50, 20);
		public MIGroup group = new MIGroup();

		public GUITab1(MIScreen scr, String text)
		{
			super(scr, text);
			tName.setMaxStringLength(15);
			tMessage.setMaxStringLength(100);
			// Grouping the three boxes makes the container type a single choice.
			group.add(new MIWidget[] {bChest, bDispenser, bDropper});
			guiCoordRelative = ac.coordR.newGui(scr);
			guiCoordRelative.addShowWidget(lDelete);
			guiCoordRelative.addShowWidget(bDelete);
			guiCoordRelative.addShowWidget(lExplo);
			guiCoordRelative.addShowWidget(bExplo);
			addWidgets(new MIWidget[] {lName, tName, lMessage, tMessage, guiCoordRelative, lDelete, bDelete, lExplo, bExplo,
					bChest, bDispenser, bDropper});
		}

		@Override
		public void load()
		{
			tName.setText(ac.name);
			tMessage.setText(ac.message);
			guiCoordRelative.load();
			bDelete.check(ac.delete);
			bExplo.check(ac.protectExplo);
			// typeCon 0, 1 and 2 map to chest, dispenser and dropper. Any other value leaves all
			// three boxes unchecked.
			bChest.check(ac.typeCon == 0);
			bDispenser.check(ac.typeCon == 1);
			bDropper.check(ac.typeCon == 2);
		}

		public void save()
		{
			ac.name = tName.getText();
			ac.message = tMessage.getText();
			guiCoordRelative.save();
			ac.delete = bDelete.isCheck();
			ac.protectExplo = bExplo.isCheck();
			// If no box is checked, typeCon keeps its previous value. Chest is tested first, so it
			// wins if several are checked.
			if(bChest.isCheck())
				ac.typeCon = 0;
			else if(bDispenser.isCheck())
				ac.typeCon = 1;
			else if(bDropper.isCheck())
				ac.typeCon = 2;
		}

		public boolean actionPerformed(MIButton b)
		{
			// The first handler that consumes the click ends the dispatch, with the coordinate
			// editor asked before the checkboxes and the type group.
			if(guiCoordRelative.actionPerformed(b))
				return true;
			if(bDelete.actionPerformed(b))
				return true;
			if(bExplo.actionPerformed(b))
				return true;
			if(group.actionPerformed(b))
				return true;
			return false;
		}
	}

	private class GUITab2 extends MITabTech
	{
		public MILabel lNbItems = new MILabel("nb items in chest", 0, -25);
		public MITextField tNbItems = new MITextField("", 90, -30, 40, 20);

		public MIButton bAdd = new MIButtonTech(MITranslate.translate("quest.gui.add"), 150, -30, 70, 20);
		public MIButton bDel = new MIButtonTech(MITranslate.translate("quest.gui.delete"), 230, -30, 65, 20);
		public MIButton bSave = new MIButtonTech(MITranslate.translate("quest.gui.save"), 130, 100, 60, 20);
		public MIPageList pageMat = new MIPageListTech(4, 0, 0, 90, 20);

		public MILabel lAmount = new MILabel(MITranslate.translate("quest.guimod.amount"), 100, 5);
		public MITextField tAmount = new MITextField("", 140, 0, 35, 20);
		public MILabel lRandAmount = new MILabel("random amount", 200, 5);
		public MICheckBox bRandAmount = new MICheckBoxTech(280, 0);
		public MILabel lIdMat = new MILabel("id material", 100, 30);
		public MITextField tIdMat = new MITextField("", 160, 25, 35, 20);
		public MILabel lEnchant = new MILabel("enchant", 100, 55);
		public MITextField tEnchant = new MITextField("", 160, 50, 35, 20);
		public MILabel lLevel = new MILabel("level", 200, 55);
		public MITextField tLevel = new MITextField("", 260, 50, 35, 20);
		public MILabel lData = new MILabel("data", 100, 80);
		public MITextField tData = new MITextField("", 140, 75, 35, 20);
		public MILabel lUnique = new MILabel("only one time", 200, 30);
		public MICheckBox bUnique = new MICheckBoxTech(280, 25);
		public MILabel lPermanent = new MILabel("permanent", 200, 80);
		public MICheckBox bPermanent = new MICheckBoxTech(280, 75);
		public MILabel lRate = new MILabel("rate", 200, 105);
		public MITextField tRate = new MITextField("", 265, 100, 35, 20);

		public GUITab2(MIScreen scr, String text)
		{
			super(scr, text);
			bAdd.setColor(0xbbbbbb);
			bDel.setColor(0xbbbbbb);
			bSave.setColor(0xbbbbbb);
			addWidgets(new MIWidget[] {bAdd, bDel, bSave, lPermanent, bPermanent, pageMat, lAmount, tAmount, lIdMat, tIdMat,
					lData, tData, lRate, tRate, lNbItems, tNbItems, lUnique, bUnique, lRandAmount, bRandAmount, lEnchant, tEnchant,
					lLevel, tLevel});
		}

		@Override
		public void load()
		{
			// Rebuilds the page list from the labels in ac.mats, then resets the stack fields to
			// defaults and locks them until an entry is picked or Add is clicked.
			pageMat.addelementsButton(ac.mats);
			pageMat.setColor(0xbbbbbb);
			initInv();
			tNbItems.setText("" + ac.nbItems);
		}

		public void save()
		{
			try
			{
				// A non-numeric count keeps the old nbItems. Only the count is written here,
				// because the stack list is already updated by the buttons.
				ac.nbItems = Integer.valueOf(tNbItems.getText());
			}
			catch(Exception ex)
			{
			}
		}

		/**
		 * Restores the defaults used for a fresh stack: amount 1, id 0, data 0, enchant 0, level
		 * 0, rate 100 hidden, random off, unique and permanent on. It also disables the editable
		 * fields.
		 */
		private void initInv()
		{
			tAmount.setText("1");
			tAmount.setEnabledW(false);
			tIdMat.setText("0");
			tIdMat.setEnabledW(false);
			tData.setText("0");
			tData.setEnabledW(false);
			tRate.setText("100");
			tRate.setVisibleW(false);
			lRate.setVisibleW(false);
			bRandAmount.setEnabledW(false);
			bRandAmount.check(false);
			bUnique.check(true);
			bUnique.setEnabledW(false);
			bPermanent.check(true);
			bPermanent.setEnabledW(false);
			tEnchant.setText("0");
			tEnchant.setEnabledW(false);
			tLevel.setText("0");
			tLevel.setEnabledW(false);
		}

		/**
		 * Unlocks the fields without clearing their text, but resets the three flags. The rate
		 * field is left as it was, so it stays hidden while permanent is checked.
		 */
		private void initInvEnable()
		{
			tAmount.setEnabledW(true);
			tIdMat.setEnabledW(true);
			tData.setEnabledW(true);
			tEnchant.setEnabledW(true);
			tLevel.setEnabledW(true);
			bRandAmount.setEnabledW(true);
			bRandAmount.check(false);
			bUnique.setEnabledW(true);
			bUnique.check(true);
			bPermanent.setEnabledW(true);
			bPermanent.check(true);
		}

		public boolean actionPerformed(MIButton b)
		{
			// Clearing the selection to -1 makes the next Save create a new stack instead of
			// overwriting one.
			if(bAdd.actionPerformed(b))
			{
				initInv();
				initInvEnable();
				pageMat.setSelect(-1);
				return true;
			}
			if(bDel.actionPerformed(b))
			{
				// Nothing is removed when no entry is selected, but the click still counts as
				// handled.
				int i = pageMat.getSelect();
				if(i >= 0)
				{
					// currentTotalRate only sums non-permanent stacks, so a removed non-permanent
					// stack gives its rate back. For example, a total of 60 minus a stack of rate
					// 25 leaves 35.
					if(!ac.invItems.get(i).permanent)
						ac.currentTotalRate -= ac.invItems.get(i).rate;
					initInv();
					// The stack and its label are removed at the same index so the two lists stay
					// aligned.
					ac.invItems.remove(i);
					ac.mats.remove(i);
					pageMat.addelementsButton(ac.mats);
					pageMat.setColor(0xbbbbbb);
				}
				return true;
			}
			if(bSave.actionPerformed(b))
			{
				// With no selection, Save creates a stack. All six numbers are parsed before
				// newInventoryStack, so one bad field throws and nothing is added.
				if(pageMat.getSelect() == -1)
				{
					try
					{
						int amount = Integer.valueOf(tAmount.getText());
						int id = Integer.valueOf(tIdMat.getText());
						int data = Integer.valueOf(tData.getText());
						double rate = Double.valueOf(tRate.getText());
						int enchant = Integer.valueOf(tEnchant.getText());
						int enchantLvl = Integer.valueOf(tLevel.getText());
						ac.newInventoryStack(id, data, amount, rate, bRandAmount.isCheck(), bUnique.isCheck(), bPermanent.isCheck(), enchant, enchantLvl);
						ac.mats.add("NEW " + id);
						pageMat.addelementsButton(ac.mats);
						// The last index is where the new label was appended, so the new entry
						// stays selected for further edits.
						pageMat.setSelect(ac.invItems.size() - 1);
						pageMat.setColor(0xbbbbbb);
					}
					catch(Exception ex)
					{
					}
				}
				else
				{
					// Any selection other than -1 overwrites that stack. The index check keeps
					// other negative values from reaching the lists.
					int index = pageMat.getSelect();
					if(index >= 0)
					{
						try
						{
							int amount = Integer.valueOf(tAmount.getText());
							int id = Integer.valueOf(tIdMat.getText());
							Integer data = Integer.valueOf(tData.getText());
							double rate = Double.valueOf(tRate.getText());
							int enchant = Integer.valueOf(tEnchant.getText());
							int enchantLvl = Integer.valueOf(tLevel.getText());
							ac.saveInventoryStack(index, id, data, amount, rate, bRandAmount.isCheck(), bUnique.isCheck(), bPermanent.isCheck(), enchant, enchantLvl);
							// The label is replaced in place as "MOD id" so its position still
							// matches the stack it describes.
							ac.mats.remove(index);
							ac.mats.add(index, "MOD " + id);
							pageMat.addelementsButton(ac.mats);
							pageMat.setSelect(index);
							pageMat.setColor(0xbbbbbb);
						}
						catch(Exception ex)
						{
						}
					}
				}
				// The rate label is refreshed even when parsing failed and nothing changed.
				lRate.setText("rate " + ac.currentTotalRate + "%");
				return true;
			}
			// Picking an entry copies that stack's values into the fields. The rate is shown only
			// for non-permanent stacks.
			if(pageMat.actionPerformed(b))
			{
				initInvEnable();
				ActionChest.InventoryStack invSt = ac.invItems.get(pageMat.getSelect());

				tAmount.setText("" + invSt.amount);
				tIdMat.setText("" + invSt.idItem);
				tData.setText("" + invSt.data);
				tRate.setText("" + invSt.rate);
				lRate.setText("rate " + ac.currentTotalRate + "%");
				bRandAmount.check(invSt.randomAmount);
				bUnique.check(invSt.unique);
				bPermanent.check(invSt.permanent);
				tEnchant.setText("" + invSt.enchant);
				tLevel.setText("" + invSt.enchantLvl);
				lRate.setVisibleW(!bPermanent.isCheck());
				tRate.setVisibleW(!bPermanent.isCheck());
			}
			else
			{
				// The checkboxes are only tried when the page list did not consume the click.
				if(bUnique.actionPerformed(b))
					return true;
				if(bRandAmount.actionPerformed(b))
					return true;
				if(bPermanent.actionPerformed(b))
				{
					if(bPermanent.isCheck())
					{
						lRate.setVisibleW(false);
						tRate.setVisibleW(false);
					}
					else
					{
						lRate.setVisibleW(true);
						tRate.setVisibleW(true);
						// Unchecking permanent pre-fills the rate with the share still free. For
						// example, a total of 70 suggests 30.
						tRate.setText("" + (100 - ac.currentTotalRate));
					}
					return true;
				}
			}
			return false;
		}

		@Override
		public void drawGui(int x, int y, int mx, int my)
		{
			// Two dark panels are drawn before the widgets so that the widgets appear on top. The
			// first panel, 90 wide, sits behind the page list and the second behind the stack
			// fields.
			screen.drawGradientRect(x, y, x+90, y+80, 0xc0101010, 0xd0101010);
			screen.drawGradientRect(x+95, y-5, x+305, y+120, 0xc0101010, 0xd0101010);
			super.drawGui(x, y, mx, my);
		}
	}
}
