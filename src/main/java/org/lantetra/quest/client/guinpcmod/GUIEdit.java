/*
 * Builds the quest editor panel of the NPC quest screen: Save, Create and Delete buttons above a
 * tab pane whose seven tabs edit one QuestEdit. GUIEdit.load builds fresh tabs only when questE is
 * set. Every inner tab reads and writes that same outer questE field, so load has to run again
 * after questE changes. On Save, the tabs' save methods copy their fields into questE before the
 * quest is created or saved. The selection and tag tabs also send requests through DataQuestEdit,
 * and the tag tab gets its lists back through receive.
 */
package org.lantetra.quest.client.guinpcmod;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.IDoublePage;
import org.lantetra.manager.client.apigui.IGuiElement;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPanePage;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonConfirmTech;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIDoublePageElementTech;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.manager.client.apigui.tech.MITabPanePageTech;
import org.lantetra.manager.client.apigui.tech.MITabTech;
import org.lantetra.quest.client.Quest;
import org.lantetra.quest.client.QuestEdit;
import org.lantetra.quest.client.Reputation;
import org.lantetra.quest.client.guimecha.GUIParams;
import org.lantetra.quest.client.packet.DataQuestEdit;
import org.lantetra.quest.client.util.TagElement;

/**
 * Keeps the quest being edited in questE and shares the createQ, selectIndex and guiQuest fields
 * with the owning GUIQuestModScreen, which the button handlers update.
 */
public class GUIEdit extends MIGui {
	
	public MILabel lTitle = new MILabel("Edition", 40, 40);
	public MIButton bSave = new MIButtonTech(MITranslate.translate("quest.gui.save"), 2*10, 210, 2*40, 20);
	public MIButton bCreate = new MIButtonTech(MITranslate.translate("quest.gui.create"), 6*20, 210, 2*40, 20);
	/**
	 * Built in the constructor rather than at its declaration because it needs the screen
	 * argument. It only acts once the user has confirmed the click.
	 */
	public MIButtonConfirmTech bDel;
	
	public MITabPanePage pageOption = new MITabPanePageTech(6, 3, 30, 100, 20);
	
	private GUIQuestModScreen screen; 
	/**
	 * Null means nothing is being edited: load then builds no tabs and leaves only Create usable.
	 */
	public QuestEdit questE;

	/**
	 * Both fields are replaced each time load builds the tabs for a non-null questE, so callers
	 * reach the current selection and tag tabs through them.
	 */
	public GUISelection guiSelection;
	public GUITag guiTag;
	
	public GUIEdit(GUIQuestModScreen screen) {
		super(screen);
		this.bDel = new MIButtonConfirmTech(screen, MITranslate.translate("quest.gui.delete"), 11*20, 210, 2*40, 20);
		this.screen = screen;
		this.lTitle.setBackGround(true);
		this.bDel.setDirection(false);
		addWidgets(new MIWidget[] { this.lTitle, this.bSave, this.bCreate, this.bDel, this.pageOption });
	}

	public void load() {
		// Clearing first means each load discards the previous tabs, and whatever was typed in
		// them, before new ones are built from questE.
		this.pageOption.clear();
		
		if(questE == null){
			this.bSave.setEnabledW(false);
			this.bCreate.setEnabledW(true);
			this.bDel.setEnabledW(false);
		}
		else{
			// Unlike the other tabs, the params tab is given the quest's mcon and an explicit
			// position.
			GUIParams guiParams = new GUIParams(questE.mcon, screen, "params");
			guiParams.setX(2*56);
			guiParams.setY(2*20);
			this.pageOption.addTab(new GUIText1(screen, "text"));
			this.pageOption.addTab(new GUITab2(screen, "full text"));
			this.pageOption.addTab(new GUITab1(screen, "options"));
			this.pageOption.addTab(guiSelection = new GUISelection(screen, "selections"));
			this.pageOption.addTab(guiParams);
			this.pageOption.addTab(new GUIIcone(screen, "icons"));
			this.pageOption.addTab(guiTag = new GUITag(screen, "tags"));
			// The tabs are added before pageOption.load and select(0), so the text tab, added
			// first, is the one shown.
			this.pageOption.load();
			this.pageOption.select(0);
			this.bSave.setEnabledW(true);
			this.bCreate.setEnabledW(true);
			this.bDel.setEnabledW(true);
		}
	}
	/**
	 * Only copies the tab fields into questE. Sending the quest happens afterwards in
	 * actionPerformed, through questE.create or questE.save.
	 */
	public void save(){
		this.pageOption.save();
	}
	
