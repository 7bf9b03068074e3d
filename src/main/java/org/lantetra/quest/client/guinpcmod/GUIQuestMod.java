/*
 * Main quest page of the moderation screen. It shows a paged list of quest titles, the selected
 * quest's text with objective and reward slots, and action buttons, and it has an NPC editor that
 * overlays the text area. load reads the shared screen's quest and selectIndex and rebuilds button
 * states, slots and text from scratch each time. actionPerformed sends packets or calls quest
 * methods and calls load again where the view must change. initTextNpc fills the NPC fields from
 * MINpcManager and is reached through the screen's static drawTextNpc.
 */
package org.lantetra.quest.client.guinpcmod;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MINpcManager;
import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIGuiContainer;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.manager.client.packet.DataNpc;
import org.lantetra.quest.client.Quest;

public class GUIQuestMod extends MIGui {

	/**
	 * True shows the intro with objective and reward slots; false shows the paged full text. Only
	 * bRead toggles it, and drawGui draws its backgrounds to match.
	 */
	private boolean showIntro = true;
	
	public MILabel lTitle = new MILabel(MITranslate.translate("quest.guimod.title"), 72, 30);
	public MILabel lMessage = new MILabel("", 13, 189);
	
	public MITextField tIntro = new MITextField("", 170, 25, 245, 175);
	public MIPageList pageFullTxt = new MIPageListTech(1, 170, 25, 245, 160);
	
	public MIButton bDecline = new MIButtonTech(MITranslate.translate("quest.gui.decline"), 8, 212, 90, 20);
	public MIButton bAccept = new MIButtonTech(MITranslate.translate("quest.gui.acccept"), 105, 212, 90, 20);
	public MIButton bRead = new MIButtonTech(MITranslate.translate("quest.gui.detail"), 210, 212, 50, 20);
	public MIButton bValidate = new MIButtonTech(MITranslate.translate("quest.gui.validate"), 330, 212, 90, 20);
	/**
	 * Shows five title rows at a time; its entries come from Quest.listTitle once, when this page
	 * is constructed.
	 */
	public MIPageList pageQuest = new MIPageListTech(5, 8, 52, 150, 20);
	
	public MIButton bTextNpc = new MIButtonTech("Edit Npc", 260, 212, 50, 20);
	public MITextField tTextNpc = new MITextField("", 170, 25, 245, 125);
	
	public MILabel lDistanceDrawIcons = new MILabel("Distance draw icon", 170, 163);
	public MITextField tDistanceDrawIcons = new MITextField("", 270, 158, 40, 20);
	
	public MILabel lUrlskinNpc = new MILabel("Url skin", 170, 188);
	public MITextField tUrlskinNpc = new MITextField("", 215, 183, 202, 20);
	
	
	public MILabel lidnpc = new MILabel("", 311, 217);
	
	public MILabel lObj = new MILabel(MITranslate.translate("quest.gui.objective"), 200, 108);
	public MILabel lRew = new MILabel(MITranslate.translate("quest.gui.reward"), 327, 108);
	/**
	 * Five fixed containers for each column, so only the first five objectives or rewards of a
	 * quest are shown.
	 */
	public MIGui[] objectivesGui;
	public MIGui[] rewardsGui;
	
	private GUIQuestModScreen screen;

