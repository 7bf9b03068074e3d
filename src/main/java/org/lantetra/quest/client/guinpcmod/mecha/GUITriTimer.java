/*
 * Edits a timer trigger: the shared trigger flags, name and message, a timer split into hour,
 * minute, second and tenth fields, a second row of the same four units labelled Random, and a
 * count field. load fills each field from the trigger's value objects with toString, and save
 * hands the text back to each object's save method. The count field is visible only while
 * permanent is checked, and this is kept in step both in load and when permanent is toggled.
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
import org.lantetra.quest.client.mecha.TriggerTimer;

public class GUITriTimer extends MIGui {

	public MILabel lCommon = new MILabel(MITranslate.translate("quest.guimod.common"), 120, 70);
	public MICheckBox bCommon = new MICheckBoxTech(190, 65);
	public MILabel lPermanent = new MILabel(MITranslate.translate("quest.mecha.permanent"), 220, 70);
	public MICheckBox bPermanent = new MICheckBoxTech(280, 65);
	public MILabel lSingle = new MILabel(MITranslate.translate("quest.mecha.launchesone"), 310, 70);
	public MICheckBox bSingle = new MICheckBoxTech(380, 65);
	public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
	public MITextField tName = new MITextField("", 190, 90, 90, 20);
	public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
	public MITextField tMessage = new MITextField("", 190, 115, 201, 20);

	/**
	 * The unit labels sit above columns shared by the timer and random rows, at x 190, 240, 290
	 * and 340.
	 */
	public MILabel lhour = new MILabel(MITranslate.translate("quest.guimod.hour"), 190, 145);
	public MILabel lMinute = new MILabel(MITranslate.translate("quest.guimod.minute"), 240, 145);
	public MILabel lSecond = new MILabel(MITranslate.translate("quest.guimod.second"), 290, 145);
	public MILabel lTenth = new MILabel("1/10", 340, 145);
	public MILabel lTimer = new MILabel("Timer", 120, 170);
	public MITextField tHour = new MITextField("", 190, 165, 30, 20);
	public MITextField tMinute = new MITextField("", 240, 165, 30, 20);
	public MITextField tSecond = new MITextField("", 290, 165, 30, 20);
	public MITextField tTenth = new MITextField("", 340, 165, 30, 20);

	/**
	 * The four fields below use the same units as the timer row and load from and save to the
	 * trigger's delay values.
	 */
	public MILabel lDelay = new MILabel("Random", 120, 195);
	public MITextField tHourdelay = new MITextField("", 190, 190, 30, 20);
	public MITextField tMinutedelay = new MITextField("", 240, 190, 30, 20);
	public MITextField tSeconddelay = new MITextField("", 290, 190, 30, 20);
	public MITextField tTenthdelay = new MITextField("", 340, 190, 30, 20);

	public MILabel lNbTime = new MILabel("only nb times", 120, 220);
	public MITextField tNbTime = new MITextField("", 200, 215, 30, 20);

	public TriggerTimer tt;

	public GUITriTimer(MIScreen parent, TriggerTimer tt) {
		super(parent);
		this.tt = tt;
		tName.setMaxStringLength(15);
		tMessage.setMaxStringLength(100);
		addWidgets(new MIWidget[]{lCommon, bCommon, lPermanent, bPermanent, lSingle, bSingle, lName, tName, lMessage, tMessage, 
				lhour, tHour, lMinute, tMinute, lSecond, tSecond, tHourdelay, tMinutedelay, tSeconddelay, 
				lTimer, lDelay, lNbTime, tNbTime, lTenth, tTenth, tTenthdelay});

	}

	@Override
	public void load() {
		bSingle.setEnabledW(tt.common);
		bCommon.check(tt.common);
		bPermanent.check(tt.permanent);
		bSingle.check(tt.single);
		if(tt.id == 0) tName.setText("timer");
		else tName.setText(tt.name);
		tMessage.setText(tt.message);
		tHour.setText(tt.hour.toString());
		tMinute.setText(tt.minute.toString());
		tSecond.setText(tt.second.toString());
		tTenth.setText(tt.tenth.toString());
		tHourdelay.setText(tt.hourdelay.toString());
		tMinutedelay.setText(tt.minutedelay.toString());
		tSeconddelay.setText(tt.seconddelay.toString());
		tTenthdelay.setText(tt.tenthdelay.toString());
		tNbTime.setText(tt.nbTime.toString());
		
		// Reads the checkbox that was just set from tt.permanent, so it must come after
		// bPermanent.check; placed earlier it would show the previous state.
		lNbTime.setVisibleW(bPermanent.isCheck());
		tNbTime.setVisibleW(bPermanent.isCheck());
	}

	@Override
	public void save() {
		tt.common = bCommon.isCheck();
		tt.permanent = bPermanent.isCheck();
		tt.single = bSingle.isCheck();
		tt.name = tName.getText();
		tt.message = tMessage.getText();
		// Each time field is saved on its own, so bad minute text still lets second through nbTime
		// be saved. nbTime is saved even while hidden.
		try{ tt.hour.save(tHour.getText()); }catch(Exception exc){}
		try{ tt.minute.save(tMinute.getText()); }catch(Exception exc){}
		try{ tt.second.save(tSecond.getText()); }catch(Exception exc){}
		try{ tt.tenth.save(tTenth.getText()); }catch(Exception exc){}
		try{ tt.hourdelay.save(tHourdelay.getText()); }catch(Exception exc){}
		try{ tt.minutedelay.save(tMinutedelay.getText()); }catch(Exception exc){}
		try{ tt.seconddelay.save(tSeconddelay.getText()); }catch(Exception exc){}
		try{ tt.tenthdelay.save(tTenthdelay.getText()); }catch(Exception exc){}
		try{ tt.nbTime.save(tNbTime.getText()); }catch(Exception exc){}
	}

	@Override
	public boolean actionPerformed(MIButton button) {
		if(bCommon.actionPerformed(button)){
			bSingle.setEnabledW(bCommon.isCheck());
			// Single is enabled only with common and is unchecked on each toggle.
			bSingle.check(false);
		}
		else if(bPermanent.actionPerformed(button)){
			// Shows the count only for a permanent trigger; while hidden, its text stays in the
			// field.
			lNbTime.setVisibleW(bPermanent.isCheck());
			tNbTime.setVisibleW(bPermanent.isCheck());
		}
		else if(bSingle.actionPerformed(button)){

		}
		else return false;
		// Unchecking single needs no extra work, but it still counts as handled.
		return true;
	}
}
