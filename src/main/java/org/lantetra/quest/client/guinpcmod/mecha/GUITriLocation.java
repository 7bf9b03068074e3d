/*
 * Edits a location trigger: the shared trigger flags, name and message, a coordinate sub-form
 * created from tl.coordR, and the time, outside and notice settings. The constructor builds the
 * sub-form, registers the time, outside and notice widgets with it, and then adds it to this form
 * as a single widget. load and save forward to the sub-form, so coordinates are read and written
 * together with the rest of the trigger. actionPerformed offers every click to the sub-form first.
 */
package org.lantetra.quest.client.guinpcmod.mecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.quest.client.mecha.MechaCoordRelative;
import org.lantetra.quest.client.mecha.TriggerLocation;

public class GUITriLocation extends MIGui {

	public MILabel lCommon = new MILabel(MITranslate.translate("quest.guimod.common"), 120, 70);
	public MICheckBox bCommon = new MICheckBoxTech(190, 65);
	public MILabel lPermanent = new MILabel(MITranslate.translate("quest.mecha.permanent"), 220, 70);
	public MICheckBox bPermanent = new MICheckBoxTech(280, 65);
	public MILabel lSingle = new MILabel(MITranslate.translate("quest.mecha.launchesone"), 310, 70);
	public MICheckBox bSingle = new MICheckBoxTech(380, 65);
	public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
	public MITextField tName = new MITextField("", 190, 90, 90, 20);
	public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
	public MITextField tMessage = new MITextField("", 190, 115, 200, 20);

	public MechaCoordRelative.GUICoordRelative guiCoordRelative;

	public MILabel lTime = new MILabel(MITranslate.translate("quest.guimod.time"), 120, 220);
	public MITextField tTime = new MITextField("", 190, 215, 50, 20);
	
	public MILabel lOutside = new MILabel(MITranslate.translate("quest.mecha.outside"), 320, 195);
	public MICheckBox bOutside = new MICheckBoxTech(375, 190);
	public MILabel lNotice = new MILabel(MITranslate.translate("quest.event.notice"), 320, 220);
	public MICheckBox bNotice = new MICheckBoxTech(375, 215);
	
	public TriggerLocation tl;

	public GUITriLocation(MIScreen parent, TriggerLocation tl) {
		super(parent);
		this.tl = tl;
		tName.setMaxStringLength(15);
		tMessage.setMaxStringLength(100);

		// The sub-form gets the parent screen, the same one passed to super.
		guiCoordRelative = tl.coordR.newGui(parent);
		guiCoordRelative.initNoTab();
		// These six widgets are registered with the sub-form here and are also added to this form
		// below.
		guiCoordRelative.addShowWidget(lTime);
		guiCoordRelative.addShowWidget(tTime);
		guiCoordRelative.addShowWidget(lOutside);
		guiCoordRelative.addShowWidget(bOutside);
		guiCoordRelative.addShowWidget(lNotice);
		guiCoordRelative.addShowWidget(bNotice);
		
		addWidgets(new MIWidget[]{lCommon, bCommon, lPermanent, bPermanent, lSingle, bSingle, lName, tName, lMessage, tMessage,	guiCoordRelative, 
				lTime, tTime, lOutside, bOutside, lNotice, bNotice});
	}

	@Override
	public void load() {
		bSingle.setEnabledW(tl.common);
		bCommon.check(tl.common);
		bPermanent.check(tl.permanent);
		bSingle.check(tl.single);
		if(tl.id == 0) tName.setText("loc");
		else tName.setText(tl.name);
		tMessage.setText(tl.message);
		// The coordinate fields are filled by the sub-form from tl.coordR, not by this method.
		guiCoordRelative.load();
		tTime.setText(tl.time.toString());
		bOutside.check(tl.outside);
		bNotice.check(tl.notice);
	}

	@Override
	public void save() {
		tl.common = bCommon.isCheck();
		tl.permanent = bPermanent.isCheck();
		tl.single = bSingle.isCheck();
		tl.name = tName.getText();
		tl.message = tMessage.getText();
		// A rejected time text is ignored so outside, notice and the coordinates still save.
		try{ tl.time.save(tTime.getText()); }catch(Exception exc){}
		tl.outside = bOutside.isCheck();
		tl.notice = bNotice.isCheck();
		guiCoordRelative.save();
	}

	@Override
	public boolean actionPerformed(MIButton button) {
		// The coordinate sub-form gets first claim on each click, and its buttons need no further
		// action here.
		if(guiCoordRelative.actionPerformed(button)){
			
		}
		else if(bCommon.actionPerformed(button)){
			// Single is enabled only with common and is unchecked on each toggle.
			bSingle.setEnabledW(bCommon.isCheck());
			bSingle.check(false);
		}
		else if(bPermanent.actionPerformed(button)){

		}
		else if(bSingle.actionPerformed(button)){

		}
		else if(bOutside.actionPerformed(button)){

		}
		else if(bNotice.actionPerformed(button)){
			
		}
		else return false;
		// Reached only when some widget claimed the click.
		return true;
	}
}
