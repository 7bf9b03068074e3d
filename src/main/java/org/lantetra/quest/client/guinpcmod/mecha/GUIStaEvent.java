/*
 * Edits one StarterEvent. load copies its event id, name, message and selected action into the
 * fields and the box group, save writes them back, and actionPerformed handles box clicks. The ten
 * boxes form one MIGroup whose selection is read and restored through se.action. For a starter
 * whose id is 0, the name field follows the chosen box until the user types one. save only copies
 * what the widgets hold, so it relies on load having filled them first.
 */
package org.lantetra.quest.client.guinpcmod.mecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.quest.client.guievent.GUIEventEditScreen;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;
import org.lantetra.quest.client.mecha.StarterEvent;

public class GUIStaEvent extends MIGui {
	public MILabel lidevent = new MILabel("id event", 120, 70);
	public MITextField tIdevent = new MITextField("", 190, 65, 40, 20);

	public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
	public MITextField tName = new MITextField("", 190, 90, 90, 20);

	public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
	public MITextField tMessage = new MITextField("", 190, 115, 200, 20);

	public MILabel lUnitary = new MILabel("Unitary", 120, 155);
	public MIGroupBox bStartUnitary = new MIGroupBoxTech(MITranslate.translate("quest.event.start"), 180, 140, 60, 20);
	public MIGroupBox bStopUnitary = new MIGroupBoxTech(MITranslate.translate("quest.event.stop"), 180, 165, 60, 20);

	public MILabel lPreparation = new MILabel("Preparation", 120, 195);
	public MIGroupBox bInitPrepa = new MIGroupBoxTech("init", 180, 190, 30, 20);
	public MIGroupBox bIsPrepara = new MIGroupBoxTech("is", 210, 190, 30, 20);

	public MILabel lUnderway = new MILabel("Underway", 120, 220);
	public MIGroupBox bInitUnderway = new MIGroupBoxTech("init", 180, 215, 30, 20);
	public MIGroupBox bIsUnderway = new MIGroupBoxTech("is", 210, 215, 30, 20);

	public MILabel lWithPlayer = new MILabel("With player", 260, 180);
	public MIGroupBox bStart = new MIGroupBoxTech(MITranslate.translate("quest.event.start"), 330, 140, 60, 20);
	public MIGroupBox bBegin = new MIGroupBoxTech(MITranslate.translate("quest.event.beginevent"), 330, 165, 60, 20);
	public MIGroupBox bFinish = new MIGroupBoxTech(MITranslate.translate("quest.event.onFinish"), 330, 190, 60, 20);
	public MIGroupBox bStop = new MIGroupBoxTech(MITranslate.translate("quest.event.stop"), 330, 215, 60, 20);

	public MIGroup group = new MIGroup();

	public StarterEvent se;

	public GUIStaEvent(MIScreen screen, StarterEvent se) {
        super(screen);
        this.se = se;
        // The id field cannot be typed into. load fills it from the starter or from the open
        // editor screens, and save parses it back.
        this.tIdevent.setEnabledW(false);
        this.tName.setMaxStringLength(15);
        this.tMessage.setMaxStringLength(100);
        // The order given to the group is not the on-screen order or the addWidgets order. Since
        // load and save pass se.action straight to setSelected and back from getSelected,
        // reordering this array can change which box a stored action selects.
        this.group.add(new MIWidget[]{this.bStart, this.bStop, this.bBegin, this.bFinish, this.bStartUnitary,
        		this.bStopUnitary, this.bInitPrepa, this.bInitUnderway, this.bIsPrepara, this.bIsUnderway});
        this.addWidgets(new MIWidget[]{this.lidevent, this.tIdevent, this.lName, this.tName, this.lMessage, this.tMessage,
        		this.lUnitary, this.bStartUnitary, this.bStopUnitary, this.lPreparation, this.bInitPrepa, this.bIsPrepara,
        		this.lUnderway, this.bInitUnderway, this.bIsUnderway,
        		this.lWithPlayer, this.bStart, this.bStop, this.bBegin, this.bFinish});
    }

	@Override
	public void load() {
		// An idEvent of zero or less counts as unset, so the id is taken from the quest open in
		// GUIQuestModScreen. The open event in GUIEventEditScreen is used only when that screen
		// exists but has no quest. If GUIQuestModScreen.it is null, the field keeps whatever text
		// it had.
		if (this.se.idEvent <= 0) {
			if (GUIQuestModScreen.it != null) {
				if (GUIQuestModScreen.it.quest != null) {
					this.tIdevent.setText(GUIQuestModScreen.it.quest.idE+"");
				} else if (GUIEventEditScreen.it != null && GUIEventEditScreen.it.guiEvent != null) {
					this.tIdevent.setText(GUIEventEditScreen.it.guiEvent.event.idE+"");
				}
			}
		} else {
			this.tIdevent.setText(this.se.idEvent+"");
		}

		// A new starter (id 0) gets the same default name that choosing bStartUnitary produces, so
		// the name matches a fresh selection.
		if (this.se.id == 0) {
			this.tName.setText(MITranslate.translate("quest.event.start")+" unitary");
		} else {
			this.tName.setText(this.se.name);
		}
		this.tMessage.setText(this.se.message);
		this.group.setSelected(this.se.action);
	}

	@Override
	public void save() {
		// Name, message and action are written before the id parse, so they are stored even when
		// the id text is not a number.
		this.se.name = this.tName.getText();
		this.se.message = this.tMessage.getText();
		this.se.action = this.group.getSelected();
		try {
			// Text such as "12" gives 12. Blank or non-numeric text throws inside Integer.valueOf
			// and is swallowed, which leaves the previous idEvent in place.
			this.se.idEvent = Integer.valueOf(this.tIdevent.getText());
		} catch (Exception e) {}
	}

	@Override
	public boolean actionPerformed(MIButton button) {
		// group.actionPerformed answers whether the click hit one of its boxes. Renaming happens
		// only when id is 0, so a saved starter keeps its own name. The chain tests the boxes in a
		// fixed order, and the first one checked decides the name.
		if (this.group.actionPerformed(button)) {
			if (this.se.id == 0) {
				if (this.bStartUnitary.isCheck()) {
					this.tName.setText(MITranslate.translate("quest.event.start")+" unitary");
				} else if (this.bStopUnitary.isCheck()) {
					this.tName.setText(MITranslate.translate("quest.event.stop")+" unitary");
				} else if (this.bInitPrepa.isCheck()) {
					this.tName.setText("init preparation");
				} else if (this.bIsPrepara.isCheck()) {
					this.tName.setText("is in preparation");
				} else if (this.bInitUnderway.isCheck()) {
					this.tName.setText("init underway");
				} else if (this.bIsUnderway.isCheck()) {
					this.tName.setText("is underway");
				} else if (this.bStart.isCheck()) {
					this.tName.setText(MITranslate.translate("quest.event.start"));
				} else if (this.bBegin.isCheck()) {
					this.tName.setText(MITranslate.translate("quest.event.beginevent"));
				} else if (this.bFinish.isCheck()) {
					this.tName.setText(MITranslate.translate("quest.event.onFinish"));
				} else if (this.bStop.isCheck()) {
					this.tName.setText(MITranslate.translate("quest.event.stop"));
				}
			}

			return true;
		}
		// false tells the caller that this panel did not handle the button.
		return false;
	}
}
