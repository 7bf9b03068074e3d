/*
 * Client-side editor command for skill data with four child editors, for skills, classes, levels
 * and tiers. Each child copies its element into flat fields, writes them to a command stream, and
 * on reply reads the same fields back in the same order to build a new element and add it. Three
 * extra actions fetch id and name lists for the level, tier and list tabs: a send method stores
 * the requesting tab, and the reply goes to that tab unless clearGui has dropped it. The class
 * editor also reads a node string per class and filters its list by a row of tabs: ALL, BASIC and
 * one tab per node.
 */
package org.lantetra.quest.client.command;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lantetra.manager.client.apigui.IGuiElement;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.manager.client.command.CmdGuiChild;
import org.lantetra.manager.client.command.CmdGuiEnter;
import org.lantetra.manager.client.command.CmdGuiMain;
import org.lantetra.skill.client.MiniClass;
import org.lantetra.skill.client.MiniLevel;
import org.lantetra.skill.client.MiniSkill;
import org.lantetra.skill.client.MiniTier;
import org.lantetra.skill.client.SkillManager;

public class CmdSkillManager extends CmdGuiMain
{
	/**
	 * Child ids passed to each child constructor, in the same order the children are added in
	 * initChilds.
	 */
	private static final int SKILL = 0;
	private static final int CLASS = 1;
	private static final int LEVEL = 2;
	private static final int TIER = 3;
	
    /**
     * Action ids returned by getId and passed to send; the inner classes of the same names are
     * separate, since Java reads a bare name in an expression as the field.
     */
    private static final int LEVELDATA = 1;
    private static final int TIERDATA = 2;
    private static final int LISTDATA = 3;
    
    
	/**
	 * Shared colour for every child title and for the menu buttons.
	 */
	private static final int color = 0xd0982d; 
    /**
     * Overwritten by each constructor call, so with several instances the static getters act on
     * the last one built.
     */
    public static CmdSkillManager skillManager;
    public static int getCurrentType()
    {
    	// Reached through the static skillManager, so it needs a constructed CmdSkillManager and
    	// an element in the open child.
    	return skillManager.getMechaContainer().getTypeContainer();
    }
    public static int[] getCurrentIds()
    {
    	// An empty array rather than null when no child is open.
    	if (skillManager.currentChild!=null) return ((CmdGuiEnter)skillManager.currentChild).getIds();
    	return new int[0];
    }
    public CmdSkillManager()
    {
    	super(5);
    	skillManager = this;
    }
    /**
     * The children are added in id order, SKILL through TIER.
     */
    public void initChilds() 
    {    
    	addChild(new CmdSkill());
    	addChild(new CmdClass());
    	addChild(new CmdLevel());   	
    	addChild(new CmdTier());
    }

    @Override
	public void initActions()
    {
	    // The base actions are registered first, and these three are added alongside them.
	    super.initActions();
	    addAction(new LEVELDATA());
	    addAction(new TIERDATA());
	    addAction(new LISTDATA());
    } 
    
   
    public GUIMenu getGuiMenu(MIScreen screen) 
    {
    	return new GUIMenuSkill(screen);
    }	

	class GUIMenuSkill extends GUIMenu
	{
		public GUIMenuSkill(MIScreen screen)
		{
			super(screen);
			// Normal, disabled and hover get the same colour, so a button looks the same in every
			// state.
			for (MIButton m : menu)
			{
				m.setColor(color);
				m.setColorDisable(color);
				m.setColorHover(color);
			}
	    }
	}
	/**
	 * Tabs waiting for a reply, one per request kind; each is set just before its request is sent
	 * and read when the reply arrives.
	 */
	private SkillManager.GUITabLevel guiskilllvl;
	private SkillManager.GUITabTier guiskilltier;
	private SkillManager.GUITabList guiskilllist;
	
	@Override
    public void clearGui()
	{
	   // Nulling the tabs makes any reply that arrives after the GUI is cleared a no-op in the
	   // receive methods below.
	   super.clearGui();
	   guiskilllvl=null;
	   guiskilltier=null;
	   guiskilllist=null;
	} 
	
