/*
 * A list editor for the mechanisms of one category. It has a type selector, a list of existing
 * mechanisms, add, clone, delete and save buttons, and one sub-editor for the mechanism being
 * edited. The lists come from static state in Mechanism (currentMc, nameTypes, nameMechas,
 * idTypes). init resets the form for a category, load fills the lists and sets which buttons are
 * enabled, and Add builds a new mechanism and shows its editor. Save first lets the sub-editor
 * write its widgets into the mechanism, then stores the mechanism. Drawing, visibility, key input
 * and mouse clicks are passed on to the sub-editor.
 */
package org.lantetra.quest.client.guinpcmod.mecha;

import java.util.ArrayList;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.tech.MIButtonConfirmTech;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.mecha.MechaCat;
import org.lantetra.quest.client.mecha.Mechanism;

public class GUIMecha extends MIGui
{
	/**
	 * The editor of the selected mechanism, or null. All input and drawing hooks below forward to
	 * it when it is set.
	 */
	private MIGui currentGuiMecha;
	/**
	 * When this is null, load disables clone, links, delete and save.
	 */
	private Mechanism currentMecha;
	
	public MILabel lType = new MILabel(MITranslate.translate("quest.gui.type"), 10, 35);
	public MIPageList pageType = new MIPageListTech(new ArrayList(), 1, 41, 30, 100, 20);
	
	public MIButton bAdd = new MIButtonTech(MITranslate.translate("quest.gui.add"), 183, 30, 90, 20);
	public MIButton bClone = new MIButtonTech("Clone", 275, 30, 40, 20);
	public MILabel lLinks = new MILabel("Links", 315, 35);
	public MICheckBox bLinks = new MICheckBoxTech(339, 30); 
	public MIButtonConfirmTech bDel = new MIButtonConfirmTech(screen, MITranslate.translate("quest.gui.delete"), 362, 30, 65, 20);
	public MIButton bSave = new MIButtonTech("|> "+MITranslate.translate("quest.gui.save")+" <|", 20, 210, 80, 20);
	
	public MILabel lList = new MILabel("Mechas", 7, 62);	
	public MIPageList pageMecha = new MIPageListTech(5, 5, 83, 100, 20);

	public MILabel lIdMecha = new MILabel("id:", 7, 72);	
	
	/**
	 * selectType indexes Mechanism.idTypes and nameTypes, and is -1 when the current mechanism's
	 * type is not listed. selectMecha indexes nameMechas.
	 */
	public int selectType = 0;
	public int selectMecha = 0;

	public GUIMecha(MIScreen gws) 
	{
		super(gws);
		
		this.pageType.initHorizontal();

		this.bClone.setColor(0xFFA0A0A0);
		this.lLinks.setColor(0xFFA0A0A0);
		this.bLinks.setColor(0xFFA0A0A0);		
		this.lIdMecha.setEnabledW(false);
		
		
		this.pageMecha.setBackGround(true);
		this.pageMecha.setExtendNavAuto(true);
		
		this.addWidgets(
			this.lType, this.pageType,
			this.bAdd, this.bClone, this.lLinks, this.bLinks, this.bDel,
			this.lList, this.pageMecha, this.bSave, this.lIdMecha
		);
	}	
	
	@Override
	public void load()
	{
		// The lists are only filled while a container is selected in Mechanism.currentMc.
		if(Mechanism.currentMc!=null)
		{
			this.pageType.addelementsButton(Mechanism.nameTypes);	
			this.pageMecha.addelementsButton(Mechanism.nameMechas);
			
			this.pageType.setSelect(this.selectType);
			this.pageMecha.setSelect(this.selectMecha);
		}
		if(this.currentMecha==null)
		{
			this.bClone.setEnabledW(false);
			this.bLinks.setEnabledW(false);
			this.bDel.setEnabledW(false);
			this.bSave.setEnabledW(false);
		}
		else
		{
			this.bClone.setEnabledW(true);
			this.bLinks.setEnabledW(true);
			this.bDel.setEnabledW(true);
			this.bSave.setEnabledW(true);
		}
	}

	public void init(int category)
	{
		// Switching category clears the selection, the type picked in another category's list and
		// the sub-editor. The list label takes the category's name and color when the category exists.
		this.currentMecha(null);
		this.currentGuiMecha = null;		
		this.selectType = 0;
		
		MechaCat mc = MechaCat.get(category);
		
		if(mc!=null)
		{
			this.lList.setText(MITranslate.translate(mc.name));
			this.lList.setColor(mc.color);
		}
	}
	
	@Override
	public void drawGui(int x, int y, int mouseX, int mouseY)
	{
		// The sub-editor is drawn first, so this form's own widgets are painted over it.
		if(this.currentGuiMecha != null)
			this.currentGuiMecha.drawGui(x, y, mouseX, mouseY);
		
		super.drawGui(x, y, mouseX, mouseY);
	}
	