	public GUIQuestMod(GUIQuestModScreen screen) {
		super(screen);
		this.screen = screen;

		this.pageQuest.setSelect(0);
		this.pageQuest.setBackGround(true);
		this.pageQuest.setExtendNavAuto(true);
		this.pageQuest.addelementsButton(Quest.listTitle);

		this.tIntro.setMaxStringLength(1024);
		this.tIntro.setMultiLine(true);
		this.tIntro.setEnabledW(false);
		this.tIntro.setDisableDraw(true);
		
		this.bDecline.setEnabledW(false);
		this.bAccept.setEnabledW(false);
		this.bValidate.setEnabledW(false);
		
		
		objectivesGui = new MIGui[5];
		for(int i=0;i<5;i++) {
				objectivesGui[i] = new MIGuiContainer(screen);
				objectivesGui[i].setX(165);
				// Initial rows are 16 pixels apart from y 120 (120, 136, 152, 168, 184); load sets
				// these positions again each time.
				objectivesGui[i].setY(120+(i*16));
		}
		rewardsGui = new MIGui[5];
		for(int i=0;i<5;i++) {
				rewardsGui[i] = new MIGuiContainer(screen);
				rewardsGui[i].setX(292);
				rewardsGui[i].setY(120+(i*16));
		}
		
		this.tTextNpc.setMaxStringLength(1024);
		this.tTextNpc.setMultiLine(true);
		this.tUrlskinNpc.setMaxStringLength(200);
		
		this.lidnpc.setEnabledW(false);
		
		this.addWidgets(new MIWidget[]{lTitle, pageQuest, lMessage, tIntro, pageFullTxt, bDecline, bAccept, bRead, bValidate, lObj, lRew, bTextNpc, tTextNpc, lUrlskinNpc, tUrlskinNpc, lDistanceDrawIcons, tDistanceDrawIcons, lidnpc});
		this.addWidgets(objectivesGui);
		this.addWidgets(rewardsGui);
	}

	@Override
	public void load() {
		this.lidnpc.setText("id:"+screen.npc);
		
		// An empty title list clears the shared quest, so the rest of load takes the no-quest
		// branch.
		if(Quest.listTitle.size()==0) {
			screen.quest = null;
		}
		
		lMessage.setText("");
		// Resetting this label also ends NPC editing, because the edit/save toggle compares this
		// exact text; the editor fields are hidden just below.
		bTextNpc.setText("Edit npc");
		
		tTextNpc.setVisibleW(false);
		lUrlskinNpc.setVisibleW(false);
		tUrlskinNpc.setVisibleW(false);
		lDistanceDrawIcons.setVisibleW(false);
		tDistanceDrawIcons.setVisibleW(false);
		
		if(screen.quest!=null) {
			this.pageQuest.setSelect(screen.selectIndex);
				// A begun quest can be declined, and once checkSuccess passes it can also be
				// validated, with the success text shown; a terminated quest allows no action; any
				// other quest can only be accepted.
				if(screen.quest.isBeginning()) {
					bAccept.setEnabledW(false);
					bDecline.setEnabledW(true);
					bValidate.setVisibleW(false);
					if(screen.quest.checkSuccess()) {
						bValidate.setEnabledW(true);
						bValidate.setVisibleW(true);
						lMessage.setText(screen.quest.successTxt);
					}
				} else if(screen.quest.isTerminate()) {
					bAccept.setEnabledW(false);
					bDecline.setEnabledW(false);
					bValidate.setVisibleW(false);
				} else {
					bAccept.setEnabledW(true);
					bDecline.setEnabledW(false);
					bValidate.setVisibleW(false);
				}
			
			// In a choice quest, an objective whose loadGUI returns false is skipped and the next
			// one reuses its slot; pos counts filled slots, placed 20 pixels apart. With three
			// objectives where the second returns false, the third loads into slot 1 at y 140.
			if(screen.quest.isChoice()) {
				screen.quest.initChoice();
				tIntro.setText("");
				pageFullTxt.addelementsWidget(new ArrayList<>());
				
				int pos=0;
				for(int i=0;i<objectivesGui.length;i++) {
					// Rewards are cleared here as well, and the reward loop below fills them
					// again.
					objectivesGui[i].removeAllWidgets();
					rewardsGui[i].removeAllWidgets();
					if(i<screen.quest.objectives.size()) {
						objectivesGui[pos].setY(120+(pos*20));
						if(screen.quest.objectives.get(i).loadGUI(objectivesGui[pos])) {
							pos++;
						}
					}
				}
			} else {
				// A normal quest maps objective i straight to slot i at 16-pixel spacing,
				// restoring positions that a choice quest may have moved.
				for(int i=0;i<objectivesGui.length;i++) {
					objectivesGui[i].removeAllWidgets();
					objectivesGui[i].setY(120+(i*16));
					if(i<screen.quest.objectives.size()) {
						screen.quest.objectives.get(i).loadGUI(objectivesGui[i]);
					}
				}
			}
			for(int i=0;i<rewardsGui.length;i++) {
				rewardsGui[i].removeAllWidgets();
				if(i<screen.quest.rewards.size()) {
					screen.quest.rewards.get(i).loadGUI(rewardsGui[i]);
				}
			}
			// Runs last so that its visibility settings for the intro, the full text and both slot
			// columns are the ones that take effect.
			this.initText();
		} else {
			// With no quest, the text is emptied, every quest action is off and both slot columns
			// are hidden.
			tIntro.setText("");
			pageFullTxt.addelementsWidget(new ArrayList<>());
			pageFullTxt.setVisibleW(false);
			bAccept.setEnabledW(false);
			bDecline.setEnabledW(false);
			bValidate.setVisibleW(false);
			
			this.setVisibleWObjs(false);
			this.setVisibleWRews(false);
		}
	}