	/**
	 * The reply comes back later through LEVELDATA.receive rather than as a return value, so the
	 * asking tab is stored first; a second call before the reply replaces it.
	 */
	public void sendLevelData(SkillManager.GUITabLevel guiskilllvl)
	{
		this.guiskilllvl = guiskilllvl;
		send(LEVELDATA);
	}
	/**
	 * Request with no payload; the reply is read as parallel id and name lists.
	 */
	class LEVELDATA extends AbsMiniCommandAction
	{
		private List<Integer> ids = new ArrayList<>();
		private List<String> names = new ArrayList<>();
		
		@Override
		public int getId() { return LEVELDATA; }
		@Override
		public AbsMiniCommandAction clone() { return new LEVELDATA(); }
		@Override
		public void initSend() {}
		@Override
		public void sendWrite() throws IOException {}
		@Override
		public void receiveRead() throws IOException { readList(ids, names); }
		@Override
		public void receive() 
		{ 
			if (guiskilllvl!=null) guiskilllvl.receive(ids, names); 
		}	
	}
	
	/**
	 * Same pattern as sendLevelData, for the tier tab.
	 */
	public void sendTierData(SkillManager.GUITabTier guiskilltier)
	{
		this.guiskilltier = guiskilltier;
		send(TIERDATA);
	}
	
	class TIERDATA extends AbsMiniCommandAction
	{
		private List<Integer> ids = new ArrayList<>();
		private List<String> names = new ArrayList<>();
		
		@Override
		public int getId() { return TIERDATA; }
		@Override
		public AbsMiniCommandAction clone() { return new TIERDATA(); }
		@Override
		public void initSend() {}
		@Override
		public void sendWrite() throws IOException {}
		@Override
		public void receiveRead() throws IOException { readList(ids, names); }
		@Override
		public void receive() 
		{ 
			if (guiskilltier!=null) guiskilltier.receive(ids, names); 
		}	
	}
	
	/**
	 * Unlike the other two requests, this one carries the open element and its parent.
	 */
	public void sendListData(SkillManager.GUITabList guiskilllist)
	{
		this.guiskilllist = guiskilllist;
		send(LISTDATA);
	}
	
	/**
	 * Payload is three ints, container type, element id and parent id, in that order; the reply is
	 * an id and name list like the others.
	 */
	class LISTDATA extends AbsMiniCommandAction
	{
		private int type;
		private int idskill;
		private int idparent;
		private List<Integer> ids = new ArrayList<>();
		private List<String> names = new ArrayList<>();
		