	/**
	 * Starts a new quest for the screen's current npc. The createQ flag tells the next Save to
	 * call create instead of save. load runs after questE is replaced, so the tabs are built for
	 * the blank quest. Create stays disabled until a later load re-enables it, and guiQuest is
	 * cleared.
	 */
	public void create(){
		questE = new QuestEdit();
		questE.npc = screen.npc;
		
		screen.createQ = true;
		screen.display(this);
		this.load();
		// The objective and reward panels may not exist yet. When they do, they are reset for the
		// new quest.
		if(screen.guiObjective != null)
			screen.guiObjective.init();
		if(screen.guiReward != null)
			screen.guiReward.init();
		this.bCreate.setEnabledW(false);
		screen.guiQuest = null;
	}
	/**
	 * Does nothing when no quest is loaded. After deleting, it resets the screen selection to
	 * index 0 and drops questE, so a following load shows no tabs.
	 */
	public void delete(){
		if(questE != null){
			questE.delete();
			screen.guiQuest = null;
			screen.selectIndex = 0;
			questE = null;
		}
	}
	
	@Override
	public boolean actionPerformed(MIButton widget){
		// The order of steps matters: save() first copies every tab into questE, and only then
		// does the createQ flag set by create choose between creating and saving. With no quest
		// loaded, a Save click falls through to the later checks.
		if(this.bSave.actionPerformed(widget) && questE != null){
			save();
			if(screen.createQ){
				questE.create();
				// After creation, selectIndex is set to the current size of Quest.listid and
				// createQ is cleared, so later Saves update the quest instead of creating it
				// again.
				screen.selectIndex = Quest.listid.size();
				screen.createQ = false;
			}
			else{
				questE.save();
				// newnpc is written by the options tab. When it differs from npc, the quest now
				// belongs to another NPC and guiQuest is cleared.
				if(questE.npc != questE.newnpc)
					screen.guiQuest = null;
			}
			return true;
		}
		if(this.bCreate.actionPerformed(widget)){
			create();
			return true;
		}
		// The delete button has to be both clicked and confirmed. Any other outcome falls through
		// to the tab pane check below.
		if(this.bDel.actionPerformed(widget) && bDel.isConfirmed()){
			delete();
			return true;
		}
		// Any click that the three buttons do not take is offered to the tab pane.
		if(this.pageOption.actionPerformed(widget))
			return true;
		return false;
	}
	
	/**
	 * Edits the title and the intro, success and lose texts. load and save map each field one to
	 * one onto questE, so the two methods have to stay in step.
	 */
	public class GUIText1 extends MITabTech {
		public MILabel lTitle = new MILabel(MITranslate.translate("quest.guimod.titleedit"), 2*60, 15);
		public MITextField tTitle = new MITextField("", 2*80, 10, 150, 20);
		public MILabel lIntro = new MILabel(MITranslate.translate("quest.guimod.intro"), 2*60, 40);
		public MITextField tIntro = new MITextField("", 2*95, 40, 210, 30);
		public MILabel lSuccess = new MILabel(MITranslate.translate("quest.guimod.success"), 2*60, 85);
		public MITextField tSuccess = new MITextField("", 2*95, 85, 190, 30);
		public MILabel lLose = new MILabel(MITranslate.translate("quest.guimod.lose"), 2*60, 130);
		public MITextField tLose = new MITextField("", 2*95, 130, 190, 30);
		
		public GUIText1(MIScreen screen, String txt) {
			super(screen, txt);
			// The intro is capped at 128 characters, and the success and lose texts at 1024.
			this.tIntro.setMaxStringLength(128);
			this.tIntro.setMultiLine(true);
			this.tSuccess.setMaxStringLength(1024);
			this.tSuccess.setMultiLine(true);
			this.tLose.setMaxStringLength(1024);
			this.tLose.setMultiLine(true);
			addWidgets(new MIWidget[] { this.lTitle, this.tTitle, this.lIntro, this.tIntro, this.lSuccess, this.tSuccess, this.lLose, this.tLose });
		}

		public void load() {
			this.lTitle.setEnabledW(true);
			this.tTitle.setEnabledW(true);
			this.tTitle.setText(questE.title);
			this.tIntro.setText(questE.introTxt);
			this.tSuccess.setText(questE.successTxt);
			this.tLose.setText(questE.loseTxt);
		}
		public void save() {
			questE.title = tTitle.getText();
			questE.introTxt = tIntro.getText();
			questE.successTxt = tSuccess.getText();
			questE.loseTxt = tLose.getText();
		}
		@Override
		public boolean actionPerformed(MIButton widget) {
			return false;
		}
	}
	
	
	