	@Override
	public boolean actionPerformed(MIButton button) {
		if(bDecline.actionPerformed(button)) {
			// Quest buttons do nothing without a quest, but they still report the click as
			// handled.
			if(screen.quest==null) return true;
			screen.quest.decline();
			return true;
		}
		if(bAccept.actionPerformed(button)) {
			if(screen.quest==null) return true;
			screen.quest.accept();
			return true;
		}
		
		if(bValidate.actionPerformed(button)) {
			if(screen.quest==null) return true;
			screen.quest.giveReward();
			return true;
		}
		
		if(bRead.actionPerformed(button)) {
			if(screen.quest==null) return true;
			// The current mode is read from the button's translated label, so the label and
			// showIntro have to change together.
			if(bRead.getText().equals(MITranslate.translate("quest.gui.detail"))) {
				bRead.setText(MITranslate.translate("quest.gui.back"));
				showIntro=false;
			} else {
				bRead.setText(MITranslate.translate("quest.gui.detail"));
				showIntro=true;
			}
			
			// Reloads the whole page so that initText rebuilds the text area for the new mode.
			load();
			return true;
		}
		
		if(bTextNpc.actionPerformed(button)) {
			if(bTextNpc.getText().equals("Edit npc")) {
				// Requests the NPC's text; the fields are made visible here but are filled by
				// initTextNpc, not in this method.
				new DataNpc(DataNpc.TEXT, screen.npc).send();

				tTextNpc.setVisibleW(true);
				lUrlskinNpc.setVisibleW(true);
				tUrlskinNpc.setVisibleW(true);
				lDistanceDrawIcons.setVisibleW(true);
				tDistanceDrawIcons.setVisibleW(true);
				bTextNpc.setText("Save npc");
			} else if(bTextNpc.getText().equals("Save npc")) {
				try {
					// A non-numeric distance makes Integer.valueOf throw, so nothing is sent. The
					// editor then stays open with what was typed.
					new DataNpc(DataNpc.TEXTCOMMIT, screen.npc, tTextNpc.getText(), tUrlskinNpc.getText(), Integer.valueOf(tDistanceDrawIcons.getText()).intValue()).send();
				} catch(Exception e) { return true; }
				
				bTextNpc.setText("Edit npc");
				// load hides the editor fields again and refreshes the page.
				load();
			}
			
			return true;
		}
		
		if(pageQuest.actionPerformed(button)) {
			// Stores the new index on the shared screen, passes it to Quest.selectByIndexMod and
			// reinitialises any existing objective and reward editors; this page is not reloaded
			// here.
			screen.selectIndex = pageQuest.getSelect();
			Quest.selectByIndexMod(screen.selectIndex);
			
			if(screen.guiObjective!=null) {
				screen.guiObjective.init();
			}
			if(screen.guiReward!=null) {
				screen.guiReward.init();
			}
			
			return true;
		}
		if(pageFullTxt.actionPerformed(button)) {
			
			return true;
		}
		
		// A click handled by any objective slot redisplays this page; reward slots are not
		// checked.
		for(MIGui gui : objectivesGui) {
			if(gui.actionPerformed(button)) {
				screen.display(this);
				return true;
			}
		}
		
		return false;
	}