		@Override
		public int getId() { return LISTDATA; }
		@Override
		public AbsMiniCommandAction clone() { return new LISTDATA(); }
		@Override
		public void initSend()
		{
			// The open element; the parent is the class of a skill.
			int[] ids = getCurrentIds();
			type = getMechaContainer().getTypeContainer();
			idskill = getMechaContainer().getId();
			// Example: ids {4, 7} gives idparent 7, while {4} or an empty array gives 0.
			idparent = ids.length > 1 ? ids[1] : 0;
		}
		@Override
		public void sendWrite() throws IOException
		{
			// The reader on the other side must take the ints in this order; swapping two shifts
			// the meaning of both.
			write(type);
			write(idskill);
			write(idparent);
		}
		@Override
		public void receiveRead() throws IOException 
		{ 
			readList(ids, names); 
		}
		@Override
		public void receive() 
		{ 
			if (guiskilllist!=null) guiskilllist.receive(ids, names); 
		}	
	}
    
    
    /**
     * ms is the skill being edited or the last one received; initTab and the data holder both read
     * it.
     */
    public class CmdSkill extends CmdGuiChild
	{
    	private MiniSkill ms;
		public CmdSkill() 
		{
			super(CmdSkillManager.this, SKILL, "SKILL");
			setColorTitle(color);
			setLabelParent("class");
			setLabelParentX(125);
		}
		public void initChilds() {}
		/**
		 * Needs ms, so addElementChild or a received skill must have set it first.
		 */
		public void initTab(MITabPaneButton button, int i)
		{
			ms.initTab(button, i, CmdSkillManager.this);
		}
		@Override
		public ICmdGuiElementChild addElementChild()
		{
			// A new skill has no id yet; it belongs to the selected class.
			ms = new MiniSkill(0);
			ms.idclass = getIdSelectedParent();
			return ms;
		}
		@Override
	    public ICmdData getCmdData()
	    {
	    	// Each call builds a separate holder; initSend copies ms's values into its fields at
	    	// send time.
	    	return new ICmdData()
		    {
	    		private int idskill;
	    		private int idclass;
	    		private int limitNode;
	    		private int levelClassActivated;
	    		private String name = "";
	    		private String descriptives = "";
	    		private String linkParents = "";
	    		private String LinkChilds = "";
	    		private String levels = "";
	    		private String tiers = "";
	    		private String nodeParents = "";
	    		private String nodeChilds = "";
	    		private String params = "";
	    		private boolean activated, keepEnableOnLink, showPlayer, activationPlayer, syncNodes;
	    		@Override
				public void initSend()
				{
	    			idskill = ms.getId();
	    			idclass = ms.idclass;
	    			name = ms.getName();
	    			levelClassActivated = ms.levelClassActivated;
	    			activated = ms.isActivated();
	    			keepEnableOnLink = ms.isKeepEnableOnLink();
	    			showPlayer = ms.isShowPlayer();
	    			activationPlayer = ms.isActivationPlayer();
	    			descriptives = ms.getDescriptives();
	    			linkParents = ms.getLinkParents();
	    			LinkChilds = ms.getLinkChilds();
	    			levels = ms.getLevels();
	    			tiers = ms.getTiers();
	    			nodeParents = ms.getNodeParents();
	    			nodeChilds = ms.getNodeChilds();
	    			limitNode = ms.getLimitNode();
	    			syncNodes = ms.isSyncNodeParents();
	    			params = ms.getParams();
				}
				@Override
				public void sendWrite(AbsMiniCommandAction cmd) throws IOException
				{
					// Eighteen values in a fixed order; receiveRead must read the same types in
					// the same sequence, or every later field is misaligned.
					cmd.write(idskill);
					cmd.write(idclass);
					cmd.write(name);
					cmd.write(levelClassActivated);
					cmd.write(activated);
					cmd.write(keepEnableOnLink);
					cmd.write(showPlayer);
					cmd.write(activationPlayer);
					cmd.write(descriptives);
					cmd.write(linkParents);
					cmd.write(LinkChilds);
					cmd.write(levels);
					cmd.write(tiers);
					cmd.write(nodeParents);
					cmd.write(nodeChilds);
					cmd.write(limitNode);
					cmd.write(syncNodes);
					cmd.write(params);
				}
				@Override
				public void receiveRead(AbsMiniCommandAction cmd) throws IOException
				{
					idskill = cmd.readInt();
					idclass = cmd.readInt();
					name = cmd.readStr();
					levelClassActivated = cmd.readInt();
					activated = cmd.readBool();
					keepEnableOnLink = cmd.readBool();
					showPlayer = cmd.readBool();
					activationPlayer = cmd.readBool();
					descriptives = cmd.readStr();
					linkParents = cmd.readStr();
					LinkChilds = cmd.readStr();
					levels = cmd.readStr();
					tiers = cmd.readStr();
					nodeParents = cmd.readStr();
					nodeChilds = cmd.readStr();
					limitNode = cmd.readInt();
					syncNodes = cmd.readBool();
					params = cmd.readStr();
				}	
				@Override
				public void receive()
				{
					// A new MiniSkill replaces the old one, and ms then points at it, so initTab
					// works on the received skill.
					ms = new MiniSkill(idskill);
					ms.idclass = idclass;
					ms.setName(name);
					ms.levelClassActivated = levelClassActivated;
					ms.setActivate(activated);
					ms.setKeepEnableOnLink(keepEnableOnLink);
					ms.setShowPlayer(showPlayer);
					ms.setActivationPlayer(activationPlayer);
					ms.setDescriptives(descriptives);
					ms.setLinkParents(linkParents);
					ms.setLinkChilds(LinkChilds);
					ms.setLevels(levels);
					ms.setTiers(tiers);
					ms.setNodeParents(nodeParents);
					ms.setNodeChilds(nodeChilds);
					ms.setLimitNode(limitNode);
					ms.setSyncNodeParents(syncNodes);
					// params goes through loadParams rather than a setter; the sent value came
					// from getParams.
					ms.loadParams(params);
					addElement(ms);
				}
		    };
	    }
		@Override
	    public MIGui newGuiCommand(MIScreen screen) 
	    {
	    	return new GUIChild(screen)
	    	{	
				@Override
				public void load() 
				{
					// The parent label and two-line parent page list are positioned before
					// super.load, so the load runs with this layout.
					lParent.setX(5);
					pageParent.setExtendNavAuto(true);
					pageParent.setNbLine(2);
					pageParent.setX(30);
					super.load();				
				}
			};
	    }
	}
    
    
	/**
	 * Adds node grouping on top of CmdGuiEnter: the open reply fills the full class list and the
	 * node map, and the GUI filters what is shown by a tab.
	 */
	class CmdClass extends CmdGuiEnter
	{
    	private MiniClass mc;
		public CmdClass() 
		{
			super(CmdSkillManager.this, CLASS, "CLASS");
			setColorTitle(color);
		}
		public void initChilds() {}
		public void initTab(MITabPaneButton button, int i)
		{
			mc.initTab(button, i, CmdSkillManager.this);
		}
		