	/**
	 * The options tab edits the NPC, parent and event ids, the repeat settings with a four-part
	 * timer, the player limit, and the flags for common quests, ordered objectives and NPC icon
	 * display.
	 */
	public class GUITab1 extends MITabTech {
		
		public MILabel lNpc = new MILabel(MITranslate.translate("quest.guimod.npc"), 2*60, 20);
		public MITextField tNpc = new MITextField("", 2*80, 15, 40, 20);
	
		public MILabel lRepeatable = new MILabel(MITranslate.translate("quest.guimod.repeatable"), 2*60, 50);
		public MICheckBox bRepeatable = new MICheckBoxTech(2*85, 45);
		
		public MILabel lday = new MILabel("dd", 2*100, 50);
		public MITextField tDay = new MITextField("", 215, 45, 30, 20);
		public MILabel lhour = new MILabel("hh", 253, 50);
		public MITextField tHour = new MITextField("", 268, 45, 30, 20);
		public MILabel lMinute = new MILabel("mm", 306, 50);
		public MITextField tMinute = new MITextField("", 321, 45, 30, 20);
		public MILabel lSecond = new MILabel("ss", 359, 50);
		public MITextField tSecond = new MITextField("", 2*187, 45, 30, 20);
		
		public MILabel lRepeateOn = new MILabel("time on", 2*60, 75);
		/**
		 * The accept and validate boxes are put into one MIGroup in the constructor, in that
		 * order, and setSelected and the group's click handling work on that grouping.
		 */
		public MIGroupBox bRepeateAccept = new MIGroupBoxTech(MITranslate.translate("quest.gui.acccept"), 2*80, 70, 50, 20);
		public MIGroupBox bRepeateGive = new MIGroupBoxTech(MITranslate.translate("quest.gui.validate"), 2*105, 70, 50, 20);
		
		public MILabel lPlayersMax = new MILabel(MITranslate.translate("quest.guimod.maxplayer"), 2*60, 105);
		public MITextField tPlayersMax = new MITextField("0", 2*95, 2*50, 2*15, 2*10);
		
		public MILabel lParent = new MILabel(MITranslate.translate("quest.guimod.parent"), 215, 20);
		public MITextField tParent = new MITextField("", 266, 15, 40, 20);
		public MILabel lEvent= new MILabel(MITranslate.translate("quest.gui.event"), 320, 20);
		public MITextField tEvent = new MITextField("0", 370, 15, 40, 20);
		
		public MILabel lCommon = new MILabel(MITranslate.translate("quest.guimod.common"), 2*60, 130);
		public MICheckBox bCommon = new MICheckBoxTech(2*95, 125);

		public MILabel lOrder = new MILabel(MITranslate.translate("quest.guimod.inorder"), 2*60, 155);
		public MICheckBox bOrder = new MICheckBoxTech(100*2, 150);
		
		public MILabel lDisplayIconNPC = new MILabel("Display icon NPC", 312, 155);
		public MICheckBox bDisplayIconNPC = new MICheckBoxTech(98*4, 150);
		
		private MIGroup group = new MIGroup();
		public GUITab1(MIScreen screen, String txt) {
			super(screen, txt);
			this.group.add(new MIWidget[]{this.bRepeateAccept, this.bRepeateGive});
			addWidgets(new MIWidget[] { this.lNpc, this.tNpc,
					this.lRepeatable, bRepeatable, this.lRepeateOn, lRepeateOn, this.bRepeateAccept, this.bRepeateGive,
					this.lday, this.tDay, this.lhour, this.tHour, this.lMinute, this.tMinute, this.lSecond, this.tSecond,
					this.lParent,this.tParent, this.lEvent, this.tEvent, this.lOrder, this.bOrder, this.lCommon, this.bCommon, 
					this.lPlayersMax, this.tPlayersMax, this.lDisplayIconNPC, this.bDisplayIconNPC
					});
		}

