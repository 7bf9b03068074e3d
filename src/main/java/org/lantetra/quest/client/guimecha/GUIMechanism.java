/*
 * Builds the screen that links mechanisms inside numbered slots. Three category rows let the user
 * pick a source mechanism and then a target, Save stores that pair in the current slot, and a
 * paged grid lists the slot's existing links so one can be deleted. load() rebuilds everything
 * from Mechanism.slots and runs after the screen is displayed and after every slot change. It
 * reads mechaLinks.slot, so mechaLinks must already hold a slot. The pick state in isLauncher,
 * idLauncher and idLaunch is shared between addLauncher and the Save branch of actionPerformed.
 */
package org.lantetra.quest.client.guimecha;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGrid;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.mecha.MechaCat;
import org.lantetra.quest.client.mecha.MechaLinks;
import org.lantetra.quest.client.mecha.Mechanism;

public class GUIMechanism extends MIGui {

	/**
	 * Categories shown in the three rows, reassigned by initType1/2/3 from indextype1/2/3; their
	 * idMechas and nameMechas lists are indexed by the row's selection.
	 */
	public MechaCat cat1, cat2, cat3;

	// top
	public MIButton bType1 = new MIButtonTech("", 0, 30, 42, 20);
	public MIButton bType2 = new MIButtonTech("", 0, 50, 42, 20);
	public MIButton bType3 = new MIButtonTech("", 0, 70, 42, 20);

	public MIPageList page1 = new MIPageListTech(4, 45, 30, 84, 20);
	public MIPageList page2 = new MIPageListTech(4, 45, 50, 84, 20);
	public MIPageList page3 = new MIPageListTech(4, 45, 70, 84, 20);
	// center
	public MIButton bSave = new MIButtonTech(MITranslate.translate("quest.gui.save"), 20, 210, 80, 20);
	public MIButton bDelete = new MIButtonTech(MITranslate.translate("quest.gui.delete"), 220, 210, 80, 20);
	public MILabel lTitle = new MILabel("Mechanism :", 67, 100);
	public MILabel lNotice = new MILabel("", 127, 100);

	// bottom
	public MIPageList pageLauncher = new MIPageListTech(1, 3, 120, 423, 60);
	/**
	 * One 3x3 grid per launcher-list page, in page order, so grids.get(pageLauncher.getPage()) is
	 * the grid on screen; load() rebuilds the list.
	 */
	public List<MIGrid> grids = new ArrayList<>();

	/**
	 * Two-step pick state: true while the next pick chooses the source (idLauncher), false while
	 * it chooses the target (idLaunch).
	 */
	private boolean isLauncher = true;
	private int idLauncher = 0, idLaunch = 0;
	/**
	 * Links per launcher page; it equals the nine cells of newGrid(), and Delete uses it to turn a
	 * cell index into a link index.
	 */
	private int limit = 9;
	/**
	 * Links of the slot being edited; load() reads its slot field, so it is set in the constructor
	 * before any load.
	 */
	public MechaLinks mechaLinks;
	/**
	 * Set by initExtendNav(); when true the category buttons show one character, otherwise up to
	 * six.
	 */
	private boolean extNav = false;
	