	@Override
	public boolean actionPerformed(MIButton button) 
	{
		// Add needs a selected type. The selected index is mapped through idTypes to a type id,
		// and the new mechanism is created for the current container's type, its id and the
		// current category.
		if(this.bAdd.actionPerformed(button) && Mechanism.currentMc != null && this.pageType.getSelect()>=0)
		{
			if(this.pageType.getSelect()>=0)
			{
				Mechanism mecha = Mechanism.newMechanism(Mechanism.idTypes.get(this.pageType.getSelect()), Mechanism.currentMc.getTypeContainer(), Mechanism.currentMc.getId(), Mechanism.currentCategory);		
				
				mecha.init();
				mecha.addNewMechaGui();
				this.currentMecha(mecha);
				
				this.displayMecha(mecha.loadModGUI(screen));
				// A fresh mechanism is not stored yet, so clone and delete are disabled and only
				// save is enabled.
				this.bClone.setEnabledW(false);
				this.bDel.setEnabledW(false);
				this.bSave.setEnabledW(true);
				
			}
			
			return true;
		}
		if(this.bClone.actionPerformed(button) && Mechanism.currentMc!=null)
		{
			// Clone runs only with a mechanism, its editor and a selected row. The links checkbox
			// tells cloneMecha whether to keep links.
			if(this.currentMecha!=null && this.currentGuiMecha != null && this.pageMecha.getSelect()>=0)
			{
				this.currentMecha.cloneMecha(this.bLinks.isCheck());
	        }
			
			return true;
		}
		if(this.bLinks.actionPerformed(button))return true;
		if(this.bDel.actionPerformed(button) && this.bDel.isConfirmed() && Mechanism.currentMc!=null)
		{
			if(this.currentMecha!=null && this.currentGuiMecha != null && this.pageMecha.getSelect()>=0)
			{
				this.currentMecha.delete();
				
				// If the deleted row was the last one, the selection moves back one row. For
				// example, with 4 names and selectMecha 3, it becomes 2; row 0 is never moved.
				if(this.selectMecha>0 && this.selectMecha == Mechanism.nameMechas.size()-1)this.selectMecha--;
			}
				
			return true;
		}		
		if(this.bSave.actionPerformed(button) && Mechanism.currentMc!=null)
		{
			if(this.currentMecha!=null)
			{
				// The sub-editor writes its widgets into the mechanism before it is stored. An id
				// of 0 means the mechanism is new, so it is created instead of saved, and the
				// selection is set to the current size of nameMechas.
				this.currentGuiMecha.save();
				if(this.currentMecha.id != 0)this.currentMecha.save();
				else 
				{
					this.currentMecha.create();
					this.selectMecha = Mechanism.nameMechas.size();
				}
	        }
			
			return true;
		}
				
		if(this.pageMecha.actionPerformed(button))
		{
			// Picking a row stores its index and makes Mechanism select that entry.
			this.selectMecha = this.pageMecha.getSelect(); 
			Mechanism.selectByIndex(this.selectMecha);
			
			return true;
		}
		if(this.pageType.actionPerformed(button))
		{
			this.selectType = this.pageType.getSelect();
			return true;
		}

		// Clicks nothing else handled go to the sub-editor last.
		if(this.currentGuiMecha != null && this.currentGuiMecha.actionPerformed(button))return true;
		
		return false;
	}
	
	/**
	 * Hides the previous sub-editor, then shows and loads the new one. newgui must not be null,
	 * because it is dereferenced right away.
	 */
	public void displayMecha(MIGui newgui)
	{
		if(this.currentGuiMecha != null)this.currentGuiMecha.setVisibleW(false);
		
		this.currentGuiMecha = newgui;
		this.currentGuiMecha.setVisibleW(true);
		
		newgui.load();
	}
	
	/**
	 * Sets the edited mechanism and updates the id label. The type list selection follows the
	 * first idTypes entry that is the same as the mechanism's type.
	 */
	public void currentMecha(Mechanism mecha)
	{
		this.currentMecha = mecha;
	
		if(mecha!=null)
		{
			this.lIdMecha.setText("id:"+mecha.id);
			
			for(int i = 0; i < Mechanism.idTypes.size(); i++)if(Mechanism.idTypes.get(i) == mecha.getType())
			{
				this.selectType = i;
				return;
			}

			// No listed type matched, so no type is selected.
			this.selectType = -1;			
		}
		else this.lIdMecha.setText("id:");
	}
	
	@Override
	public void setVisibleW(boolean b)
	{
		// Visibility is passed on so the sub-editor hides and shows together with this form.
		super.setVisibleW(b);
		
		if(this.currentGuiMecha!=null)this.currentGuiMecha.setVisibleW(b);
	}
	
	@Override
	public void keyTyped(char key, int keyId)
	{
		super.keyTyped(key, keyId);
		
		if(this.currentGuiMecha!=null)this.currentGuiMecha.keyTyped(key, keyId);
	}
	
	@Override
	public void mouseClicked(int x, int y, int mouseX, int mouseY, int clic)
	{
		super.mouseClicked(x, y, mouseX, mouseY, clic);
		
		if(this.currentGuiMecha!=null)this.currentGuiMecha.mouseClicked(x, y, mouseX, mouseY, clic);
	}	
}
