/*
 * Edits one TriggerDay: its permanent and single flags, name, message, world name and a tick
 * range. The tick values are objects that fill their fields through toString in load and parse
 * text through save(String) in save. The day and night buttons only preset the start tick. Nothing
 * reaches tday until save runs.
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
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.quest.client.mecha.TriggerDay;

public class GUITriDay extends MIGui {
	public MILabel lPermanent = new MILabel(MITranslate.translate("quest.mecha.permanent"), 220, 70);
	public MICheckBox bPermanent = new MICheckBoxTech(280, 65);

	public MILabel lSingle = new MILabel(MITranslate.translate("quest.mecha.launchesone"), 310, 70);
	public MICheckBox bSingle = new MICheckBoxTech(380, 65);

	public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
	public MITextField tName = new MITextField("", 190, 90, 90, 20);

	public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
	public MITextField tMessage = new MITextField("", 190, 115, 200, 20);

	public MILabel lWorld = new MILabel("World", 120, 145);
	public MITextField tWorld = new MITextField("", 190, 140, 80, 20);

	public MILabel lTickBegin = new MILabel("Tick begin", 120, 170);
	public MITextField tTickBegin = new MITextField("", 190, 165, 50, 20);

	public MILabel lTickEnd = new MILabel("Tick end", 120, 195);
	public MITextField tTickEnd = new MITextField("", 190, 190, 50, 20);

	/**
	 * These two boxes are not put in any group and are never read by load or save. Their only
	 * effect is the text they write into tTickBegin.
	 */
	public MIGroupBoxTech bDay = new MIGroupBoxTech("day", 260, 165, 50, 20);
	public MIGroupBoxTech bNight = new MIGroupBoxTech("night", 310, 165, 50, 20);

	public TriggerDay tday;

	public GUITriDay(MIScreen screen, TriggerDay tday) {
        super(screen);
        this.tday = tday;
        this.tName.setMaxStringLength(15);
        this.tMessage.setMaxStringLength(100);
        this.addWidgets(new MIWidget[]{this.lPermanent, this.bPermanent, this.lSingle, this.bSingle, this.lName, this.tName, this.lMessage,
        		this.tMessage, this.lWorld, this.tWorld, this.lTickBegin, this.tTickBegin, this.lTickEnd, this.tTickEnd, this.bDay, this.bNight});
    }

	@Override
	public void load() {
		this.bPermanent.check(this.tday.permanent);
		this.bSingle.check(this.tday.single);
		// A new trigger (id 0) is given the default name "day". Any other trigger shows its stored
		// name.
		if (this.tday.id == 0) {
			this.tName.setText("day");
		} else {
			this.tName.setText(this.tday.name);
		}
		this.tMessage.setText(this.tday.message);
		this.tWorld.setText(this.tday.world);
		this.tTickBegin.setText(this.tday.tickBegin.toString());
		this.tTickEnd.setText(this.tday.tickEnd.toString());
	}

	@Override
	public void save() {
		this.tday.permanent = this.bPermanent.isCheck();
		this.tday.single = this.bSingle.isCheck();
		this.tday.name = this.tName.getText();
		this.tday.message = this.tMessage.getText();
		this.tday.world = this.tWorld.getText();
		// Each tick is saved on its own, so a tickBegin that fails to parse still lets tickEnd be saved.
		try { this.tday.tickBegin.save(this.tTickBegin.getText()); } catch (Exception e) {}
		try { this.tday.tickEnd.save(this.tTickEnd.getText()); } catch (Exception e) {}
	}

	@Override
	public boolean actionPerformed(MIButton button) {
		// Each checkbox is offered the click in turn, and returning true stops the search at the
		// widget that took it.
		if (this.bPermanent.actionPerformed(button)) {
			return true;
		} else if (this.bSingle.actionPerformed(button)) {
			return true;
		} else if (this.bDay.actionPerformed(button)) {
			// Only the start tick is preset; tTickEnd is left as typed. The value reaches
			// tday.tickBegin only when save parses it.
			this.tTickBegin.setText("1000");
			return true;
		} else if (this.bNight.actionPerformed(button)) {
			this.tTickBegin.setText("13000");
			return true;
		}
		return false;
	}
}