	private MIButton bLeftSlots = new MIButtonTech("<", 5, 185, 20, 20);
	private MIButton bRightSlots = new MIButtonTech(">", 402, 185, 20, 20);
	private List<MIButton> slots = new ArrayList<MIButton>();
	private int pageSlot = 0;
	
	
	public GUIMechanism(MIScreen screen)
	{
		super(screen);
		
		
		page1.setBackGround(true);
		page1.initHorizontal();
		page2.setBackGround(true);
		page2.initHorizontal();
		page3.setBackGround(true);
		page3.initHorizontal();
		pageLauncher.setBackGround(true);

		page1.setEnableSelect(false);
		page2.setEnableSelect(false);
		page3.setEnableSelect(false);
		pageLauncher.setEnableSelect(false);
		
		pageLauncher.setExtendNavAuto(true);
		
		// Save stays disabled until both a source and a target have been picked.
		bSave.setEnabledW(false);

		int x = 25, xx = 20;
		int num = 0;
		
		// slot buttons are shown ten per page; the x offset is reset every five and every ten slots
		for(int i = 0; i < Mechanism.nbSlot; i++)
		{
			if(i % 5 == 0) x = 202;
			if(i % 10 == 0) x = 25;
			
			// Example: slot 3 sits at 25 + 20*3 = 85, slot 5 at 202 + 20*5 = 302, and slot 10
			// starts over at 25, so each page shows two groups of five.
			MIButton btn = new MIButtonTech(Mechanism.slots.get(i).name, x + (xx*num), 185, 20, 20);
			slots.add(btn);
			
			num++;
			if(num >= 10) num = 0;
		}
		showPageSlot();
		
		mechaLinks = Mechanism.slots.get(0);

		
		addWidgets(new MIWidget[] { bType1, bType2, bType3, page1, page2, page3, bSave, lTitle, lNotice, pageLauncher, bDelete, bLeftSlots, bRightSlots });
		addWidgets(slots.toArray(new MIButton[0]));
	}

	private MIGrid newGrid()
	{
		return new MIGrid(0, 0, 423, 60, 3, 3);
	}
	
	@Override
	public void load()
	{
		// Runs first because initType1/2/3 format their button text with getNameFormat, which
		// depends on extNav.
		initExtendNav();
		
		initType1();
		initType2();
		initType3();
		
		// Any half-made pick is dropped, so the next category click chooses a source again.
		lNotice.setText("");
		isLauncher = true;
		bSave.setEnabledW(false);
		
		List<MIWidget> gridWidgets = new ArrayList<MIWidget>();
		List<MIButton> listBtn = new ArrayList<MIButton>();
		grids.clear();
		MIGrid grid = newGrid();

		// Fetches the slot again by its number so the list reflects the current contents of
		// Mechanism.slots rather than an earlier object.
		mechaLinks = Mechanism.slots.get(mechaLinks.slot);

		selectSlot(mechaLinks.slot);
		
		int sizeLinks = mechaLinks.size();
		for(int i = 0; i < sizeLinks; i++)
		{
			// Every ninth link starts a new page: the filled grid is stored and a fresh one begun.
			// With 20 links this gives grids of 9, 9 and 2; at i = 0 the list is still empty, so
			// nothing is flushed.
			if(i % limit == 0)
			{
				if(!listBtn.isEmpty())
				{
					grid.addWidgets(listBtn.toArray(new MIWidget[0]));
					gridWidgets.add(grid);
					grids.add(grid);
					listBtn.clear();
					grid = newGrid();
				}
				MIButton btn = new MIButtonTech(mechaLinks.getName(i), 0, 0);
				btn.setColor(mechaLinks.getColor(i));
				listBtn.add(btn);
			}
			else
			{
				MIButton btn = new MIButtonTech(mechaLinks.getName(i), 0, 0);
				btn.setColor(mechaLinks.getColor(i));
				listBtn.add(btn);
			}
		}
		// The last grid is always added, even when partly filled or, for a slot with no links,
		// empty, so the launcher list has at least one page.
		grid.addWidgets(listBtn.toArray(new MIButton[0]));
		gridWidgets.add(grid);
		grids.add(grid);
		
		pageLauncher.addelementsWidget(gridWidgets);
		pageLauncher.setPage(pageselectedLauncher);
	}

