/*
 * Client-side damage trigger: it records whether it reacts to damage received or given, whether to
 * launch on the other party, and lists of cause names, projectile names and damage modifiers.
 * getParams flattens these into a semicolon-separated string, and loadParams reads them back in
 * the same order. GUIDamage edits the fields through three tabs that read them on load and write
 * them back on save. When the shared static name lists are empty, the cause and modifier tabs call
 * sendCmdMecha with an action id. CmdDamage's matching action then refills that list and reloads
 * the page through tabCause or tabModifier, which GUIDamage.load assigns before loading the tabs.
 */
package org.lantetra.quest.client.mecha;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.IDoublePage;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIDoublePage;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIDoublePageTech;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.manager.client.apigui.tech.MITabTech;
import org.lantetra.manager.client.command.AbsMiniCommand;

public class TriggerDamage extends Mechanism
{
	/**
	 * Action ids passed to sendCmdMecha and returned by getId of the command actions with the same
	 * names, so a reply is routed to the list it fills.
	 */
	public static final int CAUSE = 0, MODIFIER = 1, PROJECTILE = 2;
	/**
	 * Static choice lists shared by every TriggerDamage; an empty list means it has not been
	 * fetched yet, and the command actions refill it in place.
	 */
	public static List<String> nameCauses = new ArrayList<>();
	public static List<String> nameModifiers = new ArrayList<>();
	public static List<String> nameProjectiles = new ArrayList<>();
	
	/**
	 * Defaults: react to damage received, not given, and launchOn off.
	 */
	private boolean recieved = true, given = false;
	private boolean launchOn = false;
	private List<String> causes = new ArrayList<>();
	private List<String> projectiles = new ArrayList<>();
	/**
	 * Modifiers stay in the order they were loaded or added on the modifier tab; getParams writes
	 * them in that order.
	 */
	private List<DamageModifierTri> damageModifiers = new ArrayList<>();

	/**
	 * Kept so that command replies can reload the right page; they stay null until GUIDamage.load
	 * runs.
	 */
	private GUITabCause tabCause;
	private GUITabModifier tabModifier;

	public TriggerDamage(){}

	public AbsMiniCommand newCommandData(){
		return new CmdDamage();
	}

	public int getType(){ return 28; }

	public MIGui loadModGUI(MIScreen screen){
		return new GUIDamage(screen);
	}

	/**
	 * Each list is written as its size followed by its items, so loadParams knows how many tokens
	 * to take. Example: causes [A,B], no projectiles, one modifier X with initMod false, addMod
	 * true gives "0;true;false;false;2;A;B;0;1;X;false;true;" followed by the mod's text. Names
	 * must not contain ';' or the counts no longer line up.
	 */
	public String getParams(){
		String causeParams = "" + this.causes.size();
		for (String dc : this.causes)
			causeParams += ";" + dc;
		String projParams = "" + this.projectiles.size();
		for (String proj : this.projectiles)
			projParams += ";" + proj;
		String dmtParams = "" + this.damageModifiers.size();
		for (DamageModifierTri dmt : this.damageModifiers) dmtParams += ";" + dmt.damageMod + ";" + dmt.initMod + ";" + dmt.addMod + ";" + dmt.mod;
		return 0 + ";" + this.recieved + ";" + this.given + ";" + this.launchOn + ";" + causeParams + ";" + projParams+ ";" + dmtParams;
	}

	/**
	 * Consumes tokens in exactly the order getParams writes them, advancing index after each one;
	 * the three lists are cleared first so a reload replaces rather than appends.
	 */
	protected void loadParams(String[] params){
		int index = 0;
		// The leading format token is parsed and discarded; a non-integer here throws
		// NumberFormatException before any field changes.
		Integer.valueOf(params[index++]);
		this.recieved = Boolean.valueOf(params[index++]);
		this.given = Boolean.valueOf(params[index++]);
		this.launchOn = Boolean.valueOf(params[index++]);
		this.causes.clear();
		int size = Integer.valueOf(params[index++]);
		for (int i = 0; i < size; ++i) this.causes.add(params[index++]);
		this.projectiles.clear();
		size = Integer.valueOf(params[index++]);
		for (int i = 0; i < size; ++i) this.projectiles.add(params[index++]);
		this.damageModifiers.clear();
		size = Integer.valueOf(params[index++]);
		// Each modifier takes four tokens: name, initMod, addMod and the serialized DoubleData.
		for (int i = 0; i < size; ++i){
			DamageModifierTri dmt = new DamageModifierTri();
			dmt.damageMod = params[index++];
			dmt.initMod = Boolean.valueOf(params[index++]);
			dmt.addMod = Boolean.valueOf(params[index++]);
			dmt.mod.load(params[index++]);
			if (dmt.damageMod != null) this.damageModifiers.add(dmt);
		}
	}

