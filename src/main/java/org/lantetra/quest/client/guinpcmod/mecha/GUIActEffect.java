/*
 * Edits one ActionEffect on screen: load copies its name, message, effect type, duration,
 * amplifier and delete flag into the widgets, and save writes them back. The effect type is chosen
 * from a page list of ActionEffect.names, and actionPerformed copies the chosen name into the
 * effect field. Widgets are built with fixed screen coordinates and registered in the constructor.
 */
package org.lantetra.quest.client.guinpcmod.mecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.quest.client.mecha.ActionEffect;

public class GUIActEffect extends MIGui
{
	public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
	public MITextField tName = new MITextField("", 190, 90, 90, 20);
	public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
	public MITextField tMessage = new MITextField("", 190, 115, 200, 20);

	public MIPageList pageEffect = new MIPageList(4, 300, 140, 120, 20);
	public MILabel lEffect = new MILabel("Effect :", 120, 145);
	public MITextField tEffect = new MITextField("", 190, 140, 105, 20);
	public MILabel lDuration = new MILabel(MITranslate.translate("quest.guimod.duration"), 120, 170);
	public MITextField tDuration = new MITextField("", 190, 165, 40, 20);
	public MILabel lAmplifier = new MILabel(MITranslate.translate("quest.guimod.amplifier"), 120, 195);
	public MITextField tAmplifier = new MITextField("", 190, 190, 40, 20);
	public MILabel lDelete = new MILabel(MITranslate.translate("quest.gui.delete"), 120, 220);
	public MICheckBox bDelete = new MICheckBox(190, 215);

	/**
	 * The effect being edited; load reads it and save writes back into this same object.
	 */
	public ActionEffect ae;

	public GUIActEffect(MIScreen parentScreen, ActionEffect ae)
	{
		super(parentScreen);
		this.ae = ae;
		this.tName.setMaxStringLength(15);
		this.tMessage.setMaxStringLength(100);
		// The effect field is switched off here, so its text is filled from the page list
		// selection in actionPerformed and load.
		this.tEffect.setEnabledW(false);
		this.tEffect.setCursorPositionZero();
		addWidgets(lName, tName, lMessage, tMessage,
				pageEffect, lEffect, tEffect, lDuration, tDuration, lAmplifier, tAmplifier, lDelete, bDelete);
	}

	@Override
	public void load()
	{
		this.pageEffect.addelementsButton(ActionEffect.names);
		// Selects the first list entry equal to the stored effect type; if none matches, no
		// selection is made here.
		for(int i = 0; i < ActionEffect.names.size(); i++)
		{
			if(ae.nameEffectType.equals(ActionEffect.names.get(i)))
			{
				this.pageEffect.setSelect(i);
				break;
			}
		}
		tName.setText(ae.name);
		tMessage.setText(ae.message);
		tEffect.setText(ae.nameEffectType+"");
		// Numbers are shown as decimal text, for example duration 200 becomes "200", which save
		// parses back to an int.
		tDuration.setText(ae.duration+"");
		tAmplifier.setText(ae.amplifier+"");
		bDelete.check(ae.delete);
	}

	@Override
	public void save()
	{
		ae.name = tName.getText();
		ae.message = tMessage.getText();
		// Duration and amplifier are parsed on their own: one that fails to parse keeps its old
		// value, and the other is still stored.
		ae.nameEffectType = tEffect.getText();
		try{ ae.duration = Integer.valueOf(tDuration.getText()); }catch(Exception e){}
		try{ ae.amplifier = Integer.valueOf(tAmplifier.getText()); }catch(Exception e){}
		ae.delete = bDelete.isCheck();
	}

	@Override
	public boolean actionPerformed(MIButton button)
	{
		// When the button belongs to the page list, its selected index picks the name, for example
		// index 2 shows ActionEffect.names.get(2).
		if(pageEffect.actionPerformed(button))
		{
			tEffect.setText(ActionEffect.names.get(pageEffect.getSelect())+"");
			tEffect.setCursorPositionZero();
			return true;
		}
		if(bDelete.actionPerformed(button)) return true;
		// False tells the caller that no widget on this screen handled the button.
		return false;
	}
}