	@Override
	public boolean actionPerformed(MIButton button)
	{
		// The first category button steps backward and wraps to the last category; the other two
		// step forward and wrap to the first.
		if(bType1.actionPerformed(button))
		{
			indextype1--;
			if(indextype1 < 0) indextype1 = MechaCat.get().size()-1;
			initType1();
			return true;
		}
		if(bType2.actionPerformed(button))
		{
			indextype2++;
			if(indextype2 >= MechaCat.get().size()) indextype2 = 0;
			initType2();
			return true;
		}
		if(bType3.actionPerformed(button))
		{
			indextype3++;
			if(indextype3 >= MechaCat.get().size()) indextype3 = 0;
			initType3();
			return true;
		}
		
		if(page1.actionPerformed(button))
		{
			// The row's selection index picks both the id and the name from the category's
			// parallel lists.
			addLauncher(cat1.idMechas.get(page1.getSelect()), cat1.nameMechas.get(page1.getSelect()));
			return true;
		}
		if(page2.actionPerformed(button))
		{
			addLauncher(cat2.idMechas.get(page2.getSelect()), cat2.nameMechas.get(page2.getSelect()));
			return true;
		}
		if(page3.actionPerformed(button))
		{
			addLauncher(cat3.idMechas.get(page3.getSelect()), cat3.nameMechas.get(page3.getSelect()));
			return true;
		}

		
		if(pageLauncher.actionPerformed(button) || pageLauncher.getBackButton().actionPerformed(button) ||
				pageLauncher.getNextButton().actionPerformed(button))
		{
			pageselectedLauncher = pageLauncher.getPage();
			return true;
		}
		
		if(bSave.actionPerformed(button))
		{
			lNotice.setText("");
			isLauncher = true;
			bSave.setEnabledW(false);
			
			// The pick state is reset before the pair is sent to the current slot, so the notice
			// is cleared and Save is disabled again.
			Mechanism.linkLauncher(idLauncher, idLaunch, mechaLinks.slot);
			return true;
		}
		
		if(bDelete.actionPerformed(button))
		{
			// getSelected gives a cell index within the visible page, and a value of -1 or below
			// skips the delete.
			int select = grids.get(pageLauncher.getPage()).getSelected();
			
			if(select > -1)
			{
				// Turns the cell into a link index: cell 4 on page 2 becomes 4 + 9*2 = 22.
				select += limit * pageLauncher.getPage();
				Mechanism.delLinkLauncher(mechaLinks.getMecha(select), mechaLinks.getChild(select), mechaLinks.slot);
			}
			
			return true;
		}
		
		
		if(bLeftSlots.actionPerformed(button))
		{
			if(pageSlot > 0) pageSlot--;
			showPageSlot();
			return true;
		}
		// With 25 slots the last page is (25 - 1) / 10 = 2, showing slots 20 to 24.
		if(bRightSlots.actionPerformed(button))
		{
			// Capped at the last page of ten slot buttons.
			if(pageSlot < (Mechanism.nbSlot - 1) / 10) pageSlot++;
			showPageSlot();
			return true;
		}
		
		boolean clic = false;
		int i = 0;
		for(MIButton w : slots)
		{
			if(w.actionPerformed(button)) 
			{
				// A slot button's position in slots equals its slot number, so i selects the
				// matching entry before load() rebuilds the screen.
				mechaLinks = Mechanism.slots.get(i);
				load();
				
				clic = true;
			}
			
			i++;
		}

		return clic;
	}

	private void showPageSlot()
	{
		int i = 0;
		for(MIButton btn : slots)
		{
			if(i >= (pageSlot * 10) && i < ((pageSlot * 10) + 10)) btn.setVisibleW(true);
			else btn.setVisibleW(false);
			
			i++;
		}
	}
	
	private void addLauncher(int id, String name)
	{
		// First pick shows the source and waits for a target; the second appends the target to the
		// notice, e.g. "A -> launch -> B", and enables Save.
		if(isLauncher)
		{
			lNotice.setText(name + " -> launch -> ");
			idLauncher = id;
			isLauncher = false;
			bSave.setEnabledW(false);
		}
		else
		{
			lNotice.setText(lNotice.getText() + name);
			idLaunch = id;
			isLauncher = true;
			bSave.setEnabledW(true);
		}
	}
	
	public void selectSlot(int slot)
	{
		int i = 0;
		for(MIButton w : slots)
		{
			// The current slot's button is disabled to mark it; all others stay clickable.
			if(i == slot)
			{
				w.setEnabledW(false);
			}
			else
			{
				w.setEnabledW(true);
			}
			
			// Empty slots get separate normal, hover and disabled colors, while slots holding
			// links use one color for all three states.
			if(Mechanism.slots.get(i).isEmpty())
			{
				w.setColor(0xE0E0E0);
				w.setColorHover(0xFFFFA0);
				w.setColorDisable(0xFFA0A0A0);
			}
			else
			{
				w.setColor(0x8888FF);
				w.setColorHover(0x8888FF);
				w.setColorDisable(0x8888FF);
			}
			
			i++;
		}
	}
	