	protected void loadParamsGUI(String[] params){

	}

	/**
	 * One configured modifier: its name, two flags edited by the Init/Add group boxes, and a
	 * numeric value held in DoubleData; new entries start with addMod true.
	 */
	class DamageModifierTri
	{
		private String damageMod = "";
		private boolean initMod = false, addMod = true;
		private DoubleData mod = new DoubleData();

		DamageModifierTri(){}
	}

	/**
	 * Builds a fresh list of modifier names in stored order; it serves as the initial right-hand
	 * list of the modifier page and as the button labels on the first tab.
	 */
	public List<String> getStrDamageModifier(){
		List<String> list = new ArrayList<>();
		for (DamageModifierTri dmt : this.damageModifiers) list.add(dmt.damageMod);
		return list;
	}

	/**
	 * Root editor holding a tab pane with the general, cause and modifier tabs.
	 */
	public class GUIDamage extends MIGui
	{
		public MITabPaneButton tabpane = new MITabPaneButton(120, 95, 140);

		public GUIDamage(MIScreen screen){
			super(screen);
			this.addWidgets(new MIWidget[] { this.tabpane });
		}

		/**
		 * The tab fields on the outer object are assigned before tabpane.load, because loading a
		 * tab may request a list whose reply calls back into tabCause or tabModifier.
		 */
		public void load(){
			this.tabpane.addTab(new GUITab1(this.screen, "1"));

			GUITabCause cause = new GUITabCause(this.screen, "cause");
			TriggerDamage.this.tabCause = cause;
			this.tabpane.addTab(cause);
			GUITabModifier modifier = new GUITabModifier(screen, "mod");
			TriggerDamage.this.tabModifier = modifier;
			this.tabpane.addTab(modifier);

			this.tabpane.load();
		}

		public void save(){
			this.tabpane.save();
		}

		public boolean actionPerformed(MIButton button){
			if (this.tabpane.actionPerformed(button)) return true;
			return false;
		}
	}
	
	/**
	 * General tab for the shared mechanism flags, name, message, received/given choice and
	 * launchOn, with read-only page lists showing the current causes and modifiers.
	 */
	public class GUITab1 extends MITabTech
	{
		public MILabel lCommon = new MILabel(MITranslate.translate("quest.guimod.common"), 0, -25);
		public MICheckBox bCommon = new MICheckBoxTech(70, -30);

		public MILabel lPermanent = new MILabel(MITranslate.translate("quest.mecha.permanent"), 100, -25);
		public MICheckBox bPermanent = new MICheckBoxTech(160, -30);

		public MILabel lSingle = new MILabel(MITranslate.translate("quest.mecha.launchesone"), 190, -25);
		public MICheckBox bSingle = new MICheckBoxTech(260, -30);

		public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 0, 0);
		public MITextField tName = new MITextField("", 70, -5, 90, 20);

