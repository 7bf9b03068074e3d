/*
 * Top bar of the mechanism editor. A MEKA button opens a container's mechanisms, and a horizontal
 * page holds one colored button per MechaCat category. clicMecha sets Mechanism.currentMc, and
 * category presses do nothing until it is set. The current button is marked by being disabled;
 * setCurrentBtn re-enables the previous one.
 */
package org.lantetra.quest.client.guimecha;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGuiContainer;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.mecha.IMechaContainer;
import org.lantetra.quest.client.mecha.MechaCat;
import org.lantetra.quest.client.mecha.Mechanism;

public class GUIMechaMenu extends MIGuiContainer
{
	private MIButton bMecha=new MIButtonTech(MITranslate.translate("- MEKA -"),31,0,80,20);
	private MIPageList pageMechaType=new MIPageListTech(3,120,0,80,20);
	
	public MIButton currentBtn;
	
	public GUIMechaMenu(MIScreen screen)
	{
		super(screen);
		
		// One color for the normal, hover and disabled states, so the button looks the same
		// whether or not it is current.
		bMecha.setColor(0xAAAAFF);
		bMecha.setColorHover(0xAAAAFF);
		bMecha.setColorDisable(0xAAAAFF);
		
		List<MIWidget> list=new ArrayList<MIWidget>();
		for(MechaCat cat:MechaCat.get())
		{
			MIButton b=new MIButtonTech(MITranslate.translate(cat.name),0,0,80,20);
			b.setColor(cat.color);
			b.setColorHover(cat.color);
			b.setColorDisable(cat.color);
			list.add(b);
		}
		pageMechaType.addelementsWidget(list);
		pageMechaType.initHorizontal();
		pageMechaType.setBackGround(true);
		
		addWidgets(bMecha,pageMechaType);
	}
	
	public boolean actionPerformed(MIButton button,IMechaContainer mc)
	{
		if(bMecha.actionPerformed(button))
		{
			clicMecha(mc);
			return true;
		}
		else if(pageMechaType.actionPerformed(button))
		{		
			// A pick opens that category for the container set by clicMecha and clears the current
			// button, so MEKA can be pressed again.
			if(Mechanism.currentMc!=null) 
			{
				Mechanism.openMecha(MechaCat.getByIndex(pageMechaType.getSelect()).id);
				
				setCurrentBtn(null);
			}
			return true;
		}
		
		return false;
	}
	
	public void clicMecha(IMechaContainer mc)
	{
		Mechanism.currentMc=mc;
		Mechanism.clearMechaScreen();
		
		if(mc!=null)
		{
			Mechanism.open(mc);
		}
		else
		{
			// With no container, the general mechanism view is drawn instead.
			MechaGuiManager.drawMechanism();
		}
		
		setCurrentBtn(bMecha);
		// After MEKA, no category is shown as picked.
		pageMechaType.setSelect(-1);
	}
	
	public void setCurrentBtn(MIButton btn)
	{
		if(currentBtn!=null) currentBtn.setEnabledW(true);
		currentBtn=btn;
		if(btn!=null) btn.setEnabledW(false);
	}
}