	// ###############################################################################
	// ### Type 1 ###

	private int indextype1 = 0;

	private void initType1()
	{
		// The page is read before the button list is replaced and set back after, so the visible
		// page survives a refresh or a category change.
		int pagetype1 = page1.getPage();
		cat1 = MechaCat.getByIndex(indextype1);

		bType1.setText(getNameFormat(MITranslate.translate(cat1.name)));
		bType1.setColor(cat1.color);
		bType1.setColorHover(cat1.color);

		page1.addelementsButton(cat1.nameMechas);
		page1.setColor(cat1.color);
		
		page1.setPage(pagetype1);
	}

	// ###############################################################################
	// ### Type 2 ###

	private int indextype2 = 1;

	private void initType2()
	{
		int pagetype2 = page2.getPage();
		cat2 = MechaCat.getByIndex(indextype2);

		bType2.setText(getNameFormat(MITranslate.translate(cat2.name)));
		bType2.setColor(cat2.color);
		bType2.setColorHover(cat2.color);
		
		page2.addelementsButton(cat2.nameMechas);
		page2.setColor(cat2.color);
		
		page2.setPage(pagetype2);
	}
	
	// ###############################################################################
	// ### Type 3 ###

	private int indextype3 = 2;

	private void initType3()
	{
		int pagetype3 = page3.getPage();
		cat3 = MechaCat.getByIndex(indextype3);
		
		bType3.setText(getNameFormat(MITranslate.translate(cat3.name)));
		bType3.setColor(cat3.color);
		bType3.setColorHover(cat3.color);

		page3.addelementsButton(cat3.nameMechas);
		page3.setColor(cat3.color);
		
		page3.setPage(pagetype3);
	}
	
	/**
	 * Launcher-list page kept across load() calls; updated whenever that list is paged or clicked.
	 */
	private int pageselectedLauncher = 0;

	private String getNameFormat(String name)
	{
		// In extended navigation the buttons are 20 wide, so only the first character is shown;
		// otherwise names are cut to six characters, e.g. "Mechanisms" becomes "Mechan".
		if(extNav)
			return name.substring(0, 1);
		
		if(name.length() > 6)
		{
			return name.substring(0, 6);
		}
		return name;
	}
	
	private void initExtendNav()
	{
		extNav = false;
		// Extended navigation turns on as soon as one category has more than getNbLine() *
		// getNbPageExtNav() names. Example with 4 lines and 3 pages: 12 names give total 3 with no
		// remainder and stay off, while 13 names give total 3 with a remainder and turn it on.
		for(MechaCat mc : MechaCat.get())
		{
			// Measured with page1's layout, then applied to all three rows.
			int total = mc.nameMechas.size() / page1.getNbLine();
			if(total < page1.getNbPageExtNav())
			{
				continue;
			}
			extNav = true;
			
			if(total == page1.getNbPageExtNav())
			{
				if(mc.nameMechas.size() % page1.getNbLine() == 0)
				{
					extNav = false;
				}
			}
			
			if(extNav)
			{
				break;
			}
		}
		page1.setExtendNav(extNav);
		page2.setExtendNav(extNav);
		page3.setExtendNav(extNav);
		
		// Extended mode moves the rows left and narrows them and the category buttons to make room
		// for the extra navigation.
		if(extNav)
		{
			page1.setX(20);
			page1.setWidthLine(78);
			page2.setX(20);
			page2.setWidthLine(78);
			page3.setX(20);
			page3.setWidthLine(78);

			bType1.setWidth(20);
			bType2.setWidth(20);
			bType3.setWidth(20);
		}
		else
		{
			page1.setX(45);
			page1.setWidthLine(84);
			page2.setX(45);
			page2.setWidthLine(84);
			page3.setX(45);
			page3.setWidthLine(84);

			bType1.setWidth(42);
			bType2.setWidth(42);
			bType3.setWidth(42);
		}
		
	}

}