		public void load() {
			this.tNpc.setText(""+questE.npc);
			// The repeat time is a colon-separated string of day, hour, minute and second, in that
			// order. For example, "1:0:30:0" fills the fields with 1, 0, 30 and 0. A string with
			// fewer than four parts throws ArrayIndexOutOfBoundsException here.
			String[] t = questE.getRepeateTime().split(":");
			this.tDay.setText(""+t[0]);
			this.tHour.setText(""+t[1]);
			this.tMinute.setText(""+t[2]);
			this.tSecond.setText(""+t[3]);
			this.bRepeatable.check(questE.repeatable);
			this.tEvent.setText(""+questE.idEvent);
			this.tParent.setText(""+questE.parent);
			this.bOrder.check(questE.objInTheOrder);
			this.bCommon.check(questE.common);
			this.tPlayersMax.setText(""+questE.playersMax);
			this.bDisplayIconNPC.check(questE.displayIconNPC);
			
			// The timer mode boxes can only be enabled for a repeatable quest. Otherwise the label
			// and both boxes are disabled.
			if(this.bRepeatable.isCheck()){
				this.lRepeateOn.setEnabledW(true);
				this.bRepeateAccept.setEnabledW(!questE.repeateTimeAccept);
				this.bRepeateGive.setEnabledW(!questE.repeateTimeGive);
			}
			else{
				this.lRepeateOn.setEnabledW(false);
				this.bRepeateAccept.setEnabledW(false);
				this.bRepeateGive.setEnabledW(false);
			}
		}

		public void save() {
			// Each number field is parsed in its own try, and the exception is swallowed. A field
			// that fails to parse keeps its old value. With tParent = "abc", newnpc, idEvent and
			// playersMax are still updated. The checkbox and timer lines after them always run.
			// Writes newnpc, not npc. Save compares the two afterwards to tell whether the
			// quest moved to another NPC.
			try{ questE.newnpc = Integer.valueOf(tNpc.getText()); }catch(Exception e){}
			try{ questE.parent = Integer.valueOf(tParent.getText()); }catch(Exception e){}
			try{ questE.idEvent = Integer.valueOf(tEvent.getText()); }catch(Exception e){}
			try{ questE.playersMax = Integer.valueOf(tPlayersMax.getText()); }catch(Exception e){}
			questE.repeatable = this.bRepeatable.isCheck();
			questE.repeateTimeAccept = this.bRepeateAccept.isCheck();
			questE.repeateTimeGive = this.bRepeateGive.isCheck();
			// Rejoins day, hour, minute and second in the same order that load splits them,
			// without checking that they are numbers. Four empty fields give ":::".
			questE.setRepeateTime(tDay.getText()+":"+tHour.getText()+":"+tMinute.getText()+":"+tSecond.getText());
			questE.objInTheOrder = bOrder.isCheck();
			questE.common = bCommon.isCheck();
			questE.displayIconNPC = bDisplayIconNPC.isCheck();
		}
		public boolean actionPerformed(MIButton widget) {
			// Checking repeatable re-enables the label and picks the group entry at index 1.
			// Unchecking it disables the label and both mode boxes. Either way the handler returns
			// true, so the later checks are skipped.
			if(this.bRepeatable.actionPerformed(widget)){
				if(this.bRepeatable.isCheck()){
					this.lRepeateOn.setEnabledW(true);
					group.setSelected(1);
				}
				else{
					this.lRepeateOn.setEnabledW(false);
					this.bRepeateAccept.setEnabledW(false);
					this.bRepeateGive.setEnabledW(false);
				}
				return true;
			}
			if(this.bOrder.actionPerformed(widget)) return true;
			if(this.bCommon.actionPerformed(widget)) return true;
			if(this.bDisplayIconNPC.actionPerformed(widget)) return true;
			if(group.actionPerformed(widget)) return true;
			return false;
		}
		
	}

	/**
	 * The full text tab gives each page one multi-line field of up to 1024 characters, shown
	 * through a page list.
	 */
	public class GUITab2 extends MITabTech{
		
		public MILabel lCompleted = new MILabel(MITranslate.translate("quest.guimod.completed") + " "+"$p = player : "+MITranslate.translate("quest.guimod.intro")+", "+MITranslate.translate("quest.guimod.completed"), 2*60, 0);
		public MIPageList pageFullTxt = new MIPageListTech(1, 140, 15, 2*125, 140);
		
		private List<MITextField> listPagesTxt = new ArrayList<MITextField>();
		
		public GUITab2(MIScreen screen, String txt) {
			super(screen, txt);
			this.addWidgets(new MIWidget[]{lCompleted, this.pageFullTxt});
		}

		public void load() {
			// A new list is built on each load, so save writes back exactly the pages created here
			// plus any pages appended by the next button.
			this.listPagesTxt = new ArrayList<MITextField>();
			for(String page : questE.getFulltxt()){
				MITextField tf = new MITextField("", 0, 0, 2*125, 140);
				tf.setMaxStringLength(1024);
				tf.setText(page);
				tf.setMultiLine(true);
				this.listPagesTxt.add(tf);
			}
			this.pageFullTxt.addelementsWidget(this.listPagesTxt);
		}