		@Override
		public ICmdGuiElement addElement() { return mc = new MiniClass(); }
		@Override
	    public ICmdData getCmdData()
	    {
	    	return new ICmdData()
		    {
	    		private int idclass;
	    		private int limitSkill;
	    		private int limitNode;
	    		private String name = "";
	    		private String descriptives = "";
	    		private String linkParents = "";
	    		private String linkChilds = "";
	    		private String levels = "";
	    		private String tiers = "";
	    		private String nodeParents = "";
	    		private String nodeChilds = "";
	    		private String params = "";
	    		private boolean activated, keepEnableOnLink, showPlayer, activationPlayer, syncNodeParents;
	    		@Override
				public void initSend()
				{
	    			idclass = mc.getId();
	    			name = mc.getName();
	    			limitSkill = mc.limitSkill;
	    			activated = mc.isActivated();
	    			keepEnableOnLink = mc.isKeepEnableOnLink();
	    			showPlayer = mc.isShowPlayer();
	    			activationPlayer = mc.isActivationPlayer();
	    			descriptives = mc.getDescriptives();
	    			linkParents = mc.getLinkParents();
	    			linkChilds = mc.getLinkChilds();
	    			levels = mc.getLevels();
	    			tiers = mc.getTiers();
	    			nodeParents = mc.getNodeParents();
	    			nodeChilds = mc.getNodeChilds();
	    			limitNode = mc.getLimitNode();
	    			syncNodeParents = mc.isSyncNodeParents();
	    			params = mc.getParams();
				}
				@Override
				public void sendWrite(AbsMiniCommandAction cmd) throws IOException
				{
					// Seventeen values, ordered like the skill record but with limitSkill where
					// the skill has levelClassActivated and no separate parent id.
					cmd.write(idclass);
					cmd.write(name);
					cmd.write(limitSkill);
					cmd.write(activated);
					cmd.write(keepEnableOnLink);
					cmd.write(showPlayer);
					cmd.write(activationPlayer);
					cmd.write(descriptives);
					cmd.write(linkParents);
					cmd.write(linkChilds);
					cmd.write(levels);
					cmd.write(tiers);
					cmd.write(nodeParents);
					cmd.write(nodeChilds);
					cmd.write(limitNode);
					cmd.write(syncNodeParents);
					cmd.write(params);
				}
				@Override
				public void receiveRead(AbsMiniCommandAction cmd) throws IOException
				{
					idclass = cmd.readInt();
					name = cmd.readStr();
					limitSkill = cmd.readInt();
					activated = cmd.readBool();
					keepEnableOnLink = cmd.readBool();
					showPlayer = cmd.readBool();
					activationPlayer = cmd.readBool();
					descriptives = cmd.readStr();
					linkParents = cmd.readStr();
					linkChilds = cmd.readStr();
					levels = cmd.readStr();
					tiers = cmd.readStr();
					nodeParents = cmd.readStr();
					nodeChilds = cmd.readStr();
					limitNode = cmd.readInt();
					syncNodeParents = cmd.readBool();
					params = cmd.readStr();
				}	
				@Override
				public void receive()
				{
					// Unlike the skill, the id is set through setId after construction.
					mc = new MiniClass();
					mc.setId(idclass);
					mc.setName(name);
					mc.limitSkill = limitSkill;
					mc.setActivate(activated);
					mc.setKeepEnableOnLink(keepEnableOnLink);
					mc.setShowPlayer(showPlayer);
					mc.setActivationPlayer(activationPlayer);
					mc.setDescriptives(descriptives);
					mc.setLinkParents(linkParents);
					mc.setLinkChilds(linkChilds);
					mc.setLevels(levels);
					mc.setTiers(tiers);
					mc.setNodeParents(nodeParents);
					mc.setNodeChilds(nodeChilds);
					mc.setLimitNode(limitNode);
					mc.setSyncNodeParents(syncNodeParents);
					mc.loadParams(params);
					addElement(mc);
				}
		    };
	    }
	    @Override
	    public MIGui newGuiCommand(MIScreen screen) 
	    {
	    	return new GUIClass(screen);
	    }
	    
	    
	    
