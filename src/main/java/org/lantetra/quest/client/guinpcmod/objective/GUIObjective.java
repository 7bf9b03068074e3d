/*
 * Manages a quest's objectives. A type list, add, delete and save buttons, and a list of objective
 * names sit beside a child editor panel. The child editor is drawn, shown or hidden, and sent
 * keys, clicks and buttons through this panel. Add builds an objective of the chosen type and
 * shows its editor. Save runs the editor's save to copy widgets into the objective, then stores it
 * by create when its id is 0 and by save otherwise. The panel reads the quest and the createQ flag
 * from the main screen, and the type and name lists from AbsObjective.
 */
package org.lantetra.quest.client.guinpcmod.objective;

import java.util.ArrayList;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.AbsObjective;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;

public class GUIObjective extends MIGui
{
	/**
	 * Editor for the current objective, or null when none is shown; each forwarding method checks
	 * for null first.
	 */
	public MIGui currentGuiObj;
	private AbsObjective currentObj;

	public MIPageList pageType;
	public MIButton bAdd;
	public MIButton bDel;
	public MIButton bSave;

	public MIPageList pageObj;
	public MILabel lIdObj;

	/**
	 * These indexes outlive list rebuilds, so initListType and initListObj can reapply the last
	 * selection.
	 */
	public int selectType = 0;
	public int selectObj = 0;

	private GUIQuestModScreen mainGUI;

	public GUIObjective(GUIQuestModScreen currentscreen)
	{
		super(currentscreen);
		this.mainGUI = currentscreen;

		MILabel lType = new MILabel(MITranslate.translate("quest.gui.type"), 10, 35);
		this.pageType = new MIPageListTech(new ArrayList<String>(), 1, 41, 30, 100, 20);
		this.pageType.initHorizontal();

		this.bAdd = new MIButtonTech(MITranslate.translate("quest.gui.add"), 203, 30, 90, 20);

		this.bDel = new MIButtonTech(MITranslate.translate("quest.gui.delete"), 339, 30, 65, 20);

		MILabel lList = new MILabel(MITranslate.translate("quest.gui.objective"), 24, 62);

		this.pageObj = new MIPageListTech(new ArrayList<String>(), 5, 8, 83, 100, 20);
		this.pageObj.setExtendNavAuto(true);
		this.pageObj.setBackGround(true);

		this.bSave = new MIButtonTech(MITranslate.translate("quest.gui.save"), 20, 210, 80, 20);

		this.initListType();

		this.lIdObj = new MILabel("id:", 80, 62);

		this.initListObj();

		this.addWidgets(new MIWidget[] { lType, pageType, bAdd, bDel, lList, pageObj, bSave, lIdObj });

	}

	@Override
	public void load()
	{
		// The list is rebuilt only once the main screen has a quest.
		if (this.mainGUI.quest != null)
		{
			this.initListObj();
		}
	}

	public void init()
	{
		this.currentObj(null);
		this.currentGuiObj = null;
		this.selectObj = 0;
	}

	public void open()
	{
		this.initListType();
		this.initListObj();
	}

	/**
	 * A null objective only clears the id label; the editor already shown stays in place.
	 */
	public void load(AbsObjective obj)
	{
		this.currentObj(obj);
		if (obj != null)
		{
			this.displayAbsObj(obj.loadModGUI(this.mainGUI));
		}
		this.initListObj();
	}

	@Override
	public void drawGui(int x, int y, int mouseX, int mouseY)
	{
		// The child is drawn first, so this panel's own widgets are painted over it.
		if (this.currentGuiObj != null)
		{
			this.currentGuiObj.drawGui(x, y, mouseX, mouseY);
		}
		super.drawGui(x, y, mouseX, mouseY);

	}