		public void save() {
			// Pages are written in list order, empty ones included. With three fields, the quest
			// gets a three-element array.
			String[] pages = new String[this.listPagesTxt.size()];
			for(int i = 0; i < this.listPagesTxt.size(); i++){
				pages[i] = this.listPagesTxt.get(i).getText();
			}
			questE.setFulltxt(pages);
		}
		public boolean actionPerformed(MIButton widget) {
			// "next" on a filled last page appends a new empty page
			if(this.pageFullTxt.getNextButton().actionPerformed(widget)
					&& this.listPagesTxt.size() - 1 == this.pageFullTxt.getPage()
					&& !this.listPagesTxt.get(this.pageFullTxt.getPage()).getText().isEmpty()){
				// For example, with pages 0 to 2 and page 2 shown holding text, a fourth field is
				// added, the whole list is passed to the page list again, and page 3 is shown. If
				// the last page is empty or another page is shown, the click goes to the page
				// list's own handling.
				MITextField tf = new MITextField("", 0, 0, 2*125, 140);
				tf.setMaxStringLength(1024);
				tf.setMultiLine(true);
				this.listPagesTxt.add(tf);
				this.pageFullTxt.addelementsWidget(this.listPagesTxt);
				this.pageFullTxt.setPage(this.listPagesTxt.size() - 1);
				return true;
			}
			if(this.pageFullTxt.actionPerformed(widget)) return true;
			return false;
		}
	}
	
	
	
	/**
	 * Edits the quest's level range, its reputation and reputation range, its class, and a class
	 * parameter with its min and max.
	 */
	public class GUISelection extends MITabTech{
		////LEVEL/////////////
		private MILabel lLevelMin = new MILabel(MITranslate.translate("quest.guimod.levelmin"), 2*60, 25);
		private MITextField tLevelMin = new MITextField("", 2*95, 20, 45, 20);
		private MILabel lLevelMax = new MILabel(MITranslate.translate("quest.guimod.levelmax"), 2*125, 25);
		private MITextField tLevelMax = new MITextField("", 160*2, 20, 45, 20);
		//////REPUTATION///////
		private MILabel lReputation = new MILabel(MITranslate.translate("quest.guimod.repute"), 2*60, 58);
		/**
		 * The reputation list holds "none" first and then every Reputation, so a list index is the
		 * Reputation index plus one.
		 */
		private MIPageList pageRepute = new MIPageListTech(1, 190, 53, 150, 20);
		/////REPUTE MIN/MAX/////
		private MILabel lReputeMin = new MILabel(MITranslate.translate("quest.guimod.reputemin"), 2*60, 80);
		private MITextField tReputeMin = new MITextField("", 2*95, 75, 45, 20);
		private MILabel lReputeMax = new MILabel(MITranslate.translate("quest.guimod.reputemax"), 2*125, 80);
		private MITextField tReputeMax= new MITextField("", 320, 75, 45, 20);
		//CLASS/////
		private MIPageList pageClass = new MIPageListTech(4, 105, 110, 70, 20);
		private MIPageList pageParam= new MIPageListTech(4, 105, 130, 70, 20);
		///CLASS PARAM MIN/MAX/////
		private MILabel lParamMin = new MILabel("Min", 2*60, 157);
		private MITextField tParamMin = new MITextField("", 2*95, 152, 45, 20);
		private MILabel lParamMax = new MILabel("Max", 2*125, 157);
		private MITextField tParamMax = new MITextField("", 320, 152, 45, 20);
		