		public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 0, 25);
		public MITextField tMessage = new MITextField("", 70, 20, 200, 20);

		public MILabel lDamage = new MILabel("Damage", 0, 50);
		public MIGroupBox bRecieved = new MIGroupBoxTech("recieved", 50, 45, 60, 20);
		public MIGroupBox bGiven = new MIGroupBoxTech("given", 110, 45, 60, 20);

		public MILabel lLaunchOn = new MILabel("Launch on", 180, 50);
		public MICheckBox bLaunchOn = new MICheckBoxTech(280, 45);

		public MILabel lCause = new MILabel("Cause", 0, 75);
		public MIPageList pageCause = new MIPageListTech(3, 50, 70, 70, 20);
		public MILabel lModifier = new MILabel("Modifier", 0, 100);
		public MIPageList pageModifier = new MIPageListTech(3, 50, 95, 70, 20);
		public MIGroup group = new MIGroup();

		public GUITab1(MIScreen screen,String txt){
			super(screen,txt);
			this.tName.setMaxStringLength(15);
			this.tMessage.setMaxStringLength(100);
			this.group.add(new MIWidget[] { this.bRecieved, this.bGiven });
			this.pageCause.initHorizontal();
			this.pageModifier.initHorizontal();
			this.pageCause.setBackGround(true);
			this.pageModifier.setBackGround(true);
			this.addWidgets(new MIWidget[] {
					this.lCommon, this.bCommon, this.lPermanent, this.bPermanent, this.lSingle,
					this.bSingle, this.lName, this.tName, this.lMessage, this.tMessage, this.lDamage,
					this.bRecieved, this.bGiven, this.lLaunchOn, this.bLaunchOn,
					this.lCause, this.pageCause, this.lModifier, this.pageModifier });
		}

		/**
		 * Single is enabled only when common is set. When id is 0 the name field shows "damage"
		 * instead of the stored name. The launch label reads "damager" when received is checked
		 * and "victim" otherwise.
		 */
		public void load(){
			this.bSingle.setEnabledW(TriggerDamage.this.common);
			this.bCommon.check(TriggerDamage.this.common);
			this.bPermanent.check(TriggerDamage.this.permanent);
			this.bSingle.check(TriggerDamage.this.single);
			if (TriggerDamage.this.id == 0)
				this.tName.setText("damage");
			else
				this.tName.setText(TriggerDamage.this.name);
			this.tMessage.setText(TriggerDamage.this.message);
			this.bRecieved.check(TriggerDamage.this.recieved);
			this.bGiven.check(TriggerDamage.this.given);
			this.bLaunchOn.check(TriggerDamage.this.launchOn);
			this.pageCause.addelementsButton(TriggerDamage.this.causes);
			this.pageModifier.addelementsButton(TriggerDamage.this.getStrDamageModifier());
			if (this.bRecieved.isCheck())
				this.lLaunchOn.setText("Launch on damager");
			else
				this.lLaunchOn.setText("Launch on victim");
		}

		/**
		 * Causes, projectiles and modifiers are not written here; the other two tabs save those.
		 */
		public void save(){
			TriggerDamage.this.common = this.bCommon.isCheck();
			TriggerDamage.this.permanent = this.bPermanent.isCheck();
			TriggerDamage.this.single = this.bSingle.isCheck();
			TriggerDamage.this.name = this.tName.getText();
			TriggerDamage.this.message = this.tMessage.getText();
			TriggerDamage.this.recieved = this.bRecieved.isCheck();
			TriggerDamage.this.launchOn = this.bLaunchOn.isCheck();
			TriggerDamage.this.given = this.bGiven.isCheck();
		}

		/**
		 * Toggling common enables single to match and always unchecks it. A change in the
		 * received/given group refreshes the launch label the same way load does.
		 */
		public boolean actionPerformed(MIButton button){
			if (this.bCommon.actionPerformed(button)){
				this.bSingle.setEnabledW(this.bCommon.isCheck());
				this.bSingle.check(false);
				return true;
			}
			if (this.bPermanent.actionPerformed(button)) return true;
			if (this.bSingle.actionPerformed(button)) return true;
			if (this.group.actionPerformed(button)){
				if (this.bRecieved.isCheck())
					this.lLaunchOn.setText("Launch on damager");
				else
					this.lLaunchOn.setText("Launch on victim");
				return true;
			}
			if (this.bLaunchOn.actionPerformed(button)) return true;
			if (this.pageCause.actionPerformed(button)) return true;
			if (this.pageModifier.actionPerformed(button)) return true;
			return false;
		}
	}

	/**
	 * Cause tab with two double pages at the same position, only one visible at a time; bProj
	 * switches between them. Only the cause page has this tab as its listener, so the selection
	 * callbacks come from it alone.
	 */
	public class GUITabCause extends MITabTech implements IDoublePage
	{
		public MIDoublePage doublePageCause;
		public MIDoublePage doublePageProj;
		public MIButton bProj = new MIButtonTech("proj", 260, 120, 30, 20);
		private boolean isDrawProj = false;

		public GUITabCause(MIScreen screen, String txt){
			super(screen,txt);
			this.doublePageCause = new MIDoublePageTech(screen, this, TriggerDamage.nameCauses, TriggerDamage.this.causes, "Cause", 5, -6, -30, 100);
			this.doublePageProj = new MIDoublePageTech(screen, TriggerDamage.nameProjectiles, TriggerDamage.this.projectiles, "Projectiles", 5, -6, -30, 100);
			this.addWidgets(new MIWidget[] { this.doublePageCause, this.doublePageProj, this.bProj });
		}

		/**
		 * Fetches missing name lists, hides bProj until a right-hand entry is selected, and starts
		 * on the cause page.
		 */
		public void load(){
			if (TriggerDamage.nameCauses.isEmpty())
				TriggerDamage.this.sendCmdMecha(CAUSE);
			if (TriggerDamage.nameProjectiles.isEmpty())
				TriggerDamage.this.sendCmdMecha(PROJECTILE);
			this.bProj.setVisibleW(false);
			this.doublePageCause.load();
			this.doublePageProj.load();
			this.drawProjectile(false);
		}

		/**
		 * After save, causes and projectiles refer to the lists returned by getRight.
		 */
		public void save(){
			this.doublePageCause.save();
			TriggerDamage.this.causes = this.doublePageCause.getRight();
			this.doublePageProj.save();
			TriggerDamage.this.projectiles = this.doublePageProj.getRight();
		}
		
		public void toRight(int index) { }
		
		public void toLeft(int index) { }
		
		public void selectOnLeft(int index) { }
		
		/**
		 * A negative index means no selection; bProj appears only when the selected cause is
		 * exactly "PROJECTILE".
		 */
		public void selectOnRight(int index){
			if (index >= 0) this.bProj.setVisibleW(this.doublePageCause.getRight().get(index).equals("PROJECTILE"));
		}

		public boolean actionPerformed(MIButton button){
			if (this.doublePageCause.actionPerformed(button)) return true;
			if (this.doublePageProj.actionPerformed(button)) return true;
			if (this.bProj.actionPerformed(button)) {
				drawProjectile(!this.isDrawProj);
				return true;
			}
			return false;
		}

		/**
		 * Shows the projectile page when b is true and the cause page otherwise, and remembers the
		 * state so bProj can toggle it.
		 */
		private void drawProjectile(boolean b) {
			this.doublePageCause.setVisibleW(!b);
			this.doublePageProj.setVisibleW(b);
			this.isDrawProj = b;
		}
	}

	/**
	 * Modifier tab: guiModifier holds one editor per entry of the double page's right list, at the
	 * same index, because toRight appends and toLeft removes by that index. currentMod is the
	 * editor on display, if any.
	 */
	public class GUITabModifier extends MITabTech implements IDoublePage
	{
		public MIDoublePage doublePage;
		public List<GUIModifier> guiModifier = new ArrayList<>();
		public GUIModifier currentMod;

		public GUITabModifier(MIScreen screen,String txt)
		{
			super(screen,txt);
			this.doublePage = new MIDoublePageTech(screen, this, TriggerDamage.nameModifiers, TriggerDamage.this.getStrDamageModifier(), "Damage modifier",5, -6, -30, 100);
			this.addWidgets(new MIWidget[] { this.doublePage });
		}

		/**
		 * Takes the shown editor off screen and rebuilds one editor per stored modifier, each
		 * loaded from its DamageModifierTri.
		 */
		public void load(){
			if (TriggerDamage.nameModifiers.isEmpty()) TriggerDamage.this.sendCmdMecha(MODIFIER);
			if (this.currentMod != null) this.removeWidgets(new MIWidget[] { this.currentMod });
			this.guiModifier.clear();
			for (DamageModifierTri dmt : TriggerDamage.this.damageModifiers) {
				GUIModifier guimod = new GUIModifier(this.screen,dmt);
				guimod.load();
				this.guiModifier.add(guimod);
			}
			this.doublePage.load();
		}

		/**
		 * Rebuilds damageModifiers from the editors in list order after each editor copies its
		 * widget values into its own entry.
		 */
		public void save()
		{
			this.doublePage.save();
			TriggerDamage.this.damageModifiers.clear();
			for (GUIModifier gm : this.guiModifier)
			{
				gm.save();
				TriggerDamage.this.damageModifiers.add(gm.dmt);
			}
		}
		
		/**
		 * The index points into the left (available) list; the new entry takes that name and the
		 * default flags and value.
		 */
		public void toRight(int index) {
			DamageModifierTri dmt = new DamageModifierTri();
			dmt.damageMod = this.doublePage.getLeft().get(index);
			GUIModifier guimod = new GUIModifier(this.screen,dmt);
			guimod.load();
			this.guiModifier.add(guimod);
		}
		
		/**
		 * The index is the position in the right list, matching the editor at the same position.
		 */
		public void toLeft(int index) {
			if (index >= 0) this.guiModifier.remove(index);
		}
		
		public void selectOnLeft(int index) {}
		
		/**
		 * Swaps the displayed editor: removes the previous one, then shows the editor at index if
		 * there is one.
		 */
		public void selectOnRight(int index)
		{
			if (this.currentMod != null)
			{
				this.removeWidgets(new MIWidget[] { this.currentMod });
				this.currentMod = null;
			}
			if (index >= 0 && !this.guiModifier.isEmpty()) this.currentMod = this.guiModifier.get(index);
			if (this.currentMod != null) this.addWidgets(new MIWidget[] { this.currentMod });
		}

		public boolean actionPerformed(MIButton button)
		{
			if (this.doublePage.actionPerformed(button)) return true;
			if ((this.currentMod != null) && (this.currentMod.actionPerformed(button))) return true;
			return false;
		}

		/**
		 * Editor for a single modifier; Init and Add share one group and both write to the dmt it
		 * wraps.
		 */
		class GUIModifier extends MIGui
		{
			public MIGroupBox bInit = new MIGroupBoxTech("Init", 255, 25, 50, 20);
			public MIGroupBox bAdd = new MIGroupBoxTech("Add", 255, 45, 50, 20);
			public MITextField tMod = new MITextField("", 255, 70, 50, 20);
			public MIGroup group = new MIGroup();
			public DamageModifierTri dmt;

			public GUIModifier(MIScreen screen, DamageModifierTri dmt)
			{
				super(screen);
				this.dmt = dmt;
				this.group.add(new MIWidget[] { this.bInit, this.bAdd });
				this.addWidgets(new MIWidget[] { this.bInit, this.bAdd, this.tMod });
			}
			
			public void load(){
				this.bInit.check(this.dmt.initMod);
				this.bAdd.check(this.dmt.addMod);
				this.tMod.setText(this.dmt.mod.toString());
			}

			public void save(){
				this.dmt.initMod = this.bInit.isCheck();
				this.dmt.addMod = this.bAdd.isCheck();
				// Exceptions from parsing the text are caught and ignored, so bad input does not
				// stop the tab's save loop over the other editors.
				try { this.dmt.mod.save(this.tMod.getText()); } catch (Exception e){}
			}

			public boolean actionPerformed(MIButton button){
				if (this.group.actionPerformed(button)) {
					return true;
				}
				return false;
			}
		}
	}

	/**
	 * Command tied to this mechanism's id; its three actions send no payload and only act on the
	 * reply.
	 */
	public class CmdDamage extends AbsMiniCommand
	{
		public CmdDamage(){ super(TriggerDamage.this.id); }

		public void initChilds(){
		}

		public void initActions(){
			this.addAction(new CAUSE());
			this.addAction(new MODIFIER());
			this.addAction(new PROJECTILE());
		}

		abstract class AbsCmdDamageList extends AbsMiniCommandAction
		{
			private List<String> list = new ArrayList<>();

			AbsCmdDamageList() {
				super();
			}

			public abstract List<String> getList();

			public void initSend(){	}

			public void sendWrite() throws IOException { }

			/**
			 * The reply is read into a private buffer first; receive then copies it into the
			 * shared list.
			 */
			public void receiveRead() throws IOException {
				this.readListStr(this.list);
			}

			/**
			 * The shared list is cleared and refilled instead of replaced, because the double
			 * pages were built holding that same list object.
			 */
			public void receive(){
				this.getList().clear();
				this.getList().addAll(list);
			}
		}

		class CAUSE extends AbsCmdDamageList
		{
			CAUSE() { super(); }

			public int getId(){ return CAUSE; }

			public AbsMiniCommandAction clone(){ return new CAUSE(); }

			public List<String> getList(){ return nameCauses; }

			/**
			 * Needs tabCause to be set, which holds only after GUIDamage.load has run.
			 */
			public void receive(){ super.receive(); tabCause.doublePageCause.load(); }
		}

		class MODIFIER extends AbsCmdDamageList
		{
			MODIFIER() { super(); }

			public int getId(){ return MODIFIER; }

			public AbsMiniCommandAction clone(){ return new MODIFIER(); }

			public List<String> getList(){ return nameModifiers; }

			public void receive(){ super.receive(); tabModifier.doublePage.load(); }
		}

		class PROJECTILE extends AbsCmdDamageList {

			PROJECTILE() { super(); }

			@Override
			public int getId() { return PROJECTILE; }

			@Override
			public AbsMiniCommandAction clone() {
				return new PROJECTILE();
			}

			@Override
			public List<String> getList() {
				return nameProjectiles;
			}

			public void receive(){ super.receive(); tabCause.doublePageProj.load(); }
		}
	}
}
