/*
 * Client-side editor for an action that runs a command. The action has four sub-kinds: a plain
 * command, and three JSON-text kinds (tellraw, title, subtitle). It stores the command text, an
 * NPC id, who runs the command (server, player or NPC) and a relative-coordinate mode, and writes
 * them to a ';'-separated string that loadParams reads back. One GUIParamCmd panel is shared by
 * GUICommand and GUITab2, and each tab's show() moves the panel's widgets to its own layout. The
 * JSON kinds add a GUIJson tab that edits their list of text pieces in place.
 */
package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITab;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.manager.client.apigui.tech.MITabTech;
import org.lantetra.quest.client.guimecha.GUIMechaTabList;

public class ActionCommand extends AbsMechaList {

	/**
	 * Ids of the four sub-kinds. They are registered in the constructor and returned by each
	 * sub-kind's getId.
	 */
	private static final int COMMAND = 1;
	private static final int TELLRAW = 2;
	private static final int TITLE = 3;
	private static final int SUBTITLE = 4;

	/**
	 * Colour names for the GUIJson colour pager. A colour is saved as its name and restored with
	 * indexOf, so a pager page equals a list position; "none" is also JsonText's default.
	 */
	private static List<String> colors = new ArrayList<String>();
	private static List<String> formattings = new ArrayList<String>();

	static {
		colors.add("none");
		colors.add("gray");	
		colors.add("dark_gray");	
		colors.add("dark_red");
		colors.add("red");	
		colors.add("gold");	
		colors.add("yellow");	
		colors.add("dark_green");
		colors.add("green");	
		colors.add("aqua");	
		colors.add("dark_aqua");
		colors.add("dark_blue");
		colors.add("blue");
		colors.add("light_purple");
		colors.add("dark_purple");
		colors.add("black");	
		colors.add("white");

		// The order of this list fixes the index of each formatting in GUIJson.currentForm and the
		// order in which saved formattings are written.
		formattings.add("bold");
		formattings.add("italic");
		formattings.add("underlined");
		formattings.add("strikethrough");
		formattings.add("obfuscated");
	}

	/**
	 * Id of the NPC that runs the command in NPC mode. It is set from the panel's text field,
	 * which picking an entry in GUITab2's NPC list also fills.
	 */
	public int npc = 0;
	public String cmd = "";
	/**
	 * Three run-as flags. The panel's MIGroup keeps one box selected, and save copies all three
	 * back from it.
	 */
	public boolean servercmd = true;
	public boolean playercmd = false;
	public boolean npccmd = false;
	/**
	 * Index of the selected box in GUITab2's relative group, in the order it was added: 0 "No", 1
	 * "Entity", 2 "Location".
	 */
	public int relative;

	/**
	 * Parallel lists filled by loadParamsGUI. A position in GUITab2's NPC page list maps to the
	 * same position in idNpcs.
	 */
	public List<Integer> idNpcs = new ArrayList<>();
	public List<String> nameNpcs = new ArrayList<>();

	private GUIParamCmd guiParam;

	/**
	 * COMMAND is the default sub-kind, and the labels are given in the same order as the ids.
	 */
	public ActionCommand() {
		super();
		addParamDefault(COMMAND, COMMAND.class);
		addParam(TELLRAW, TELLRAW.class);
		addParam(TITLE, TITLE.class);
		addParam(SUBTITLE, SUBTITLE.class);
		addListParam(new Integer[]{COMMAND, TELLRAW, TITLE, SUBTITLE}, 
				new String[]{"Command", "Tellraw", "Title", "Subtitle"});
	}