	    /**
	     * Full class list from the last open reply; idlists and namelists hold only the filtered
	     * view that initList builds from it.
	     */
	    protected List<Integer> allidlists = new ArrayList<>();
    	protected List<String> allnamelists = new ArrayList<>();
	    /**
	     * Node classes in reply order and their element lists keyed by class id; OPENNODE.receive
	     * replaces all three as a whole.
	     */
	    private List<Integer> idnodes = new ArrayList<>();
    	private List<String> namenodes = new ArrayList<>();
	    private Map<Integer,List<IGuiElement>> nodes = new HashMap<>();
	    /**
	     * Selected node tab: 0 is ALL, 1 is BASIC, and 2 and up map to node index selected - 2.
	     */
	    private int selected;

	    
	    class GUIClass extends GUIEnter	    
	    {
	    	/**
	    	 * Label and horizontal page list that hold the node tabs.
	    	 */
	    	private MILabel lNode = new MILabel("Nodes", 5, 35);
	    	private MIPageList pageNodes = new MIPageListTech(2, 30, 30, 80, 20);    	
	    	
			public GUIClass(MIScreen screen) 
			{
				super(screen);			
				pageNodes.initHorizontal();
				pageNodes.setBackGround(true);
				pageNodes.setExtendNavAuto(true);
				// Every newly built class GUI starts on ALL.
				selected=0;
				
				addWidgets(lNode, pageNodes);
			}
			@Override
			public void load() 
			{
				// initList runs before super.load so the base load shows the filtered list; the
				// tabs are rebuilt after it on every load.
				initList();
				super.load();
				List<String> list = new ArrayList<>(namenodes);
				// ALL and BASIC take the first two places, which is why tab i refers to node i -
				// 2.
				list.add(0,"ALL");
				list.add(1,"BASIC");
				pageNodes.addelementsButton(list);
				pageNodes.setSelect(selected);
			}
			@Override
			public boolean actionPerformed(MIButton button) 
			{
				// Only node-tab clicks are handled here: the new selection refilters through load
				// and then an element is reselected. Other buttons go to the base GUI.
				if (pageNodes.actionPerformed(button))
				{					
					selected = pageNodes.getSelect();
					load();
					selectElement();
					return true;
				}
				return super.actionPerformed(button);
			}
			
	    }
	    // Filters the shown classes by the selected tab: 0 = all, 1 = classes outside any node, otherwise one node
	    private void initList()
    	{
    		idlists.clear();
    		namelists.clear();
    		if (selected!=0)
    		{
    			if (selected==1)
    			{
    				// Example: full ids [10, 11, 12] with node 10 holding element id 11. Class 10
    				// is a node and 11 sits inside one, so BASIC shows only 12.
    				for (int i = 0; i < allidlists.size(); i++)
					{
						int currentid = allidlists.get(i);
						if (!nodes.containsKey(currentid))
						{
							// A class is basic only if no element of any node has its id; the two
							// breaks stop both loops at the first match.
							boolean basic=true;
							for (Map.Entry<Integer,List<IGuiElement>> entry : nodes.entrySet())
							{
								for (IGuiElement ge : entry.getValue())
									if (currentid==ge.getId())
									{
										basic=false;
										break;
									}
								if (!basic) break;
							}
							if (basic) 
							{
								idlists.add(currentid);
								namelists.add(allnamelists.get(i));
							}
						}
					}
    				return;
    			}
    			// Tab 2 maps to idnodes index 0. The node class is listed first, then each class
    			// whose id matches an element of the node, in full-list order; in the earlier
    			// example tab 2 shows 10, then 11.
    			int selectnode = selected-2;
    			List<IGuiElement> list = nodes.get(idnodes.get(selectnode));
    			idlists.add(idnodes.get(selectnode));
    			namelists.add(namenodes.get(selectnode));
    			for (int i=0; i<allidlists.size(); i++)
    			{
    				for (IGuiElement ge : list)
    					if (allidlists.get(i)==ge.getId())                            
                		{
                			idlists.add(allidlists.get(i));
                			namelists.add(allnamelists.get(i));
                		}
    			}
    		}
    		else
    		{
    			// ALL copies the full list unchanged.
    			idlists.addAll(allidlists);
    			namelists.addAll(allnamelists);
    		}
    	}
	    @Override
		public OPEN getOpen() { return new OPENNODE(); }
		class OPENNODE extends OPEN
		{
			/**
			 * Each instance builds its own collections; receive hands them to CmdClass by
			 * reference rather than copying them.
			 */
			private Map<Integer,List<IGuiElement>> nodes = new HashMap<>();
		    private List<Integer> idnodes = new ArrayList<>();
	    	private List<String> namenodes = new ArrayList<>();
	    	private List<String> listnodes = new ArrayList<>();
			@Override
			public OPEN clone() { return new OPENNODE(); }
			@Override
			public void receiveRead() throws IOException 
			{
				// The loop pairs listnodes[i] with idlists[i] and namelists[i] as filled by
				// super.receiveRead, so that call must come first. The pairing relies on one node
				// string per class, in the same order.
				super.receiveRead();
				readListStr(listnodes);
				int i=0;
				for (String ln : listnodes)
				{
					List<IGuiElement> list = new ArrayList<>();
					// setSkillElement fills list from the string; an empty result means the class
					// is not a node. Such a class is skipped, but i still advances to keep the
					// pairing.
					SkillManager.setSkillElement(ln, list);
					if (!list.isEmpty()) 
					{
						idnodes.add(idlists.get(i));
						namenodes.add(namelists.get(i));
						nodes.put(idlists.get(i), list);
					}
					i++;
				}
			}
			@Override
			public void receive()
			{
				// initList clears idlists and rebuilds them from allidlists, so the full list is
				// saved before super.receive and any reload that follows.
				allidlists.clear();
				allnamelists.clear();
				allidlists.addAll(idlists);
				allnamelists.addAll(namelists);
				
				// The node data is swapped in before super.receive, so the node tabs and the
				// filter use this reply.
				CmdClass.this.idnodes = idnodes;
				CmdClass.this.namenodes = namenodes;
				CmdClass.this.nodes = nodes;
				super.receive();				
			}
		}
	}
	
	
    /**
     * Level editor: id, name, first and last level, base XP and a float coefficient.
     */
    class CmdLevel extends CmdGuiEnter
	{
    	private MiniLevel lvl;
		public CmdLevel() 
		{
			super(CmdSkillManager.this, LEVEL, "LEVEL");
			setColorTitle(color);
		}
		public void initChilds() {}
		@Override
		public ICmdGuiElement addElement() { return lvl = new MiniLevel(); }
		@Override
	    public ICmdData getCmdData()
	    {
	    	return new ICmdData()
		    {
	    		private int idlevel;
	    		private int lvlBegin;
	    		private int lvlEnd;
	    		private int baseXP;
	    		private String name = "";
	    		// 1.5f is only the starting value; initSend or receiveRead overwrites it before
	    		// use.
	    		private float coefMulti = 1.5f;
	    		@Override
				public void initSend()
				{
	    			idlevel = lvl.getId();
	    			name = lvl.name;
	    			lvlBegin = lvl.lvlBegin;
	    			lvlEnd = lvl.lvlEnd;
	    			baseXP = lvl.baseXP;
	    			coefMulti = lvl.coefMulti;
				}
				@Override
				public void sendWrite(AbsMiniCommandAction cmd) throws IOException
				{
					// coefMulti is the only float, so its write and readFloat must keep the same
					// last position.
					cmd.write(idlevel);
					cmd.write(name);
					cmd.write(lvlBegin);
					cmd.write(lvlEnd);
					cmd.write(baseXP);
					cmd.write(coefMulti);
				}
				@Override
				public void receiveRead(AbsMiniCommandAction cmd) throws IOException
				{
					idlevel = cmd.readInt();
					name = cmd.readStr();
					lvlBegin = cmd.readInt();
					lvlEnd = cmd.readInt();
					baseXP = cmd.readInt();
					coefMulti = cmd.readFloat();
				}	
				@Override
				public void receive()
				{
					lvl = new MiniLevel();
					lvl.setId(idlevel);
					lvl.name = name;
					lvl.lvlBegin = lvlBegin;
					lvl.lvlEnd = lvlEnd;
					lvl.baseXP = baseXP;
					lvl.coefMulti = coefMulti;
					addElement(lvl);
				}
		    };
	    }
	}
    
    
    /**
     * Tier editor: id, name and limit, sent and read in that order.
     */
    class CmdTier extends CmdGuiEnter
	{
    	private MiniTier tier;
		public CmdTier() 
		{
			super(CmdSkillManager.this, TIER, "TIER");
			setColorTitle(color);
		}
		public void initChilds() {}
		@Override
		public ICmdGuiElement addElement() { return tier = new MiniTier(); }
		@Override
	    public ICmdData getCmdData()
	    {
	    	return new ICmdData()
		    {
	    		private int idtier;
	    		private String name = "";
	    		private int limit;
	    		@Override
				public void initSend()
				{
	    			idtier = tier.getId();
	    			name = tier.name;
	    			limit = tier.limit;
				}
				@Override
				public void sendWrite(AbsMiniCommandAction cmd) throws IOException
				{
					cmd.write(idtier);
					cmd.write(name);
					cmd.write(limit);
				}
				@Override
				public void receiveRead(AbsMiniCommandAction cmd) throws IOException
				{
					idtier = cmd.readInt();
					name = cmd.readStr();
					limit = cmd.readInt();
				}	
				@Override
				public void receive()
				{
					// As in the other editors, receive builds a new element and hands it to
					// addElement rather than editing tier in place.
					tier = new MiniTier();
					tier.setId(idtier);
					tier.name = name;
					tier.limit = limit;
					addElement(tier);
				}
		    };
	    }
	}

}