		/**
		 * These are indexes into questE.nameClasses and idClasses, and into questE.allParams,
		 * restored each time loadClassParams refills the lists. indexOf gives -1 when the value is
		 * absent.
		 */
		private int selectedClass = 0;
		private int selectedParam = 0;
		public GUISelection(MIScreen screen, String txt) {
			super(screen, txt);
			
			List<String> list = new ArrayList<String>();
			list.add(MITranslate.translate("quest.gui.none"));
			for(Reputation rep : Reputation.get())
				list.add(rep.name);
			this.pageRepute.addelementsButton(list);
			this.pageRepute.initHorizontal();
			this.pageClass.initHorizontal();
			this.pageClass.setBackGround(true);
			this.pageParam.initHorizontal();
			this.pageParam.setBackGround(true);
			// Runs only with questE set, because GUIEdit.load builds this tab only then. A "none"
			// entry with id 0 goes to the front of both class lists, keeping them aligned. With
			// miniClass 0, indexOf therefore finds index 0 and the list shows none.
			questE.idClasses.add(0, 0);
			questE.nameClasses.add(0, MITranslate.translate("quest.gui.none"));
			selectedClass = questE.idClasses.indexOf(questE.miniClass);
			selectedParam = questE.allParams.indexOf(questE.nameParamclass);
			addWidgets(new MIWidget[] { this.lLevelMin, this.tLevelMin, this.lLevelMax, this.tLevelMax,
					this.lReputeMin, this.tReputeMin, this.lReputeMax, this.tReputeMax, this.lReputation, this.pageRepute,
					this.lParamMin, this.tParamMin, this.lParamMax, this.tParamMax, this.pageClass, this.pageParam});
		}
		public void load() {
			this.tLevelMin.setText(""+questE.levelMin);
			this.tLevelMax.setText(""+questE.levelMax);
			this.tReputeMin.setText(""+questE.reputeMin);
			this.tReputeMax.setText(""+questE.reputeMax);
			// Without a reputation, select stays -1 and the list shows entry 0, "none". A
			// reputation at index 2 shows entry 3.
			int select = -1;
			if(questE.repute != null)
				select = Reputation.getIndex(questE.repute.id);
			this.pageRepute.setSelect(select+1);
			this.pageRepute.setPage(select+1);
			
			this.tParamMin.setText(""+questE.classMin);
			this.tParamMax.setText(""+questE.classMax);
			
			// The Min and Max labels carry the current parameter name, for example "strength Min".
			this.lParamMin.setText(""+questE.nameParamclass+" Min");
			this.lParamMax.setText(""+questE.nameParamclass+" Max");
			
			this.loadClassParams();
		}
		/**
		 * Rebuilds both button lists from questE and reselects the remembered indexes. load calls
		 * it last.
		 */
		public void loadClassParams(){
			this.pageClass.addelementsButton(questE.nameClasses);
			this.pageClass.setSelect(this.selectedClass);
			this.pageParam.addelementsButton(questE.allParams);
			this.pageParam.setSelect(this.selectedParam);
		}
		public void save() {
			// Same rule as the options tab: a bad field leaves only itself unchanged. The class
			// bounds are parsed as floats, the others as ints.
			try{ questE.levelMin = Integer.valueOf(this.tLevelMin.getText()); }catch(Exception e){}
			try{ questE.levelMax = Integer.valueOf(this.tLevelMax.getText()); }catch(Exception e){}
			try{ questE.reputeMin = Integer.valueOf(this.tReputeMin.getText()); }catch(Exception e){}
			try{ questE.reputeMax = Integer.valueOf(this.tReputeMax.getText()); }catch(Exception e){}
			
			try{ questE.classMin = Float.valueOf(this.tParamMin.getText()); }catch(Exception e){}
			try{ questE.classMax = Float.valueOf(this.tParamMax.getText()); }catch(Exception e){}
			// Reverses the offset used in load: entry 0 passes -1 to Reputation.get, and entry 3
			// passes 2.
			questE.repute = Reputation.get(this.pageRepute.getSelect() - 1);
			
			// Class and parameter are reset first. With no selection (an index below 0), the quest
			// saves class 0 and an empty parameter name.
			questE.miniClass = 0;
			questE.nameParamclass = "";
			if(this.pageClass.getSelect() >= 0)
				questE.miniClass = questE.idClasses.get(this.pageClass.getSelect());
			if(this.pageParam.getSelect() >= 0)
				questE.nameParamclass = questE.allParams.get(this.pageParam.getSelect());
		}
		public boolean actionPerformed(MIButton widget) {
			if(this.pageRepute.actionPerformed(widget)) return true;
			// Picking a class stores its index and sends that class's id with sendClassParam. The
			// parameter list itself is not changed here.
			if(this.pageClass.actionPerformed(widget)){
				this.selectedClass = this.pageClass.getSelect();
				new DataQuestEdit().sendClassParam(questE.idClasses.get(this.selectedClass));
				return true;
			}
			// Picking a parameter updates questE.nameParamclass at once and relabels the Min and
			// Max fields, without waiting for save.
			if(this.pageParam.actionPerformed(widget)){
				this.selectedParam = this.pageParam.getSelect();
				questE.nameParamclass = questE.allParams.get(this.selectedParam);
				this.lParamMin.setText(""+questE.nameParamclass+" Min");
				this.lParamMax.setText(""+questE.nameParamclass+" Max");
				return true;
			}
			return false;
		}
	}
	
	
	/**
	 * The icons tab has five group boxes (Normal, Success, Repeatable, Repute, Class, in group
	 * order) whose selected index picks a slot in questE.icons. The page list then assigns one of
	 * questE.allIcons to that slot.
	 */
	public class GUIIcone extends MITabTech {
		public MILabel lTitle = new MILabel("Icons overlay", 220, 5);
		public MILabel lType = new MILabel("Type", 190, 25);
		public MIGroupBox bNormal = new MIGroupBoxTech("Normal", 2*80, 45, 90, 20);
		public MIGroupBox bSuccess = new MIGroupBoxTech("Success", 2*80, 65, 90, 20);
		public MIGroupBox bRepeatable = new MIGroupBoxTech("Repeatable", 2*80, 85, 90, 20);
		public MIGroupBox bRepute = new MIGroupBoxTech("Repute", 2*80, 105, 90, 20);
		public MIGroupBox bClass = new MIGroupBoxTech("Class", 2*80, 125, 90, 20);
		
