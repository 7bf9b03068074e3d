/*
 * Client-side model of one skill tree entry and its editor tabs. It holds flags, a node limit, a
 * list of descriptives, and id lists of link parents and children, levels, tiers, and node parents
 * and children. Each of these is turned into a ";"-joined string and back through its getter and
 * setter pair. initTab builds six tabs over the same object: the main and description tabs edit
 * its fields directly, while the level, tier and two list tabs page through the backing lists.
 * Each time one of those four tabs is shown, it asks the stored CmdSkillManager for selectable
 * data, which comes back through its receive method, so initTab must be given a manager before any
 * of them is shown.
 */
package org.lantetra.skill.client;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.apigui.IGuiElement;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIDoublePageElement;
import org.lantetra.manager.client.apigui.MIIcon;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MITabTech;
import org.lantetra.manager.client.command.CmdGuiEnter;
import org.lantetra.quest.client.command.CmdSkillManager;
import org.lantetra.quest.client.guimecha.GUIMechaTabList;
import org.lantetra.quest.client.mecha.IMechaContainer;
import org.lantetra.quest.client.mecha.MechaContainer;

/**
 * <h1>Skill tree and Gui client-side</h1>
 */
public abstract class SkillManager extends MechaContainer implements IMechaContainer, CmdGuiEnter.ICmdGuiElement, IGuiElement {

	/**
	 * Also used as the split pattern; ";" has no special meaning in a regular expression, so it
	 * splits literally.
	 */
	public static final String DELIMITER = ";";

	private int type;
	private int id;
	private String name = "";
	private boolean activated;
	private boolean keepEnableOnLink;
	private boolean showPlayer;
	private boolean activationPlayer;
	private List<Descriptive> descriptives = new ArrayList<Descriptive>();
	private List<IGuiElement> linkParents = new ArrayList<IGuiElement>();
	private List<IGuiElement> linkChilds = new ArrayList<IGuiElement>();
	private List<IGuiElement> levels = new ArrayList<IGuiElement>();
	private List<IGuiElement> tiers = new ArrayList<IGuiElement>();
	private List<IGuiElement> nodeParents = new ArrayList<IGuiElement>();
	private List<IGuiElement> nodeChilds = new ArrayList<IGuiElement>();
	private int limitNode;
	private boolean syncNodeParents;
	/**
	 * Set only by initTab; the level, tier and list tabs call it in show.
	 */
	private CmdSkillManager skillManager;

	public SkillManager() {
		super();
	}

