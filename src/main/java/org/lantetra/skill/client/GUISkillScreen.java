package org.lantetra.skill.client;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIIcon;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.command.AbsMiniCommand;
import org.lantetra.quest.client.util.QuestScreen;

import unnamed.Minecraft;

public class GUISkillScreen extends AbsMiniCommand {

	/**
	 * Field separator for text packed into a single string.
	 */
	public static final String DELIMITER = ";";

	public static void sendOpen(){
		
	}
	
	/**
	 * Action ids returned by the inner actions' getId; each must be unique among them.
	 */
	private static final int OPEN = 0;
	private static final int OPENCLASS = 1;
	private static final int OPENSKILL = 2;
	private static final int ACTIVATE = 3;

	private static GUISkillScreen cmdScreen;
	
	private GUIScreen screen;
	private GUISkill guiskill;
	private List<Integer> idclasses, idskills;
	private List<String> nameclasses, nameskills;
	private int idclass, idskill, level, xp, tier, levellimit, xplimit, tierlimit;
	private boolean activated;
	private List<Descriptive> descriptives;

	public GUISkillScreen() {
		super(0);
	}

	/**
	 * Array order follows the ids 0 to 3, so each action's index equals its getId value.
	 */
	public void initChilds() {
		childs = new AbsMiniCommandAction[] { new OPEN(), new OPENCLASS(),
				new OPENSKILL(), new ACTIVATE() };
	}

	public void initActions() {
		
	}

	public void openGUI() {
	}
	
	public void sendOpenClass(int idClass){
		
	}
	
	public void loadGUI() {
	}

	public void sendOpenSkill(int idClass) {
		
	}
	
	public void sendActivate(){
		
	}

	public void receiveDesc(String desc){
		
	}
	
	public class GUIMenu extends MIGui {

		public MILabel lTitle;
		public MIPageList pageClasses;
		public MIButton bExit;
		protected int indexSelected;

		public GUIMenu(MIScreen screen2) {
			super(screen2);
		}

		@Override
		public void load() {
			
		}

		@Override
		public boolean actionPerformed(MIButton button) {
			return false;
		}
		
	}
	
	/**
	 * Each action is bound to the enclosing command instance, so it reads and writes that
	 * instance's fields.
	 */
	class OPEN extends AbsMiniCommandAction {

		OPEN() {
			super(GUISkillScreen.this);
		}
		
		@Override
		public int getId() {
			return OPEN;
		}

		@Override
		public AbsMiniCommandAction clone_2() {
			// Returns a new instance rather than this, so each copy starts with its own empty
			// state.
			return new OPEN();
		}

		@Override
		public void initSend() {
		}

		public void sendWrite() throws IOException {
			//Nothing
		}

		public void receiveRead() throws IOException {
			//Nothing
		}

		@Override
		public void receive() {
		}
	}

	/**
	 * desc, ids and names belong to each instance; a copy from clone_2 starts with them unset.
	 */
	class OPENCLASS extends AbsMiniCommandAction {

		private String desc;
		private List<Integer> ids;
		private List<String> names;

		OPENCLASS() {
			super(GUISkillScreen.this);
		}

		@Override
		public int getId() {
			return OPENCLASS;
		}

		@Override
		public AbsMiniCommandAction clone_2() {
			return new OPENCLASS();
		}

		@Override
		public void initSend() {
		}
		
		public void sendWrite() throws IOException {
			//Nothing
		}

		public void receiveRead() throws IOException {
			//Nothing
		}

		@Override
		public void receive(){
			//Nothing
		}
	}

	class OPENSKILL extends AbsMiniCommandAction {

		private String desc;

		OPENSKILL() {
			super(GUISkillScreen.this);
		}

		@Override
		public int getId() {
			return OPENSKILL;
		}

		@Override
		public AbsMiniCommandAction clone_2() {
			return new OPENSKILL();
		}

		@Override
		public void initSend() {
		}
		
		public void sendWrite() throws IOException {
			//Nothing
		}

		public void receiveRead() throws IOException {
			//Nothing
		}

		@Override
		public void receive() {
			//Nothing
		}
	}

	class ACTIVATE extends AbsMiniCommandAction {

		ACTIVATE() {
			super(GUISkillScreen.this);
		}
		
		@Override
		public int getId() {
			return ACTIVATE;
		}

		@Override
		public AbsMiniCommandAction clone_2() {
			return new ACTIVATE();
		}

		@Override
		public void initSend() {
		}
		
		public void sendWrite() throws IOException {
			//Nothing
		}

		public void receiveRead() throws IOException {
			//Nothing
		}

		@Override
		public void receive() {
			//Nothing
		}
		
	}

	class GUIScreen extends QuestScreen{

		private GUIMenu menu;

		public GUIScreen(Minecraft minecraft) {
			super(minecraft);
		}
		
		@Override
		public void initGui() {
			// A new menu is built on every initGui call, so its selection index resets whenever
			// the screen is re-initialised.
			menu = new GUIMenu(this);
			menu.load();
		}

		@Override
		public void close() {
			// Dropping the skill panel before leaving ensures a later open never reuses a panel
			// tied to this closed screen.
			guiskill = null;
			setScreen(null);
		}

		public void drawDefaultBackground() {
		}

		protected void keyTyped(char typedChar, int keyCode) throws IOException {
		}
	}
	
	public class GUISkill extends MIGui{

		private MIButton bClassInfo, bSkillTree;
		private MILabel lActivate, lLevel, lXp, lTier, lSkill; 
		private MICheckBox bActivate;
		private MIPageList pageSkill, pageDesc;
		private int indexSelected;

		public GUISkill(MIScreen screen2) {
			super(screen2);
		}
		
		@Override
		public void load() {
			// Replacing the list on each load drops entries from an earlier load instead of adding
			// to them.
			descriptives = new ArrayList<Descriptive>();
		}

		@Override
		public boolean actionPerformed(MIButton button) {
			return false;
		}
		
	}

	class Descriptive extends MIGui{

		private int idIcon, dataIcon;
		private String descriptive;
		private MIIcon icon;
		private MITextField tDesc;

		public Descriptive(MIScreen screen2) {
			super(screen2);
		}
		
		@Override
		public void load() {
		}

		@Override
		public boolean actionPerformed(MIButton button) {
			return false;
		}
		
	}

}