		public MILabel lList = new MILabel("Icons list", 290, 25);
		public MIPageList pageIcons = new MIPageListTech(5, 270, 45, 90, 20);
		
		public MIGroup group = new MIGroup();
		
		public GUIIcone(MIScreen screen, String txt) {
			super(screen, txt);
			this.bNormal.setColor(0xBBBBBB);
			this.bSuccess.setColor(0xBBBBBB);
			this.bRepeatable.setColor(0xBBBBBB);
			this.bRepute.setColor(0xBBBBBB);
			this.bClass.setColor(0xBBBBBB);
			this.pageIcons.setBackGround(true);
			this.pageIcons.setExtendNavAuto(true);
			
			group.add(new MIWidget[]{bNormal, bSuccess, bRepeatable, bRepute, bClass});
			
			addWidgets(new MIWidget[] { this.lTitle, this.lType,
					this.bNormal, this.bSuccess, this.bRepeatable, this.bRepute, this.bClass,
					this.lList, this.pageIcons
					});
		}
		
		public void load() {
			this.pageIcons.addelementsButton(questE.allIcons);
			this.pageIcons.setColor(0xBBBBBB);
			
		}
		public boolean actionPerformed(MIButton widget) {
			// Choosing a slot looks up its icon name in allIcons and selects it in the list, or
			// clears the selection with -1 when the name is not found. When questE.icons is empty,
			// the list selection is left as it is.
			if(this.group.actionPerformed(widget)){
				if(!questE.icons.isEmpty()){
					String name = questE.icons.get(this.group.getSelected());
					int indexIcon = questE.allIcons.indexOf(name);
					if(indexIcon >= 0 && indexIcon < questE.allIcons.size())
						this.pageIcons.setSelect(indexIcon);
					else this.pageIcons.setSelect(-1);
				}
				return true;
			}
			if(this.pageIcons.actionPerformed(widget)){
				// Removing and then inserting at the same index replaces that slot's icon and
				// keeps every other slot in place. For example, with slot 2 selected and list
				// entry 4 clicked, icons[2] becomes allIcons[4].
				if(this.group.getSelected() >= 0){
					questE.icons.remove(this.group.getSelected());
					questE.icons.add(this.group.getSelected(), questE.allIcons.get(this.pageIcons.getSelect()));
				}
				return true;
			}
			return false;
		}
	}
	
	/**
	 * The tags tab shows a double list with allTags on the left and this quest's tags on the
	 * right, plus fields to create a tag or rename, hide or delete the selected left tag. Changes
	 * are sent with DataQuestEdit, and both lists are refilled only in receive.
	 */
	public class GUITag extends MITabTech implements IDoublePage{
		public List<IGuiElement> allTags = new ArrayList<IGuiElement>();
		public List<IGuiElement> tags = new ArrayList<IGuiElement>();
		
		private MIButton bNew = new MIButtonTech("New", 5*20, 0, 45, 20);
		private MILabel lNameTag = new MILabel("tag", 2*75, 5);
		private MITextField tNameTag = new MITextField("", 175, 0, 75, 20);
		private MILabel lHidden = new MILabel("hidden", 2*130, 5);
		private MICheckBox bHidden = new MICheckBoxTech(300, 0);
		private MIButton bUpdate = new MIButtonTech("Update", 330, 0, 50, 20);
		
		private MIButtonConfirmTech bDel = new MIButtonConfirmTech(this.screen, "Del", 380, 0, 40, 20);
		
		private MIDoublePageElementTech doublePage;
		
		/**
		 * Becomes true after New and false after Update, a list action or a delete. While true,
		 * Update sends id 0 instead of the selected tag's id.
		 */
		private boolean newTag;
		