	public SkillManager(int type, int id) {
		super();
		this.type = type;
		this.id = id;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	// Flags and node limit joined with the delimiter
	public String getParams() {
		// With only activated and syncNodeParents true and a limit of 5, this gives
		// "true;false;false;false;5;true", the order loadParams reads back.
		return this.activated + DELIMITER + this.keepEnableOnLink + DELIMITER + this.showPlayer + DELIMITER
				+ this.activationPlayer + DELIMITER + this.limitNode + DELIMITER + this.syncNodeParents;
	}

	// Returns the number of values read
	protected int loadParams(String[] params) {
		// Needs at least six values; fewer throws ArrayIndexOutOfBoundsException after the earlier
		// fields are already set. Boolean.parseBoolean turns any text other than "true", in any
		// case, into false. The returned count, 6, lets a caller carry on reading after these
		// values.
		int pos = 0;
		this.activated = Boolean.parseBoolean(params[pos++]);
		this.keepEnableOnLink = Boolean.parseBoolean(params[pos++]);
		this.showPlayer = Boolean.parseBoolean(params[pos++]);
		this.activationPlayer = Boolean.parseBoolean(params[pos++]);
		this.limitNode = Integer.parseInt(params[pos++]);
		this.syncNodeParents = Boolean.parseBoolean(params[pos++]);
		return pos;
	}

	public void loadParams(String params) {
		// A null or empty string leaves every flag as it was, unlike the list setters below, which
		// clear first.
		if (params == null || params.isEmpty()) {
			return;
		}
		this.loadParams(params.split(DELIMITER));
	}

	public boolean isActivated() {
		return this.activated;
	}

	public void setActivate(boolean activated) {
		this.activated = activated;
	}

	public boolean isKeepEnableOnLink() {
		return this.keepEnableOnLink;
	}

	public void setKeepEnableOnLink(boolean keepEnableOnLink) {
		this.keepEnableOnLink = keepEnableOnLink;
	}

	public boolean isShowPlayer() {
		return this.showPlayer;
	}

	public void setShowPlayer(boolean showPlayer) {
		this.showPlayer = showPlayer;
	}

	public boolean isActivationPlayer() {
		return this.activationPlayer;
	}

	public void setActivationPlayer(boolean activationPlayer) {
		this.activationPlayer = activationPlayer;
	}

	public abstract String getInfoDesc();

	// Each descriptive is written as name, icon id, icon data and text
	public String getDescriptives() {
		StringBuilder builder = new StringBuilder();
		for (Descriptive descriptive : this.descriptives) {
			// Every field, the last one included, is followed by the delimiter, so a new blank
			// entry gives ";0;0;;". A name or text that holds ";" is read back as extra values and
			// shifts the fields after it.
			builder.append(descriptive.name).append(DELIMITER)
					.append(descriptive.idIcon).append(DELIMITER)
					.append(descriptive.dataIcon).append(DELIMITER)
					.append(descriptive.descriptive).append(DELIMITER);
		}
		return builder.toString();
	}

	public void setDescriptives(String descriptives) {
		this.descriptives.clear();
		if (descriptives == null || descriptives.isEmpty()) {
			return;
		}
		// The limit -1 keeps trailing empty strings, so ";0;0;;" splits into five values and keeps
		// its empty name and text. The loop takes groups of four and ignores a short group left at
		// the end, such as the fifth, empty value here.
		String[] values = descriptives.split(DELIMITER, -1);
		for (int pos = 0; pos + 3 < values.length; pos += 4) {
			Descriptive descriptive = new Descriptive();
			descriptive.name = values[pos];
			// Non-numeric icon values throw NumberFormatException with the list already cleared
			// and only the earlier entries added back.
			descriptive.idIcon = Integer.parseInt(values[pos + 1]);
			descriptive.dataIcon = Integer.parseInt(values[pos + 2]);
			descriptive.descriptive = values[pos + 3];
			this.descriptives.add(descriptive);
		}
	}

	public String getLinkParents() {
		return this.getSkillElement(this.linkParents);
	}

	public void setLinkParents(String linkParents) {
		setSkillElement(linkParents, this.linkParents);
	}

	public String getLinkChilds() {
		return this.getSkillElement(this.linkChilds);
	}

	public void setLinkChilds(String linkChilds) {
		setSkillElement(linkChilds, this.linkChilds);
	}

	public String getLevels() {
		return this.getSkillElement(this.levels);
	}

	public void setLevels(String levels) {
		// Each id becomes a MiniLevel carrying only that id; empty pieces are skipped, so "3;;7"
		// gives levels 3 and 7.
		this.levels.clear();
		if (levels == null || levels.isEmpty()) {
			return;
		}
		for (String value : levels.split(DELIMITER)) {
			if (!value.isEmpty()) {
				this.levels.add(new MiniLevel(Integer.parseInt(value)));
			}
		}
	}

	public String getTiers() {
		return this.getSkillElement(this.tiers);
	}

	public void setTiers(String tiers) {
		this.tiers.clear();
		if (tiers == null || tiers.isEmpty()) {
			return;
		}
		for (String value : tiers.split(DELIMITER)) {
			if (!value.isEmpty()) {
				// As with levels, each id becomes a MiniTier with only its id set.
				this.tiers.add(new MiniTier(Integer.parseInt(value)));
			}
		}
	}

	public String getNodeParents() {
		return this.getSkillElement(this.nodeParents);
	}

	public void setNodeParents(String nodeParents) {
		setSkillElement(nodeParents, this.nodeParents);
	}

	public String getNodeChilds() {
		return this.getSkillElement(this.nodeChilds);
	}

	public void setNodeChilds(String nodeChilds) {
		setSkillElement(nodeChilds, this.nodeChilds);
	}

	public int getLimitNode() {
		return this.limitNode;
	}

	public void setLimitNode(int limitNode) {
		this.limitNode = limitNode;
	}

	public boolean isSyncNodeParents() {
		return this.syncNodeParents;
	}

	public void setSyncNodeParents(boolean syncNodeParents) {
		this.syncNodeParents = syncNodeParents;
	}

	// Ids of the elements joined with the delimiter
	private String getSkillElement(List<IGuiElement> list) {
		// The delimiter goes only between ids, so ids 3 and 7 give "3;7" and an empty list gives
		// "".
		StringBuilder builder = new StringBuilder();
		for (IGuiElement element : list) {
			if (builder.length() > 0) {
				builder.append(DELIMITER);
			}
			builder.append(element.getId());
		}
		return builder.toString();
	}

	public static void setSkillElement(String values, List<IGuiElement> list) {
		// Both null and empty values leave the list empty. Each id becomes a MiniSkill placeholder
		// whichever list is passed, and a non-numeric id throws NumberFormatException partway
		// through, keeping the ids before it.
		list.clear();
		if (values == null || values.isEmpty()) {
			return;
		}
		for (String value : values.split(DELIMITER)) {
			if (!value.isEmpty()) {
				list.add(new MiniSkill(Integer.parseInt(value)));
			}
		}
	}

	public void initTab(MITabPaneButton tabPane, int selected) {
		// Passes no manager, so skillManager becomes null and the level, tier and list tabs throw
		// NullPointerException when shown.
		this.initTab(tabPane, selected, null);
	}

	public void initTab(MITabPaneButton tabPane, int selected, CmdSkillManager manager) {
		this.skillManager = manager;
		// Tabs are added in this order: main, descriptions, levels, tiers, links, nodes. The two
		// list tabs are handed this object's own link and node lists, not copies.
		tabPane.addTab(this.newGUITab1(tabPane.screen, "tab.skillmanager.main"));
		tabPane.addTab(new GUITabDesc(tabPane.screen, "tab.skillmanager.desc"));
		tabPane.addTab(new GUITabLevel(tabPane.screen, "tab.skillmanager.levels"));
		tabPane.addTab(new GUITabTier(tabPane.screen, "tab.skillmanager.tiers"));
		tabPane.addTab(new GUITabList(tabPane.screen, "tab.skillmanager.links", this.linkParents, this.linkChilds, "label.skillmanager.links"));
		tabPane.addTab(new GUITabList(tabPane.screen, "tab.skillmanager.nodes", this.nodeParents, this.nodeChilds, "label.skillmanager.nodes"));
		tabPane.select(selected);
	}

	/**
	 * Subclasses override this to add fields to the main tab; MiniSkill returns its GUISkillTab1
	 * here.
	 */
	public GUITab1 newGUITab1(MIScreen screen, String title) {
		return new GUITab1(screen, title);
	}

	private List<String> getDesc() {
		// Collects the text of each descriptive in list order, leaving out names and icons.
		List<String> desc = new ArrayList<String>();
		for (Descriptive descriptive : this.descriptives) {
			desc.add(descriptive.descriptive);
		}
		return desc;
	}

	// Main tab of the skill manager
	public class GUITab1 extends MITabTech {

		public MILabel lName;
		public MITextField tName;
		public MILabel lActivated;
		public MICheckBox bActivated;
		public MILabel lActivation;
		public MICheckBox bActivation;
		public MILabel lShowPlayer;
		public MICheckBox bShowPlayer;
		public MILabel lKeepEnable;
		public MICheckBox bKeepEnable;
		public MILabel lLimit;
		public MITextField tLimit;
		public MILabel lSync;
		public MICheckBox bSync;
		
		public GUITab1(MIScreen screen, String title) {
			super(screen, title);

			this.lName = new MILabel(screen, 0, 0, 0, scrHeight - (lblWeight + 8), "label.common.name");
			this.addWidgets(this.lName);
			this.tName = new MITextField(screen, lblWeight + 8, 0, scrWidth - (lblWeight + 8), scrHeight - (lblWeight + 8));
			this.addWidgets(this.tName);
			
			this.lActivated = new MILabel(screen, 0, (int) (scrHeight * 1.1), 0, scrHeight - (lblWeight + 8), "label.common.activated");
			this.addWidgets(this.lActivated);
			this.bActivated = new MICheckBox(screen, lblWeight + 8, (int) (scrHeight * 1.1), scrWidth - (lblWeight + 8), scrHeight - (lblWeight + 8));
			this.addWidgets(this.bActivated);
			
			this.lActivation = new MILabel(screen, 0, (int) (scrHeight * 2.2), 0, scrHeight - (lblWeight + 8), "label.common.activation");
			this.addWidgets(this.lActivation);
			this.bActivation = new MICheckBox(screen, lblWeight + 8, (int) (scrHeight * 2.2), scrWidth - (lblWeight + 8), scrHeight - (lblWeight + 8));
			this.addWidgets(this.bActivation);
			
			this.lShowPlayer = new MILabel(screen, 0, (int) (scrHeight * 3.3), 0, scrHeight - (lblWeight + 8), "label.common.showplayerstats");
			this.addWidgets(this.lShowPlayer);
			this.bShowPlayer = new MICheckBox(screen, lblWeight + 8, (int) (scrHeight * 3.3), scrWidth - (lblWeight + 8), scrHeight - (lblWeight + 8));
			this.addWidgets(this.bShowPlayer);
			
			this.lKeepEnable = new MILabel(screen, 0, (int) (scrHeight * 4.4), 0, scrHeight - (lblWeight + 8), "label.skillmanager.keepenabled");
			this.addWidgets(this.lKeepEnable);
			this.bKeepEnable = new MICheckBox(screen, lblWeight + 8, (int) (scrHeight * 4.4), scrWidth - (lblWeight + 8), scrHeight - (lblWeight + 8));
			this.addWidgets(this.bKeepEnable);
			
			this.lLimit = new MILabel(screen, 0, (int) (scrHeight * 5.5), 0, scrHeight - (lblWeight + 8), "label.skillmanager.nodelimit");
			this.addWidgets(this.lLimit);
			this.tLimit = new MITextField(screen, lblWeight + 8, (int) (scrHeight * 5.5), scrWidth - (lblWeight + 8), scrHeight - (lblWeight + 8));
			this.addWidgets(this.tLimit);
			
			this.lSync = new MILabel(screen, 0, (int) (scrHeight * 6.6), 0, scrHeight - (lblWeight + 8), "label.skillmanager.synchronization");
			this.addWidgets(this.lSync);
			this.bSync = new MICheckBox(screen, lblWeight + 8, (int) (scrHeight * 6.6), scrWidth - (lblWeight + 8), scrHeight - (lblWeight + 8));
			this.addWidgets(this.bSync);
		}

		@Override
		public void load() {
			// Reads the enclosing manager's fields directly; the node limit is shown as its
			// decimal text.
			this.tName.setText(name);
			this.bActivated.check(isActivated());
			this.bActivation.check(isActivationPlayer());
			this.bShowPlayer.check(isShowPlayer());
			this.bKeepEnable.check(isKeepEnableOnLink());
			this.tLimit.setText(String.valueOf(limitNode));
			this.bSync.check(isSyncNodeParents());
		}

		public void save() {
			setName(this.tName.getText());
			setActivate(this.bActivated.isCheck());
			setActivationPlayer(this.bActivation.isCheck());
			setShowPlayer(this.bShowPlayer.isCheck());
			setKeepEnableOnLink(this.bKeepEnable.isCheck());
			// Runs after the name and four flags are set, so a non-numeric limit throws
			// NumberFormatException with those already changed and the sync flag not yet saved.
			setLimitNode(Integer.parseInt(this.tLimit.getText()));
			setSyncNodeParents(this.bSync.isCheck());
		}

		public boolean actionPerformed(MIButton source) {
			// The || chain stops at the first checkbox that returns true, so later checkboxes are
			// not asked about that source.
			return this.bActivated.actionPerformed(source) || this.bActivation.actionPerformed(source) || this.bShowPlayer.actionPerformed(source)
					|| this.bKeepEnable.actionPerformed(source) || this.bSync.actionPerformed(source);
		}

	}

	// Tab listing parent and child elements
	public class GUITabList extends MITabTech {

		public MILabel lTitle;
		
		public List<IGuiElement> listLefts;
		public List<IGuiElement> listParents;
		public List<IGuiElement> listChilds;
		public MIDoublePageElement doublePageParent;
		public MIDoublePageElement doublePageChild;
		
		public GUITabList(MIScreen screen, String title, List<IGuiElement> pListParents, List<IGuiElement> pListChilds, String labelBox) {
			super(screen, title);
			
			this.lTitle = new MILabel(screen, 0, 0, 0, scrHeight - (lblWeight + 8), labelBox);
			this.addWidgets(this.lTitle);
			
			this.listLefts = new ArrayList<IGuiElement>();
			
			this.listParents = pListParents;
			// Each page is half of pageWidth - 62 wide; with pageWidth 262 both are 100 wide and
			// the child page starts at x 101. The parent page sits below the title row, while the
			// child page starts at y 0 and takes the full pageHeight.
			this.doublePageParent = new MIDoublePageElement(screen.mc, this, 0, lblWeight + 8, (int) ((pageWidth - 62) * 0.5), pageHeight - (lblWeight + 11), this.listParents);
			this.doublePageParent.setTitleValidParent("element.free");
			this.addWidgets(this.doublePageParent);
			
			this.listChilds = pListChilds;
			this.doublePageChild = new MIDoublePageElement(screen.mc, this, (int) ((pageWidth - 62) * 0.5 + 1), 0, (int) ((pageWidth - 62) * 0.5), pageHeight, this.listChilds);
			this.doublePageChild.setTitleValidParent("element.free");
			this.addWidgets(this.doublePageChild);
		}

		@Override
		public void load() {
			this.doublePageParent.load();
			this.doublePageChild.load();
		}

		// The elements that may be chosen are asked each time the tab is shown
		@Override
		public void show() {
			// Requires initTab to have been given a manager; after the one-argument initTab,
			// skillManager is null and this throws NullPointerException.
			skillManager.sendListData(this);
		}

		public void save() {

		}

		public boolean actionPerformed(MIButton source) {
			// The child page is asked only when the parent page does not handle the source.
			return this.doublePageParent.actionPerformed(source) || this.doublePageChild.actionPerformed(source);
		}
		
		// Refresh both pages with the received ids and names
		public void receive(List<Integer> data, List<String> pName) {
			this.doublePageParent.receive(data, pName);
			this.doublePageChild.receive(data, pName);
		}

	}
	
	// Gui for Levels
	public class GUITabLevel extends MITabTech {

		public List<IGuiElement> listLefts;
		public MIDoublePageElement doublePage;
		
		public GUITabLevel(MIScreen screen, String title) {
			super(screen, title);

			this.listLefts = new ArrayList<IGuiElement>();
			
			// The page is backed by this manager's own levels list, spans the full scrWidth and
			// starts at y lblWeight + 8.
			this.doublePage = new MIDoublePageElement(screen.mc, this, 0, lblWeight + 8, scrWidth, pageHeight - (lblWeight + 11), SkillManager.this.levels);
			this.doublePage.setTitleValidParent("element.free");
			this.addWidgets(this.doublePage);
		}

		@Override
		public void load() {
			this.doublePage.load();
		}

		@Override
		public void show() {
			// Same precondition as the list tab: a null manager makes this throw
			// NullPointerException.
			skillManager.sendLevelData(this);
		}

		public void save() {

		}

		public boolean actionPerformed(MIButton source) {
			return this.doublePage.actionPerformed(source);
		}
		
		public void receive(List<Integer> data, List<String> pName) {
			this.doublePage.receive(data, pName);
		}
	}
	
	// Gui for Tiers
	public class GUITabTier extends MITabTech {

		public List<IGuiElement> listLefts;
		public MIDoublePageElement doublePage;
		
		public GUITabTier(MIScreen screen, String title) {
			super(screen, title);

			this.listLefts = new ArrayList<IGuiElement>();
			
			// Backed by this manager's own tiers list, laid out like the level tab.
			this.doublePage = new MIDoublePageElement(screen.mc, this, 0, lblWeight + 8, scrWidth, pageHeight - (lblWeight + 11), SkillManager.this.tiers);
			this.doublePage.setTitleValidParent("element.free");
			this.addWidgets(this.doublePage);
		}

		@Override
		public void load() {
			this.doublePage.load();
		}

		@Override
		public void show() {
			// Like the level tab, this needs a non-null manager from initTab.
			skillManager.sendTierData(this);
		}

		public void save() {

		}

		public boolean actionPerformed(MIButton source) {
			return this.doublePage.actionPerformed(source);
		}
		
		public void receive(List<Integer> data, List<String> pName) {
			this.doublePage.receive(data, pName);
		}
		
	}
	
	public class GUITabDesc extends GUIMechaTabList {

		private MILabel lName;
		private MITextField tName;
		private MILabel lIcon;
		private MITextField tIcon;
		private MITextField tData;
		private MIIcon icon;
		private MITextField tDesc;
		
		public GUITabDesc(MIScreen screen, String title) {
			super(screen, title);

			// x is where fields start after the label column; x1 marks the end of the icon id
			// field and the start of the data field, which gets the same width.
			int x = lblWeight + 8;
			int y0 = 0;
			int y1 = scrHeight - (lblWeight + 10);
			int x1 = scrWidth - (lblWeight + 25);
			this.lName = new MILabel(screen, 0, y0, 0, scrHeight - (lblWeight + 8), "label.common.name");
			this.addWidgets(this.lName);
			this.tName = new MITextField(screen, x, y0, scrWidth - x, scrHeight - (lblWeight + 8));
			this.addWidgets(this.tName);
			
			this.lIcon = new MILabel(screen, 0, y1, 0, scrHeight - (lblWeight + 8), "label.skillmanager.iconandesc");
			this.addWidgets(this.lIcon);
			
			y0 += (int) (scrHeight * 1.1);
			this.tIcon = new MITextField(screen, x, y0, x1 - x, scrHeight - (lblWeight + 8));
			this.addWidgets(this.tIcon);
			this.tData = new MITextField(screen, x1 + 1, y0, x1 - x, scrHeight - (lblWeight + 8));
			this.addWidgets(this.tData);
			// An 18 by 18 preview at scrWidth - 22 on the second row, pointed at an icon by
			// selectElement.
			this.icon = new MIIcon(screen, scrWidth - 22, y0, 18, 18, "", 16);
			this.addWidgets(this.icon);
			
			// The description field sits at pageHeight - (lblWeight + 11), below the icon row.
			this.tDesc = new MITextField(screen, 0, pageHeight - (lblWeight + 11), scrWidth, pageHeight - (lblWeight + 8));
			this.addWidgets(this.tDesc);
		}

		@Override
		public void loadGui() {
			// The name field starts out with the skill's own name, while the side list is filled
			// with the descriptives' names built in the same order as descriptives.
			this.tName.setText(SkillManager.this.name);
			List<String> names = new ArrayList<String>();
			for (Descriptive descriptive : descriptives) {
				names.add(descriptive.name);
			}
			setList(names);
		}

		// A non-numeric icon id or data throws NumberFormatException after the name is stored
		@Override
		public void saveGui(int pos) {
			// pos must be a valid index into descriptives.
			Descriptive descriptive = descriptives.get(pos);
			descriptive.name = this.tName.getText();
			descriptive.descriptive = this.tDesc.getText();
			descriptive.idIcon = Integer.parseInt(this.tIcon.getText());
			descriptive.dataIcon = Integer.parseInt(this.tData.getText());
		}

		@Override
		public void addElement() {
			// The shown list and descriptives grow together so their indexes stay in step; the new
			// entry has an empty name and text and icon values 0.
			getList().add("new");
			descriptives.add(new Descriptive());
		}

		@Override
		public void removeElement(int id) {
			// Removes by position, shifting later entries down one index.
			descriptives.remove(id);
		}

		@Override
		public void selectElement(int id) {
			// Copies the chosen entry into the four fields and points the preview at its icon id
			// and data.
			Descriptive descriptive = descriptives.get(id);
			this.tName.setText(descriptive.name);
			this.tIcon.setText(String.valueOf(descriptive.idIcon));
			this.tData.setText(String.valueOf(descriptive.dataIcon));
			this.tDesc.setText(descriptive.descriptive);
			this.icon.setIcon(descriptive.idIcon);
			this.icon.setData(descriptive.dataIcon);
		}

		@Override
		public void emptyElement() {
			// Switches off the same four fields that fullElement switches on; the icon preview is
			// left as it is.
			this.tName.setEnabledW(false);
			this.tIcon.setEnabledW(false);
			this.tData.setEnabledW(false);
			this.tDesc.setEnabledW(false);
		}

		@Override
		public void fullElement() {
			this.tName.setEnabledW(true);
			this.tIcon.setEnabledW(true);
			this.tData.setEnabledW(true);
			this.tDesc.setEnabledW(true);
		}

		@Override
		public boolean actionPerformedGui(MIButton source) {
			// This tab claims no button itself, so every source is passed on as unhandled.
			return false;
		}
		
	}
	
	// Name, icon and description shown for the skill
	class Descriptive {
		
		// naming
		private String name = "";
		
		// visual
		private int idIcon;
		/**
		 * Kept as a pair with idIcon; both default to 0 and are written as decimal text by
		 * getDescriptives.
		 */
		private int dataIcon;
		
		// description
		private String descriptive = "";
	}
}
