/*
 * Edits one StarterQuest. load fills the quest id, name, message, action and objective id, and
 * lists sq.descObjs in a page list. Each page index is also used against sq.idObjs and
 * sq.mekaObjs, so those three lists have to stay aligned by position. Picking an entry copies its
 * id into tIdObj and shows the "Obj. on"/"Obj. off" boxes only when that entry's flag in mekaObjs
 * is true. save writes the text and the selection back to sq.
 */
package org.lantetra.quest.client.guinpcmod.mecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;
import org.lantetra.quest.client.mecha.StarterQuest;

public class GUIStaQuest extends MIGui {
	public MILabel lidquest = new MILabel("id quest", 120, 70);
	public MITextField tIdquest = new MITextField("", 190, 65, 40, 20);

	public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
	public MITextField tName = new MITextField("", 190, 90, 90, 20);

	public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
	public MITextField tMessage = new MITextField("", 190, 115, 200, 20);

	public MIGroupBox bAccept = new MIGroupBoxTech(MITranslate.translate("quest.gui.acccept"), 160, 140, 60, 20);
	public MIGroupBox bGive = new MIGroupBoxTech(MITranslate.translate("quest.gui.validate"), 160, 165, 60, 20);
	public MIGroupBox bDecline = new MIGroupBoxTech(MITranslate.translate("quest.gui.decline"), 160, 190, 60, 20);
	/**
	 * tIdObj sits beside this box and shows the id of the objective it refers to.
	 */
	public MIGroupBox bObj = new MIGroupBoxTech("Obj. terminate", 150, 215, 80, 20);
	public MITextField tIdObj = new MITextField("", 240, 215, 50, 20);
	public MIPageList pageObj = new MIPageListTech(3, 310, 140, 100, 20);
	public MIGroupBox bObjOn = new MIGroupBoxTech("Obj. on", 240, 165, 50, 20);
	public MIGroupBox bObjOff = new MIGroupBoxTech("Obj. off", 240, 190, 50, 20);

	public MIGroup group = new MIGroup();

	public StarterQuest sq;

	public GUIStaQuest(MIScreen screen, StarterQuest sq) {
        super(screen);
        this.sq = sq;
        this.tIdquest.setEnabledW(false);
        this.tName.setMaxStringLength(15);
        this.tMessage.setMaxStringLength(100);
        // bObj is the fourth box added, which is why actionPerformed selects index 3 to fall back
        // to it.
        this.group.add(new MIWidget[]{this.bAccept, this.bGive, this.bDecline, this.bObj, this.bObjOn, this.bObjOff});
        this.pageObj.setBackGround(true);
        this.pageObj.setExtendNavAuto(true);
        this.addWidgets(new MIWidget[]{this.lidquest, this.tIdquest, this.lName, this.tName, this.lMessage, this.tMessage,
        		this.bAccept, this.bGive, this.bDecline, this.bObj, this.tIdObj, this.pageObj, this.bObjOn, this.bObjOff});
    }

	@Override
	public void load() {
		// The starter's own id is used unless it is unset (zero or less) and a quest is open. With
		// idQuest 0 and no open quest, the field shows "0".
		if (this.sq.idQuest > 0 || GUIQuestModScreen.it == null || GUIQuestModScreen.it.quest == null) {
			this.tIdquest.setText(this.sq.idQuest+"");
		} else {
			this.tIdquest.setText(GUIQuestModScreen.it.quest.idQ+"");
		}
		if (this.sq.id == 0) {
			this.tName.setText(MITranslate.translate("quest.gui.acccept"));
		} else {
			this.tName.setText(this.sq.name);
		}
		// Hiding first means that when sq.idObj matches no listed objective, the on/off boxes stay
		// hidden.
		this.showObjMeka(false);
		this.pageObj.addelementsButton(this.sq.descObjs);
		// The loop searches idObjs for sq.idObj, and break keeps the first match. That position
		// selects the page entry and reads its meka flag from the parallel list.
		for (int i = 0; i < this.sq.idObjs.size(); i++) {
			if (this.sq.idObj == this.sq.idObjs.get(i)) {
				this.pageObj.setSelect(i);
				this.showObjMeka(this.sq.mekaObjs.get(i));
				break;
			}
		}
		this.tMessage.setText(this.sq.message);
		this.group.setSelected(this.sq.action);
		// tIdObj always shows sq.idObj, even when the loop found no entry for it.
		this.tIdObj.setText(this.sq.idObj+"");
	}

	@Override
	public void save() {
		this.sq.name = this.tName.getText();
		this.sq.message = this.tMessage.getText();
		this.sq.action = this.group.getSelected();
		// idObj and idQuest are parsed on their own; one that fails keeps its old value.
		try { this.sq.idObj = Integer.valueOf(this.tIdObj.getText()); } catch (Exception e) {}
		try { this.sq.idQuest = Integer.valueOf(this.tIdquest.getText()); } catch (Exception e) {}
	}

	@Override
	public boolean actionPerformed(MIButton button) {
		// The page list is checked before the group. The selected index reads both idObjs and
		// mekaObjs, so both lists need an element at every page index.
		if (this.pageObj.actionPerformed(button)) {
			this.tIdObj.setText(this.sq.idObjs.get(this.pageObj.getSelect())+"");
			boolean visible = this.sq.mekaObjs.get(this.pageObj.getSelect());
			this.showObjMeka(visible);
			if (!visible) {
				// When the chosen objective has no meka flag, its on/off boxes are hidden.
				// Selecting index 3 (bObj) moves the selection off them. Because this goes through
				// setSelected, the default-name logic below does not run.
				this.group.setSelected(3);
			}
			return true;
		}

		if (this.group.actionPerformed(button)) {
			// Only a new starter is renamed. bObjOn and bObjOff have no branch, so picking them
			// leaves the name as it was.
			if (this.sq.id == 0) {
				if (this.bAccept.isCheck()) {
					this.tName.setText(MITranslate.translate("quest.gui.acccept"));
				} else if (this.bGive.isCheck()) {
					this.tName.setText(MITranslate.translate("quest.gui.validate"));
				} else if (this.bDecline.isCheck()) {
					this.tName.setText(MITranslate.translate("quest.gui.decline"));
				} else if (this.bObj.isCheck()) {
					this.tName.setText("Obj.");
				}
			}

			return true;
		}
		return false;
	}

	/**
	 * Both boxes are always shown or hidden together.
	 */
	public void showObjMeka(boolean visible) {
		this.bObjOn.setVisibleW(visible);
		this.bObjOff.setVisibleW(visible);
	}
}
