/*
 * Draws the tab bar across the top of the quest moderation screen and routes its clicks, sharing
 * all state through the GUIQuestModScreen it was built with. actionPerformed tests each button in
 * turn. It opens the matching page through the static open calls or through the screen, then marks
 * that tab as current. The current tab is kept disabled so it reads as selected, and setCurrentBtn
 * moves that mark. bNext and bBack swap the tab row with a GUIMechaMenu, and going back always
 * requests the quest page again.
 */
package org.lantetra.quest.client.guinpcmod;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.quest.client.AbsObjective;
import org.lantetra.quest.client.AbsReward;
import org.lantetra.quest.client.QuestEdit;
import org.lantetra.quest.client.guimecha.GUIMechaMenu;
import org.lantetra.quest.client.mecha.IMechaContainer;
import org.lantetra.quest.client.packet.DataQuestModScreen;

public class GUIMenu extends MIGui {

	/**
	 * Tabs share one 20-pixel row at x 0, 101, 192 and 283, each starting one pixel past the end
	 * of the previous one (0+100, 101+90, 192+90); bNext sits at 374 and the exit button at 407.
	 */
	public MIButton bQuest = new MIButtonTech(MITranslate.translate("quest.guimod.quest"), 0, 0, 100, 20);
	public MIButton bEdit = new MIButtonTech(MITranslate.translate("quest.guimod.edit"), 101, 0, 90, 20);
	public MIButton bObjective = new MIButtonTech(MITranslate.translate("quest.guimod.objective"), 192, 0, 90, 20);
	public MIButton bReward = new MIButtonTech(MITranslate.translate("quest.guimod.reward"), 283, 0, 90, 20);
	
	public MIButton bNext = new MIButtonTech(MITranslate.translate("..."), 374, 0, 30, 20);
	/**
	 * bBack shares x 0 with bQuest; they never show together, since clicNext hides the tabs as it
	 * shows bBack and clicBack does the reverse.
	 */
	public MIButton bBack = new MIButtonTech(MITranslate.translate("..."), 0, 0, 30, 20);
	public GUIMechaMenu menuMecha;

	public MIButton bExit;

	/**
	 * The disabled tab marking the open page; null is accepted and then no tab is disabled.
	 */
	public MIButton currentBtn;

  protected GUIQuestModScreen screen;
	
	public GUIMenu(GUIQuestModScreen screen) {
		super(screen);
		this.screen = screen;
		
		menuMecha = new GUIMechaMenu(screen);
		menuMecha.setVisibleW(false);
		bBack.setVisibleW(false);
		
		bExit = new MIButtonTech("X", 407, 0, 20, 20);
		
		// Starts on the quest tab, matching the quest page that the screen displays first.
		currentBtn = bQuest;
		currentBtn.setEnabledW(false);
		bQuest.setColor(0xFFFF99);
		bEdit.setColor(0xFFFF99);
		bObjective.setColor(0xFFFF99);
		bReward.setColor(0xFFFF99);
		
		this.addWidgets(new MIWidget[]{bQuest, bEdit, bObjective, bReward, bExit, menuMecha, bNext, bBack});
	}
	
	@Override
	public void load() {
	}

	@Override
	public boolean actionPerformed(MIButton button) {
		if(bQuest.actionPerformed(button)) {
			this.clicQuest();
			return true;
		}
		if(bEdit.actionPerformed(button)) {
			// Unlike the objective and reward tabs, the edit tab becomes current even when no
			// quest is selected.
			if(screen.quest!=null) {
				QuestEdit.open(screen.quest.npc, screen.quest.idQ);
			} else {//draw empty page
				this.screen.drawQuestEdit(null);
			}
			this.setCurrentBtn(bEdit);
			return true;
		}
		if(bObjective.actionPerformed(button)) {
			// With no quest the click is still consumed, but nothing opens and the current tab
			// stays as it was.
			if(screen.quest!=null) {
				AbsObjective.open(screen.quest.npc, screen.quest.idQ);
				this.setCurrentBtn(bObjective);
			}
			return true;
		}
		if(bReward.actionPerformed(button)) {
			if(screen.quest!=null) {
				AbsReward.open(screen.quest.npc, screen.quest.idQ);
				this.setCurrentBtn(bReward);
			}
			return true;
		}
		if(bExit.actionPerformed(button)) {
			screen.close();
			return true;
		}
		if(bNext.actionPerformed(button)) {
			this.clicNext();
			return true;
		}
		if(bBack.actionPerformed(button)) {
			this.clicBack();
			return true;
		}
		
		// Mecha menu buttons are tested last, with the current quest as the container, which may
		// be null.
		if(menuMecha.actionPerformed(button, this.getMechaContainer())) {
			return true;
		}
		
		return false;
	}

	/**
	 * Re-enables the old tab before disabling the new one, so at most one tab is disabled; passing
	 * the current tab again leaves it disabled because the disable runs second.
	 */
	public void setCurrentBtn(MIButton btn) {
		if(currentBtn!=null) {
			currentBtn.setEnabledW(true);
		}
		currentBtn = btn;
		if(btn!=null) {
			btn.setEnabledW(false);
		}
	}
	
	protected void clicQuest() {
		// Sends an OPENQUESTMOD request for the screen's NPC id; no page is switched locally here.
		new DataQuestModScreen(DataQuestModScreen.OPENQUESTMOD, screen.npc).send();
		this.setCurrentBtn(bQuest);
	}

	protected IMechaContainer getMechaContainer() {
		return screen.quest;
	}

	protected void clicNext() {
		// The mecha menu is filled from the current quest before it is made visible.
		menuMecha.clicMecha(this.getMechaContainer());
		
		bQuest.setVisibleW(false);
		bEdit.setVisibleW(false);
		bObjective.setVisibleW(false);
		bReward.setVisibleW(false);
		bNext.setVisibleW(false);
		
		bBack.setVisibleW(true);
		menuMecha.setVisibleW(true);
	}

	protected void clicBack() {
		// Going back also resends the quest page request and makes the quest tab current.
		this.clicQuest();
	
		bQuest.setVisibleW(true);
		bEdit.setVisibleW(true);
		bObjective.setVisibleW(true);
		bReward.setVisibleW(true);
		bNext.setVisibleW(true);
		
		bBack.setVisibleW(false);
		menuMecha.setVisibleW(false);
	}
	
}