		public GUITag(MIScreen screen, String txt) {
			super(screen, txt);
			this.tNameTag.setMaxStringLength(30);
			doublePage = new MIDoublePageElementTech(screen, this, this.allTags, this.tags, "tags", 5, 120, 30, 100);
			addWidgets(new MIWidget[] { this.bNew, this.bUpdate, this.lNameTag, this.tNameTag, this.lHidden, this.bHidden, this.bDel, this.doublePage});
		}
		/**
		 * Empties both lists and redraws before asking for the tag list, so old tags are not shown
		 * while waiting. receive fills the lists later.
		 */
		public void show(){
			this.allTags.clear();
			this.tags.clear();
			this.load();
			new DataQuestEdit().sendTagList(questE.npc, questE.id);
		}
		public void load() {
			this.tNameTag.setText("");
			this.bHidden.check(false);
			this.doublePage.setLeftElement(this.allTags);
			this.doublePage.setRightElement(this.tags);
			this.doublePage.load();
		}
		@Override
		public boolean actionPerformed(MIButton widget) {
			if(this.doublePage.actionPerformed(widget)){
				this.newTag = false;
				return true;
			}
			if(this.bNew.actionPerformed(widget)){
				this.newTag = true;
				this.tNameTag.setText("");
				this.bHidden.check(false);
				return true;
			}
			if(this.bUpdate.actionPerformed(widget)){
				if(this.newTag){
					new DataQuestEdit().sendTagUpdate(0, this.tNameTag.getText(), this.bHidden.isCheck(), questE.npc, questE.id);
					this.newTag = false;
				}
				else{
					// Without a pending New, Update renames or re-hides the tag selected on the
					// left. With nothing selected, no request is sent.
					TagElement tag = ((TagElement)this.doublePage.getLeftElement());
					if(tag != null)
						new DataQuestEdit().sendTagUpdate(tag.id, this.tNameTag.getText(), this.bHidden.isCheck(), questE.npc, questE.id);
				}
				return true;
			}
			if(this.bDel.actionPerformed(widget) && this.bDel.isConfirmed()){
				this.newTag = false;
				TagElement tag = ((TagElement)this.doublePage.getLeftElement());
				if(tag != null)
					new DataQuestEdit().sendTagDel(tag.id, questE.npc, questE.id);
				return true;
			}
			if(this.bHidden.actionPerformed(widget)) return true;
			return false;
		}
		/**
		 * Moving a tag right or left only sends the add or remove request. The shown lists change
		 * only when receive runs.
		 */
		@Override
		public void toRight(int index) {
			TagElement tag = ((TagElement)this.doublePage.getLeftElement());
			if(tag != null)
				new DataQuestEdit().sendTagAddQuest(tag.id, questE.npc, questE.id);
		}
		@Override
		public void toLeft(int index) {
			TagElement tag = ((TagElement)this.doublePage.getRightElement());
			if(tag != null)
				new DataQuestEdit().sendTagDelQuest(tag.id, questE.npc, questE.id);
		}
		/**
		 * Selecting a left tag copies its name and hidden flag into the edit fields, so Update
		 * starts from the tag's current values.
		 */
		@Override
		public void selectOnLeft(int index) {
			TagElement tag = ((TagElement)this.doublePage.getLeftElement());
			if(tag != null){
				this.tNameTag.setText(tag.name);
				this.tNameTag.setCursorPositionZero();
				this.bHidden.check(tag.hidden);
			}	
		}
		@Override
		public void selectOnRight(int index) {
		
		}
		/**
		 * Parses two ';'-separated strings. taglist is a count followed by id, name, hidden
		 * triples, and tgs is a count followed by ids. For example, taglist
		 * "2;5;boss;false;7;event;true" with tgs "1;7" gives two left tags and one right tag, id
		 * 7, named "event". A right tag takes its name from the left tag with the same id and
		 * keeps its initial name when none matches. load then redraws both sides.
		 */
		public void receive(String taglist, String tgs) {
			String[] elem = taglist.split(";");
			int index = 0;
			int size = Integer.valueOf(elem[index++]);
			this.allTags.clear();
			for(int i = 0; i < size; i++){
				TagElement te = new TagElement(Integer.valueOf(elem[index++]));
				te.name = elem[index++];
				te.hidden = Boolean.valueOf(elem[index++]);
				this.allTags.add(te);
			}
			elem = tgs.split(";");
			index = 0;
			size = Integer.valueOf(elem[index++]);
			this.tags.clear();
			for(int i = 0; i < size; i++){
				TagElement te = new TagElement(Integer.valueOf(elem[index++]));
				for(IGuiElement gelem : this.allTags){
					if(gelem.getId() == te.id)
						te.name = gelem.getName();
				}
				this.tags.add(te);
			}
			this.load();
		}
		

		
	}
}