	@Override
	public void drawGui(int x, int y, int mouseX, int mouseY) {

		// Backgrounds are drawn before super.drawGui so the widgets paint over them; every
		// coordinate is an offset from the page origin.
		screen.drawGradientRect(x+65, y+26, x+111, y+44, 0xC0101010, 0xD0101010);//title
		screen.drawGradientRect(x+8, y+184, x+158, y+204, 0xC0101010, 0xD0101010);//label message
		
		if(showIntro) {
			screen.drawGradientRect(x+165, y+20, x+415, y+100, 0xC0101010, 0xD0101010);//text
			screen.drawGradientRect(x+165, y+104, x+288, y+204, 0xC0101010, 0xD0110010);//objectifs
			screen.drawGradientRect(x+292, y+104, x+415, y+204, 0xC0101010, 0xD0101010);//rewards
		} else {
			screen.drawGradientRect(x+165, y+20, x+415, y+204, 0xc0101010, 0xd0101010);//text
		}
		
		super.drawGui(x, y, mouseX, mouseY);
		
	}

	/**
	 * Both modes begin with "(id:N)" and the title, two newlines, then the intro. In full-text
	 * mode the intro is followed by two newlines and that heading goes only in front of the first
	 * page from getFulltxt; each page becomes a read-only 245x160 field. For quest 7 titled
	 * Wolves, page one starts "(id:7)Wolves" followed by the intro.
	 */
	private void initText() {
		String msg = "";
		
		//intro
		if(showIntro) {
			msg += "(id:"+screen.quest.idQ+")"+screen.quest.title+"\n\n";
			msg += screen.quest.introTxt +"\n";
			tIntro.setText(msg);
			this.setVisibleWFullText(false);
		} else {
			msg += "(id:"+screen.quest.idQ+")"+screen.quest.title+"\n\n";
			msg += screen.quest.introTxt + "\n\n";
		
			String[] pagesTxt = screen.quest.getFulltxt();
			List<MITextField> listPagesTxt = new ArrayList<MITextField>();
			if(pagesTxt.length!=0) {
				int pageNum=0;
				for(String page : pagesTxt) {
					if(pageNum==0) {
						page = msg + page;
					}
					MITextField tf = new MITextField("", 0, 0, 245, 160);
					tf.setMaxStringLength(1024);
					tf.setText(page);
					tf.setMultiLine(true);
					tf.setEnabledW(false);
					tf.setDisableDraw(true);
					listPagesTxt.add(tf);
					
					pageNum++;
				}
			} else {
				// When getFulltxt returns no pages, a single page holding only the heading and
				// intro is built.
				MITextField tf = new MITextField("", 0, 0, 245, 160);
				tf.setMaxStringLength(1024);
				tf.setText(msg);
				tf.setMultiLine(true);
				tf.setEnabledW(false);
				tf.setDisableDraw(true);
				listPagesTxt.add(tf);
			}
			pageFullTxt.addelementsWidget(listPagesTxt);
			this.setVisibleWFullText(true);
		}
	}

	/**
	 * The full text and the short view exclude each other: showing the full text hides the intro
	 * field and both slot columns, and hiding it shows them again.
	 */
	private void setVisibleWFullText(boolean b) {
		tIntro.setVisibleW(!b);
		pageFullTxt.setVisibleW(b);
		this.setVisibleWObjs(!b);
		this.setVisibleWRews(!b);
	}

	public void initTextNpc() {
		// Uses the full-text layout to hide the intro and slots, then hides the page list as well,
		// which leaves only the NPC fields in that area.
		this.setVisibleWFullText(true);
		pageFullTxt.setVisibleW(false);
		this.tTextNpc.setText(MINpcManager.textNpc);
		this.tUrlskinNpc.setText(MINpcManager.urlSkin);
		this.tUrlskinNpc.setCursorPositionZero();
		// Shown as text; saving parses it back with Integer.valueOf.
		this.tDistanceDrawIcons.setText(MINpcManager.distanceDrawIcon+"");
	}

	private void setVisibleWObjs(boolean b) {
		lObj.setVisibleW(b);
		for(MIGui gui : objectivesGui) {
			gui.setVisibleW(b);
		}
	}
	private void setVisibleWRews(boolean b) {
		lRew.setVisibleW(b);
		for(MIGui gui : rewardsGui) {
			gui.setVisibleW(b);
		}
	}

}