	@Override
	public int getType() {return ACTCOMMAND;}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		// The panel and tab classes below all read this shared field, so it is built before
		// delegating to the base GUI.
		guiParam = new GUIParamCmd(screen);
		return super.loadModGUI(screen);
	}

	@Override
	public String getStringParams() {
		// Field order must match loadParams exactly. The leading field is read back there and then
		// ignored. A ';' typed in the command is dropped, or it would split it.
		return 4+";"+cmd.replace(";", "")+";"+npc+";"+servercmd+";"+playercmd+";"+npccmd+";"+relative;
	}

	/**
	 * Reads seven consecutive fields starting at index and returns the index after them. For
	 * "4;say hi;0;true;false;false;0" it sets cmd to "say hi", npc to 0 and server mode.
	 * Integer.valueOf throws on a malformed number.
	 */
	@Override
	protected int loadParams(int index, String[] params) {
		int numberCmd = Integer.valueOf(params[index++]);
		cmd = params[index++];
		npc = Integer.valueOf(params[index++]);
		servercmd = Boolean.valueOf(params[index++]);
		playercmd = Boolean.valueOf(params[index++]);
		npccmd = Boolean.valueOf(params[index++]);
		relative = Integer.valueOf(params[index++]);
		return index;
	}

	/**
	 * Params alternate id and name, and the loop advances i twice per pass:
	 * ["3","guard","7","miner"] gives ids [3,7] and names [guard,miner]. An empty first entry
	 * means there are no NPCs.
	 */
	@Override
	protected void loadParamsGUI(String[] params) {
		if(!params[0].isEmpty()) {
			for(int i=0; i<params.length; i++) {
				idNpcs.add(Integer.valueOf(params[i++]));
				nameNpcs.add(params[i]);
			}
		}
	}

	/**
	 * Panel for choosing who runs the command. The NPC id field is shown only in NPC mode, and the
	 * positions set here are the defaults that GUITab1Command.show restores.
	 */
	class GUIParamCmd extends MIGui {

		public MILabel lOn = new MILabel("On",50,100);

		public MIGroupBox bServerCmd = new MIGroupBoxTech("Server",70,95,50,20);
		public MIGroupBox bPlayerCmd = new MIGroupBoxTech("Player",120,95,50,20);
		public MIGroupBox bNpcCmd = new MIGroupBoxTech("NPC",170,95,50,20);
		public MILabel lIdnpc = new MILabel("id",230,100);
		public MITextField tIdnpc = new MITextField("",250,95,40,20);

		private MIGroup group = new MIGroup();

		public IGuiParam guiParam;
		public boolean isShowNpc = false;

		public GUIParamCmd(MIScreen screen) {
			super(screen);
			// Grouping makes the three boxes mutually exclusive.
			group.add(new MIWidget[]{bServerCmd,bPlayerCmd,bNpcCmd});

			addWidgets(new MIWidget[]{lIdnpc,tIdnpc,lOn,
					bServerCmd,bPlayerCmd,bNpcCmd});
		}

		@Override
		public void load() {
			tIdnpc.setText(npc+"");
			// Selects the first true flag in the order server, player, NPC; if all three are
			// false, nothing is selected.
			if(servercmd) {
				group.setSelected(0);
			} else if(playercmd) {
				group.setSelected(1);
			} else if(npccmd) {
				group.setSelected(2);
			}
			showNpc(npccmd);
		}

		@Override
		public void save() {
			servercmd = bServerCmd.isCheck();
			playercmd = bPlayerCmd.isCheck();
			npccmd = bNpcCmd.isCheck();
			// If the id text does not parse, the exception is swallowed and npc keeps its previous
			// value.
			try {
				npc = Integer.valueOf(tIdnpc.getText());
			} catch(Exception e) {}
		}

		@Override
		public boolean actionPerformed(MIButton button) {
			// Visibility is re-evaluated only after the group has handled the click, so it follows
			// the new selection.
			if(group.actionPerformed(button)) {
				showNpc(bNpcCmd.isCheck());
				return true;
			}
			return false;
		}

		/**
		 * Also tells the registered tab (GUITab2) to show or hide its NPC list. isShowNpc keeps
		 * the last state.
		 */
		private void showNpc(boolean b) {
			lIdnpc.setVisibleW(b);
			tIdnpc.setVisibleW(b);
			if(guiParam != null) {
				guiParam.showNpc(b);
			}
			isShowNpc = b;
		}

	}

	/**
	 * Callback set by the GUITab2 constructor so that switching NPC mode reaches widgets outside
	 * the panel.
	 */
	interface IGuiParam {
		void showNpc(boolean show);
	}

	@Override
	public MITab loadTab1(MIScreen screen) {
		return new GUITab1Command(screen,"1");
	}

	public class GUITab1Command extends GUITab1 {

		public GUITab1Command(MIScreen screen, String txt) {super(screen, txt);}

		/**
		 * Puts the shared widgets back at their initial coordinates, since GUITab2.show moves the
		 * same widget objects.
		 */
		public void show() {
			guiParam.lOn.setX(50);
			guiParam.lOn.setY(100);
			guiParam.bServerCmd.setX(70);
			guiParam.bServerCmd.setY(95);
			guiParam.bPlayerCmd.setX(120);
			guiParam.bPlayerCmd.setY(95);
			guiParam.bNpcCmd.setX(170);
			guiParam.bNpcCmd.setY(95);
			guiParam.lIdnpc.setX(230);
			guiParam.lIdnpc.setY(100);
			guiParam.tIdnpc.setX(250);
			guiParam.tIdnpc.setY(95);
		}

	}

	/**
	 * Main editor: a 1024-character command field plus the shared panel, which is added as a child
	 * widget and to which load, save and clicks are delegated.
	 */
	class GUICommand extends MIGui {

		public MILabel lLegend = new MILabel("$p = player or entity, coordinate $w = world, $x, $y, $z",10,50);

		public MILabel lSlash = new MILabel("/",64,75);
		public MILabel lCmd = new MILabel(MITranslate.translate("quest.gui.command"),0,75);
		public MITextField tCmd = new MITextField("",70,70,230,20);

		public GUICommand(MIScreen screen) {
			super(screen);
			tCmd.setMaxStringLength(1024);

			lLegend.setEnabledW(false);

			addWidgets(new MIWidget[]{lSlash,lCmd,tCmd,lLegend,guiParam});
		}

		@Override
		public void load() {
			tCmd.setText(cmd);
			guiParam.load();
		}

		@Override
		public void save() {
			// The command is kept as typed; ';' is removed only when the string is serialised.
			cmd = tCmd.getText();
			guiParam.save();
		}

		@Override
		public boolean actionPerformed(MIButton button) {
			if(guiParam.actionPerformed(button)) {
				return true;
			}
			return false;
		}
	}

	/**
	 * One text piece: its text, a colour name from colors, and formatting names from formattings.
	 */
	class JsonText  {
		private String text = "";
		private String color = "none";
		private List<String> formatings = new ArrayList<String>();
	}

	/**
	 * Base of the JSON-text sub-kinds. They reuse GUICommand and GUITab2, and add a GUIJson tab
	 * titled by getNameTab over their own list of texts.
	 */
	abstract class CMDJSONTEXT extends COMMAND {

		private List<JsonText> texts = new ArrayList<JsonText>();

		@Override
		public String getParams() {
			// Format: "0;count", then for each text "text;color;n" followed by n formatting names.
			// One red bold "hi" gives "0;1;hi;red;1;bold". A ';' in a text is dropped.
			StringBuilder params = new StringBuilder(""+texts.size());
			for(JsonText jt : texts) {
				params.append(";"+jt.text.replace(";", ""));
				params.append(";"+jt.color);
				params.append(";"+jt.formatings.size());
				for(String s : jt.formatings) {
					params.append(";"+s);
				}	
			}
			return 0+";"+params;
		}

		/**
		 * The first value read is the leading 0 written by getParams and is skipped. texts is
		 * cleared first, so loading replaces the list. For example,
		 * "0;2;a;none;0;b;gold;2;bold;italic" gives "a" with no formatting and "b" in gold, bold
		 * and italic.
		 */
		@Override
		public void loadParams(int index, String[] params) {
			int lengthParam = Integer.valueOf(params[index++]);

			texts.clear();
			int size = Integer.valueOf(params[index++]);
			for(int i=0; i<size; i++) {
				JsonText jt = new JsonText();
				jt.text = params[index++];
				jt.color = params[index++];
				int sizeForm = Integer.valueOf(params[index++]);
				for(int f=0; f<sizeForm; f++) {
					jt.formatings.add(params[index++]);
				}
				texts.add(jt);
			}
		}

		@Override
		public MIGui newGui(MIScreen screen) {
			return new GUICommand(screen);
		}

		@Override
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<MITab>();
			t.add(new GUITab2(screen,"2",guiParam));
			// GUIJson keeps this same list object, so its edits and additions change this
			// sub-kind's texts directly.
			t.add(new GUIJson(screen,getNameTab(),texts));
			return t;
		}

		public abstract String getNameTab();

	}

	/**
	 * Plain command sub-kind. It has no parameters of its own beyond "0", so loadParams has
	 * nothing to read.
	 */
	class COMMAND extends AbsList {

		@Override
		public int getId() {return COMMAND;}

		@Override
		public String getParams() {return 0+"";}

		@Override
		public void loadParams(int index, String[] params) {

		}

		@Override
		public MIGui newGui(MIScreen screen) {
			return new GUICommand(screen);
		}

		@Override
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<MITab>();
			t.add(new GUITab2(screen,"2",guiParam));
			return t;
		}

	}



	class TELLRAW extends CMDJSONTEXT {

		@Override
		public int getId() {return TELLRAW;}

		@Override
		public String getNameTab() {return "tell";}

	}

	class TITLE extends CMDJSONTEXT {

		@Override
		public int getId() {return TITLE;}

		@Override
		public String getNameTab() {return "title";}

	}

	class SUBTITLE extends CMDJSONTEXT {

		@Override
		public int getId() {return SUBTITLE;}

		@Override
		public String getNameTab() {return "sub";}

	}

	/**
	 * Execution tab: an NPC page list, the relative-coordinate group, and the shared panel placed
	 * at the top.
	 */
	public class GUITab2 extends MITabTech implements IGuiParam {

		public MILabel lTitle = new MILabel("Execute command", 50, -25);
		public MIPageList pageNpc = new MIPageListTech(6,200,-5,90,20);
		public MILabel lRelative = new MILabel("Coord. relative", 50, 50);
		public MIGroupBox bNothing = new MIGroupBoxTech("No",40,70,50,20);
		public MIGroupBox bPlayer = new MIGroupBoxTech("Entity",90,70,50,20);
		public MIGroupBox bLocation = new MIGroupBoxTech("Location",140,70,50,20);
		private MIGroup groupRelative = new MIGroup();

		private GUIParamCmd guiParam;

		public GUITab2(MIScreen screen, String txt, GUIParamCmd guiParam) {
			super(screen, txt);
			groupRelative.add(new MIWidget[]{bNothing,bPlayer,bLocation});
			pageNpc.addelementsButton(nameNpcs);
			// Preselects the NPC whose id equals npc; if no id matches, nothing is selected.
			for(int index=0; index<idNpcs.size(); index++) {
				if(npc == idNpcs.get(index)) {
					pageNpc.setSelect(index);
					break;
				}
			}
			this.guiParam = guiParam;
			// Registers this tab as the panel's callback, so the most recently built GUITab2
			// receives showNpc calls.
			guiParam.guiParam = this;
			addWidgets(new MIWidget[]{lTitle,pageNpc,lRelative,bNothing,bPlayer,bLocation,
					guiParam});
		}

		@Override
		public void load() {
			groupRelative.setSelected(relative);
		}

		public void show() {
			// Makes the panel visible and moves its widgets into this tab's layout.
			guiParam.setVisibleW(true);
			guiParam.lOn.setX(20);
			guiParam.lOn.setY(0);
			guiParam.bServerCmd.setX(40);
			guiParam.bServerCmd.setY(-5);
			guiParam.bPlayerCmd.setX(90);
			guiParam.bPlayerCmd.setY(-5);
			guiParam.bNpcCmd.setX(140);
			guiParam.bNpcCmd.setY(-5);
			guiParam.lIdnpc.setX(130);
			guiParam.lIdnpc.setY(25);
			guiParam.tIdnpc.setX(145);
			guiParam.tIdnpc.setY(20);
		}

		public void save() {
			relative = groupRelative.getSelected();
			guiParam.save();
		}

		public boolean actionPerformed(MIButton button) {
			//Coordinate
			if(groupRelative.actionPerformed(button)) {
				return true;
			}
			//Npcs
			if(pageNpc.actionPerformed(button)) {
				// Only writes the picked id into the text field; npc itself changes when the
				// panel's save parses that field.
				guiParam.tIdnpc.setText(""+idNpcs.get(pageNpc.getSelect()));
				return true;
			}
			return false;
		}

		@Override
		public void showNpc(boolean b) {
			pageNpc.setVisibleW(b);
		}

	}

	/**
	 * List editor for text pieces. Each piece has a text field, a colour pager with one colour per
	 * page, and a formatting pager with one formatting per page plus a checkbox; currentForm holds
	 * the checkbox state of each formatting for the selected piece.
	 */
	public class GUIJson extends GUIMechaTabList {

		private List<JsonText> texts = new ArrayList<>();

		public MILabel lText = new MILabel("text",100,5);
		public MITextField tText = new MITextField("",150,0,145,20);
		public MILabel lColor = new MILabel("color",100,30);
		public MIPageListTech pageColor = new MIPageListTech(1,150,25,80,20);
		public MILabel lForm = new MILabel("formatting",100,55);
		public MIPageListTech pageForm = new MIPageListTech(1,150,50,80,20);
		public MICheckBoxTech bForm = new MICheckBoxTech(275,50);

		private List<Boolean> currentForm = new ArrayList<>();

		public GUIJson(MIScreen screen, String txt, List<JsonText> texts) {
			super(screen, txt);
			lTitle.setText("Text json");
			lTitle.setX(50);
			tText.setMaxStringLength(1024);
			this.texts = texts;
			pageColor.initHorizontal();
			pageForm.initHorizontal();
			pageColor.setEnableSelect(false);
			pageForm.setEnableSelect(false);
			addWidgets(new MIWidget[]{lText,tText,lColor,pageColor,lForm,pageForm,bForm});
		}

		@Override
		public void loadGui() {
			pageColor.addelementsButton(colors);
			pageForm.addelementsButton(formattings);

			List<String> listTxt = new ArrayList<String>();
			for(JsonText jt : texts) {
				// List labels are cut to 15 characters: "Welcome to the village" is shown as
				// "Welcome to the ".
				if(jt.text.length() > 15) {
					listTxt.add(jt.text.substring(0, 15));
				} else {
					listTxt.add(jt.text);
				}
			}
			setList(listTxt);
		}

		@Override
		public void saveGui(int index) {
			// An out-of-range index, such as when nothing is selected, is ignored.
			if(index<0 || index>=texts.size()) {
				return;
			}

			JsonText jt = texts.get(index);
			jt.text = tText.getText();
			// The colour page index is mapped back to its name. Formattings are rebuilt in the
			// order of the formattings list from currentForm, which selectElement must have
			// filled.
			jt.color = colors.get(pageColor.getPage());
			jt.formatings.clear();
			for(int f=0; f<formattings.size(); f++) {
				if(currentForm.get(f)) {
					jt.formatings.add(formattings.get(f));
				}
			}
		}

		@Override
		public void addElement() {
			getList().add("text");
			texts.add(new JsonText());
		}

		@Override
		public void removeElement(int index) {
			texts.remove(index);
		}

		@Override
		public void selectElement(int index) {
			if(index<0 || index>=texts.size()) {
				return;
			}
			JsonText jt = texts.get(index);
			tText.setText(jt.text);
			// Restores the widgets from the piece. currentForm gets one boolean per formatting:
			// [italic, bold] gives [true,true,false,false,false]. The pager opens on the piece's
			// first stored formatting (italic, page 1), or on page 0 if it has none, and the
			// checkbox shows that page's state.
			pageColor.setPage(colors.indexOf(jt.color));
			currentForm.clear();
			if(jt.formatings.isEmpty()) {
				pageForm.setPage(0);
			}else {
				pageForm.setPage(formattings.indexOf(jt.formatings.get(0)));
			}
			for(String f : formattings) {
				if(jt.formatings.contains(f)) {
					currentForm.add(true);
				}else {
					currentForm.add(false);
				}
			}
			bForm.check(currentForm.get(pageForm.getPage()));
		}

		@Override
		public void emptyElement() {
			tText.setText("");
			lText.setEnabledW(false);
			tText.setEnabledW(false);
			lColor.setEnabledW(false);
			pageColor.setEnabledW(false);
			lForm.setEnabledW(false);
			pageForm.setEnabledW(false);
			bForm.setEnabledW(false);
		}

		@Override
		public void fullElement() {
			lText.setEnabledW(true);
			tText.setEnabledW(true);
			lColor.setEnabledW(true);
			pageColor.setEnabledW(true);
			lForm.setEnabledW(true);
			pageForm.setEnabledW(true);
			bForm.setEnabledW(true);
		}

		@Override
		public boolean actionPerformedGui(MIButton button) {
			if(bForm.actionPerformed(button)) {
				// Replaces the entry for the current page: remove(int) followed by add at the same
				// index keeps the list the same length.
				currentForm.remove(pageForm.getPage());
				currentForm.add(pageForm.getPage(), bForm.isCheck());
				return true;
			}
			if(pageColor.actionPerformed(button)) {return true;}
			// After the pager moves, the checkbox is synced to the formatting on the new page.
			if(pageForm.getNextButton().actionPerformed(button) || pageForm.getBackButton().actionPerformed(button)) {
				pageForm.actionPerformed(button);
				bForm.check(currentForm.get(pageForm.getPage()));
				return true;
			}
			return false;
		}

	}
}