	@Override
	public boolean actionPerformed(MIButton button)
	{

		// Adding needs a quest, no quest being created, and a chosen type; the new objective is
		// kept only in memory until Save.
		if (bAdd.actionPerformed(button) && !this.mainGUI.createQ && this.mainGUI.quest != null
				&& this.pageType.getSelect() >= 0)
		{
			AbsObjective obj = AbsObjective.newObjective(this.mainGUI.quest, AbsObjective.idTypes.get(this.pageType.getSelect()));

			this.currentObj(obj);

			this.displayAbsObj(obj.loadModGUI(this.mainGUI));
			// Points the selection one past the current last entry, where the new objective will
			// sit: with 3 names, selectObj becomes 3.
			this.selectObj=AbsObjective.nameObjs.size();

			return true;
		}
		else if (this.bDel.actionPerformed(button) && this.mainGUI.quest != null)
		{
			if (this.currentObj != null && this.currentGuiObj != null && this.pageObj.getSelect() >= 0)
			{
				this.currentObj.delete();
				this.currentGuiObj = null;
				this.lIdObj.setText("id:");
				// When the deleted entry was the last one, the selection steps back: with 4 names
				// and selectObj 3, it becomes 2.
				if(this.selectObj > 0 && this.selectObj == AbsObjective.nameObjs.size()-1)
				{
					this.selectObj--;
				}
			}

			return true;
		}
		else if (this.bSave.actionPerformed(button) && this.mainGUI.quest != null)
		{
			if(!this.mainGUI.createQ && this.currentObj != null && this.currentGuiObj != null)
			{
				// The editor's save runs first, so the stored objective includes the edits on
				// screen.
				this.currentGuiObj.save();

				// An id of 0 marks an objective that has never been stored, so create is used
				// instead of save.
				if(this.currentObj.id!=0)
				{
					this.currentObj.save();
				}
				else
				{
					this.currentObj.create();
				}
			}
			return true;
		}
		else if (this.pageObj.actionPerformed(button))
		{

			this.selectObj = this.pageObj.getSelect();

			// Selection is looked up by list index together with the quest's id and NPC.
			AbsObjective.selectByIndex(selectObj, this.mainGUI.quest.idQ, this.mainGUI.quest.npc);

			return true;
		}else if(this.pageType.actionPerformed(button))
		{
			this.selectType = this.pageType.getSelect();
			
			return true;
		}else if (this.currentGuiObj != null && this.currentGuiObj.actionPerformed(button))
		{
			return true;
		}

		return false;
	}

	/**
	 * Hides the previous editor, shows the new one and calls its load so its widgets show the
	 * objective's values.
	 */
	public void displayAbsObj(MIGui newgui)
	{
		if (this.currentGuiObj != null)
		{
			this.currentGuiObj.setVisibleW(false);
		}

		this.currentGuiObj = newgui;
		newgui.setVisibleW(true);
		newgui.load();
	}

	public void initListType()
	{
		this.pageType.addelementsButton(AbsObjective.nameTypes);
		this.pageType.setSelect(selectType);
	}

	public void initListObj()
	{
		this.pageObj.addelementsButton(AbsObjective.nameObjs);
		this.pageObj.setSelect(selectObj);
	}

	public void currentObj(AbsObjective obj)
	{
		this.currentObj = obj;

		if (obj == null)
		{
			this.lIdObj.setText("id:");
		}
		else
		{
			this.lIdObj.setText("id:" + obj.id);
		}
	}

	/**
	 * Visibility cascades to the child editor, so hiding this panel hides the editor too.
	 */
	@Override
	public void setVisibleW(boolean visible)
	{
		super.setVisibleW(visible);
		if (this.currentGuiObj != null)
		{
			this.currentGuiObj.setVisibleW(visible);
		}
	}

	@Override
	public void keyTyped(char key, int keyId)
	{
		// This panel handles the key first, then the child editor sees it as well.
		super.keyTyped(key, keyId);
		if (this.currentGuiObj != null)
		{
			this.currentGuiObj.keyTyped(key, keyId);
		}
	}

	@Override
	public void mouseClicked(int x, int y, int mouseX, int mouseY, int clic)
	{
		// Both this panel and the child editor receive every click, this panel first.
		super.mouseClicked(x, y, mouseX, mouseY, clic);

		if (this.currentGuiObj != null)
		{
			this.currentGuiObj.mouseClicked(x, y, mouseX, mouseY, clic);
		}
	}

}
