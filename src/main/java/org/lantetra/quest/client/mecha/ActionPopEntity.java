/*
 * Client-side editor and codec for a mechanism that spawns one of three things: a configured
 * entity, a mob spawner or an explosion. The mechanism holds one pop kind (an AbsPopEntity). An
 * ENTITY pop also holds a list of traits whose classes are chosen from the entity type's entry in
 * a list received from the server. Each part writes its settings as ';'-joined fields and reads
 * them back from a shared String array, either at a fixed index or at an index it advances and
 * returns. Lists the editor needs, such as type names, trait ids per type, colors, potion names
 * and per-slot enchant names, live in static fields shared by every instance. The actions of
 * CmdPopEntity fill them from server replies; each action is keyed by a pop or trait id. A tab or
 * picker asks for a list when it finds it empty, and each reply reloads the current pop's tabs.
 */
package org.lantetra.quest.client.mecha;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITab;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.manager.client.apigui.tech.MITabTech;
import org.lantetra.manager.client.command.AbsMiniCommand;

/**
 * One instance edits one mechanism. popEntity, nbPop and coordR belong to that instance, while the
 * static lists below act as caches common to all instances, so a list fetched for one mechanism is
 * not fetched again for another.
 */
public class ActionPopEntity extends Mechanism
{
	/**
	 * Pop kind ids, also used as the ids of the first three actions registered in
	 * CmdPopEntity.initActions. The trait ids below start at 3, so pop ids and trait ids never
	 * share a value as action ids.
	 */
	public static final int ENTITY = 0;
	public static final int EXPLOSION = 1;
	public static final int MOBSPAWNER = 2;
	
	/**
	 * Equipment slot numbers 0 to 4, matching the order of LIVINGENTITY.equiDatas (helmet,
	 * chestplate, leggings, boots, item in hand). They overlap the pop ids, but neither set is
	 * compared against the other here.
	 */
	public static final int HELMET = 0;
	public static final int CHESPLATE = 1;
	public static final int LEGGINGS = 2;
	public static final int BOOTS = 3;
	public static final int ITEMINHAND = 4;
	
	/**
	 * Trait ids. getTrait maps them to trait classes, and the matching *DATA actions answer
	 * requests made with them. Values are not in declaration order: PROJECTILE is 18, declared
	 * between COLOR (12) and PIGZOMBIE (13).
	 */
	public static final int DAMAGEABLE = 3;
	public static final int AGEABLE = 4;
	public static final int SLIME = 5;
	public static final int TAMEABLE = 6;
	public static final int ZOMBIE = 7;
	public static final int EXPLOSIVE = 8;
	public static final int FIREBALL = 9;
	public static final int LIVINGENTITY = 10;
	public static final int CREATURE = 11;
	public static final int COLOR = 12;
	public static final int PROJECTILE = 18;
	public static final int PIGZOMBIE = 13;
	public static final int HORSE = 14;
	public static final int SHEEP = 15;
	public static final int CREEPER = 16;
	public static final int EXPERIENCEORB = 17;
	public static final int IRONGOLEM = 19;
	public static final int OCELOT = 20;
	public static final int PIG = 21;
	public static final int TNTPRIMED = 22;
	public static final int SKELETON = 23;
	public static final int VILLAGER = 24;
	public static final int WOLF = 25;
	public static final int GUARDIAN = 26;
	public static final int RABBIT = 27;
	
	/**
	 * Parallel lists for the pop-kind picker in GUITab1: position i shows namePopEntities[i] and
	 * selects pop id idPopEntities[i]. With only ENTITY and MOBSPAWNER listed, an EXPLOSION pop
	 * can be set by loadParams but cannot be picked in the editor.
	 */
	public static List<Integer> idPopEntities = new ArrayList<>(); 
	public static List<String> namePopEntities = new ArrayList<>(); 
	
	static{
		idPopEntities.add(ENTITY);
		idPopEntities.add(MOBSPAWNER);
		
		namePopEntities.add("Entity");
		namePopEntities.add("Mob spawner");
	}
	/**
	 * Entity type names as sent by the server. A name's index also indexes traitsEntity. Both the
	 * ENTITY and MOBSPAWNER replies fill this list.
	 */
	public static List<String> nameEntityTypes = new ArrayList<>();
	
	/**
	 * One entry per entity type, in the same order as nameEntityTypes, holding that type's trait
	 * ids and classes. Only the ENTITY reply fills it.
	 */
	public static List<TraitsEntity> traitsEntity = new ArrayList<>();
	/**
	 * Cached name lists, where an empty list means no reply has arrived yet. COLORDATA fills
	 * colors; LIVINGENTITYDATA fills potion effects and the per-slot enchant lists (nameHelmet to
	 * nameItemInhand); HORSEDATA fills the three horse lists; OCELOT, SKELETON, VILLAGER and
	 * RABBIT fill theirs through their own actions.
	 */
	public static List<String> nameEffectPotion = new ArrayList<>();
	public static List<String> nameColors = new ArrayList<>();
	public static List<String> nameTypesOcelot = new ArrayList<>();
	public static List<String> nameTypesSkeleton = new ArrayList<>();
	public static List<String> nameTypesVillager = new ArrayList<>();
	public static List<String> nameColorsHorse = new ArrayList<>();
	public static List<String> nameStylesHorse = new ArrayList<>();
	public static List<String> nameVariantsHorse = new ArrayList<>();
	public static List<String> nameHelmet = new ArrayList<>();
	public static List<String> nameChestplate = new ArrayList<>();
	public static List<String> nameLeggings = new ArrayList<>();
	public static List<String> nameBoots = new ArrayList<>();
	public static List<String> nameItemInhand = new ArrayList<>();
	public static List<String> nameTypesRabbit = new ArrayList<>();

	/**
	 * How many to pop, default 1. getParams writes it right after the pop id.
	 */
	public IntegerData nbPop = new IntegerData(1);
	/**
	 * Relative position. loadParams reads it from index 3 and then reads the pop block from the
	 * fixed index 10, so its params must take exactly seven fields (indices 3 to 9).
	 */
	private MechaCoordRelative coordR = new MechaCoordRelative();
	
	/**
	 * Current pop kind. It is replaced when the user picks another kind in GUITab1 or when
	 * loadParams reads a different pop id, and is null until addNewMechaGui or loadParams runs.
	 */
	private AbsPopEntity popEntity;
	/**
	 * Set by loadModGUI. ENTITYDATA.receive and the entity and pop pickers use it to clear and
	 * rebuild the tab pane, so those paths need the GUI to have been loaded first.
	 */
	private GUIActPopEntity guiPopEntity;

    public ActionPopEntity() {}
    
	public ActionPopEntity(int type, int id, int category){
		super(type, id, category);
	}
	
    @Override
	public int getType() {
		return ACTPOPENTITY;
	}
    
	@Override
	public AbsMiniCommand newCommandData() {
		return new CmdPopEntity();
	}
	
	@Override
	public void addNewMechaGui() {
		popEntity = newPopEntity(ENTITY);
	}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		// Keeps a reference to the GUI so reply handlers and picker actions can clear and re-add
		// its tabs.
		return guiPopEntity = new GUIActPopEntity(screen);
	}

	@Override
	public String getParams() {
		// Layout: a fixed leading field, the pop id, nbPop, the coordinate fields, then the pop
		// block. Example with a default explosion: pop id 1 is followed by the pop block
		// '1;3.0;false;false', which loadParams reads back starting at index 10.
		return new StringBuilder("9").append(";").append(popEntity.getId()).append(";").append(nbPop).
				append(";").append(coordR.getParams()).append(";").append(popEntity.getParams()).toString();
	}

	@Override
	protected void loadParams(String[] params) {
		int type = Integer.valueOf(params[0]);
		// params[1] must be a pop id that newPopEntity knows (0, 1 or 2). Any other value yields a
		// null pop, and the loadParams call below then throws.
		int typePop = Integer.valueOf(params[1]);
		nbPop.load(params[2]);
		// coordR reads from index 3. The pop block is read from the fixed index 10, not from an
		// index returned by coordR.
		coordR.loadParams(3, params);
		
		// Reuses the current pop object when the id matches, so its cached tabs stay bound to the
		// same fields. Otherwise a fresh pop with default values is built, and its tabs are built
		// on its first getTabs.
		popEntity = getPopEntity(typePop);
		
		popEntity.loadParams(10, params);
	}

	@Override
	protected void loadParamsGUI(String[] params) {
		
	}
	
	public AbsPopEntity getPopEntity(int type)
	{
		// Reusing keeps the pop's cached tabs and, for ENTITY, its current trait list. A different
		// id always gives a new object, so nothing carries over between kinds.
		if(popEntity != null && popEntity.getId() == type)
			return popEntity;
		
		return newPopEntity(type);
	}
	
	/**
	 * Builds a pop entity with default values. Any id other than ENTITY, MOBSPAWNER or EXPLOSION
	 * yields null.
	 */
	public AbsPopEntity newPopEntity(int type)
	{
		if(type == ENTITY)
			return new ENTITY();
		else if(type == MOBSPAWNER)
			return new MOBSPAWNER();
		else if(type == EXPLOSION)
			return new EXPLOSION();
		
		return null;
	}
	
	/**
	 * Fills traits with fresh default instances of the trait classes listed for nameEntity;
	 * callers clear the list first. A name not found in nameEntityTypes adds nothing. Any
	 * exception, for example traitsEntity being shorter than the name list, is printed and ends
	 * the loop, and traits built before it stay in the list.
	 */
	public void loadTraits(String nameEntity, List<AbsTrait> traits)
	{
		int index = nameEntityTypes.indexOf(nameEntity);
		if(index >= 0)
		{
			try {
				TraitsEntity te = traitsEntity.get(index);
				
				for(Class<? extends AbsTrait> c : te.classTraitsEntity)
				{
					// Trait classes are non-static inner classes, so their constructor takes the
					// enclosing ActionPopEntity as its single parameter. Passing this binds each
					// new trait to this mechanism's popEntity and sendCmdMecha.
					AbsTrait t = c.getDeclaredConstructor(ActionPopEntity.class).newInstance(this);
					traits.add(t);
				}
				
			} catch (Exception e) {
				System.out.println("error popentity "+nameEntity);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Turns a type's trait ids, as received from the server, into classes in the same order. Ids
	 * without a class are skipped, so classTraits can end up shorter than refIdTraits.
	 */
	private void initTraitsClass(List<Integer> refIdTraits, List<Class<? extends AbsTrait>> classTraits)
	{
		for(Integer id : refIdTraits)
			getTrait(id, classTraits);
	}

	/**
	 * Appends the class for one trait id. Ids with no branch here, such as PIG, IRONGOLEM or any
	 * unknown value, append nothing.
	 */
	private void getTrait(int id, List<Class<? extends AbsTrait>> classTraits)
	{
		if(id == CREEPER)
			classTraits.add(CREEPER.class);
		else if(id == CREATURE)
			classTraits.add(CREATURE.class);
		else if(id == LIVINGENTITY)
			classTraits.add(LIVINGENTITY.class);
		else if(id == DAMAGEABLE)
			classTraits.add(DAMAGEABLE.class);
		else if(id == FIREBALL)
			classTraits.add(FIREBALL.class);
		else if(id == AGEABLE)
			classTraits.add(AGEABLE.class);
		else if(id == SLIME)
			classTraits.add(SLIME.class);
		else if(id == TAMEABLE)
			classTraits.add(TAMEABLE.class);
		else if(id == ZOMBIE)
			classTraits.add(ZOMBIE.class);
		else if(id == EXPLOSIVE)
			classTraits.add(EXPLOSIVE.class);
		else if(id == COLOR)
			classTraits.add(COLOR.class);
		else if(id == PIGZOMBIE)
			classTraits.add(PIGZOMBIE.class);
		else if(id == HORSE)
			classTraits.add(HORSE.class);
		else if(id == SHEEP)
			classTraits.add(SHEEP.class);
		else if(id == EXPERIENCEORB)
			classTraits.add(EXPERIENCEORB.class);
		else if(id == PROJECTILE)
			classTraits.add(PROJECTILE.class);
		else if(id == OCELOT)
			classTraits.add(OCELOT.class);
		else if(id == TNTPRIMED)
			classTraits.add(TNTPRIMED.class);
		else if(id == SKELETON)
			classTraits.add(SKELETON.class);
		else if(id == VILLAGER)
			classTraits.add(VILLAGER.class);
		else if(id == WOLF)
			classTraits.add(WOLF.class);
		else if(id == GUARDIAN)
			classTraits.add(GUARDIAN.class);
		else if(id == RABBIT)
			classTraits.add(RABBIT.class);
		
	}
	
	/**
	 * Base of the three pop kinds. Each kind writes and reads its own ';' block and builds its
	 * editor tabs once. As an inner class it reaches the enclosing mechanism's state and
	 * sendCmdMecha.
	 */
	abstract public class AbsPopEntity
	{
		/**
		 * Cache of built tabs. It survives pane clears, so when a pop's tabs are re-added the same
		 * widget objects are reused.
		 */
		private List<MITab> tabs = new ArrayList<>();
		
		abstract public int getId();
		abstract public String getParams();
		/**
		 * Reads this pop's block starting at index, beginning with its leading field, in the order
		 * getParams wrote the fields.
		 */
		abstract public void loadParams(int index, String[] params);
		
		/**
		 * Used for param strings that arrive in server replies. String.split with no limit drops
		 * trailing empty strings, so a block whose last field is empty comes back one field short.
		 */
		public void loadParams(String params){
			this.loadParams(0, params.split(";"));
		}
		
		abstract public List<MITab> newTabs(MIScreen screen);
		
		public List<MITab> getTabs(MIScreen screen)
		{
			// Calls newTabs only while the cache is empty, which happens once per pop object since
			// every newTabs here returns one tab.
			if(tabs.isEmpty()){
				tabs = newTabs(screen);
			}
			return tabs;
		}
		
		public void sendSelectPopEntity(){
			// Sends a request tagged with this pop's id, the same id as the matching action in
			// CmdPopEntity.initActions.
			sendCmdMecha(this.getId());
		}
		
		/**
		 * Reloads only tabs already built by getTabs. Before the first getTabs the list is empty
		 * and nothing is loaded.
		 */
		public void loadTabs()
		{
			for(MITab t : tabs)
				t.load();
		}
	}
	
	/**
	 * Explosion pop with power, fire and block breaking; the defaults are 3.0, false and false.
	 */
	class EXPLOSION extends AbsPopEntity{
		public float power;
		public boolean fire;
		public boolean breakBlocks;
		
		EXPLOSION()
		{
			power = 3.0f;
			fire = false;
			breakBlocks = false;
		}
		
		public int getId() {
			return EXPLOSION;
		}

		public String getParams() {
			// Example with defaults: '1;3.0;false;false'. loadParams reads the same four fields
			// back in the same order.
			return new StringBuilder("1").append(";").append(power).append(
					";").append(fire).append(";").append(breakBlocks).toString();
		}

		public void loadParams(int index, String[] params) {
			// The leading field of the block is read only to step past it.
			int type = Integer.valueOf(params[index++]);
			power = Float.valueOf(params[index++]);
			fire = Boolean.valueOf(params[index++]);
			breakBlocks = Boolean.valueOf(params[index++]);
		}

		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIExplosion(screen, "Explo"));
			return t;
		}
		
		/**
		 * Single tab for the three explosion fields. load copies the fields into the widgets and
		 * save copies them back.
		 */
		class GUIExplosion extends MITabTech
		{
			public MILabel lPower = new MILabel("power", 0, 0);
			public MITextField tPower = new MITextField("", 80, -5, 30, 20);
			public MILabel lFire = new MILabel("Fire", 0, 25);
			public MICheckBox bFire = new MICheckBoxTech(80, 20); 
			public MILabel lBreakblocks = new MILabel("Break blocks", 0, 50);
			public MICheckBox bBreakBlocks = new MICheckBoxTech(80, 45); 
			
			public GUIExplosion(MIScreen screen, String txt) {
				super(screen, txt);

				addWidgets(lPower, tPower, lFire, bFire, lBreakblocks, bBreakBlocks);
			}

			@Override
			public void load() {
				tPower.setText("" + power);
				bFire.check(fire);
				bBreakBlocks.check(breakBlocks);
			}

			public void save() {
				try{
					// Text that does not parse as a float throws and leaves power as it was: '2.5'
					// sets 2.5, while 'abc' keeps 3.0 on a default explosion. The two checkboxes
					// are saved after it either way.
					power = Float.valueOf(tPower.getText());
				} catch (Exception e){}
				fire = bFire.isCheck();
				breakBlocks = bBreakBlocks.isCheck();
			}

			/**
			 * Only marks clicks on the two checkboxes as handled. Their state is read when save
			 * runs.
			 */
			public boolean actionPerformed(MIButton button) {
				if(bFire.actionPerformed(button)){
					
					return true;
				} else if(bBreakBlocks.actionPerformed(button)){
					
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	/**
	 * Mob spawner pop: only an entity type name, picked from the shared type list.
	 */
	class MOBSPAWNER extends AbsPopEntity{
		public String nameEntityType = "";
		
		MOBSPAWNER()
		{
			
		}
		
		public int getId() {
			return MOBSPAWNER;
		}

		public String getParams() {
			// Writes '1;name;1'. loadParams reads the first two fields and does not read the last
			// one.
			return new StringBuilder("1").append(";").append(nameEntityType).append(";").append(1).toString();
		}

		public void loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			nameEntityType = params[index++];
		}

		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIModspawner(screen, "Spawner"));
			return t;
		}
		
		/**
		 * Type picker plus a read-only text field that shows the chosen name; save takes the name
		 * from that field.
		 */
		class GUIModspawner extends MITabTech
		{
			public MILabel lIdEntity = new MILabel("Entity type", 45, -25);
			public MITextField tNameEntity = new MITextField("", 5, -5, 130, 20);
			
			public MIPageList pageEntity = new MIPageListTech(7, 165, -43, 130, 20);
			
			public GUIModspawner(MIScreen screen, String txt) {
				super(screen, txt);
				
				// Not editable, so the name can only come from the picker or from loaded params.
				tNameEntity.setEnabledW(false);
				
				addWidgets(pageEntity, lIdEntity, tNameEntity);
			}

			public void load() {
				// Asks for the names when none have arrived. The MOBSPAWNERDATA reply fills them
				// and reloads this tab.
				if(nameEntityTypes.isEmpty())
					MOBSPAWNER.this.sendSelectPopEntity();
				
				// Marks the saved name in the picker. With no match the search just ends and the
				// picker keeps whatever selection it had.
				pageEntity.addelementsButton(nameEntityTypes);
				for(int i = 0; i < nameEntityTypes.size(); i++)
				{
					if(nameEntityType.equals(nameEntityTypes.get(i)))
					{
						pageEntity.setSelect(i);
						break;
					}
				}
				
				tNameEntity.setText(nameEntityType);
			}

			public void save() {
				nameEntityType = tNameEntity.getText();
			}

			public boolean actionPerformed(MIButton button) {
				if(pageEntity.actionPerformed(button))
				{
					// The picker only updates the text field; nameEntityType changes when save
					// runs.
					tNameEntity.setText("" + nameEntityTypes.get(pageEntity.getSelect()));
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	/**
	 * Entity pop: type name, spawn options, an optional launch direction with speed and accuracy,
	 * and the traits built for the chosen type.
	 */
	class ENTITY extends AbsPopEntity{
		private String nameEntityType = "";
		/**
		 * Defaults: onlyIfDead, cleanEntity and bypassSpawnProtect are true, launch and commonPop
		 * are false, speed is 0.5 and accuracy is 200.
		 */
		private boolean onlyIfDead = true;
		private boolean cleanEntity = true;
		private String displayName = "";
		/**
		 * Cleared and rebuilt from traitsEntity whenever a type is loaded or picked, so trait
		 * settings do not carry over to a newly picked type.
		 */
		private List<AbsTrait> traits = new ArrayList<>();
		private FloatData speed = new FloatData(0.5f); 
		private IntegerData accuracy = new IntegerData(200); 
		private boolean isLaunchEntity = false;
		private boolean commonPop = false;
		private boolean bypassSpawnProtect = true;

		/**
		 * Launch direction. Its fields follow bypassSpawnProtect in the block, and its loadParams
		 * returns the index after them.
		 */
		private MechaDirectionRelative directR = new MechaDirectionRelative();
		
		ENTITY()
		{
			
		}
		
		public int getId() {
			return ENTITY;
		}

		/**
		 * Returns the first trait with the given id, or null. loadParams uses it to match saved
		 * trait blocks to the traits built for the type.
		 */
		public AbsTrait getTrait(int id) {
			for(AbsTrait t : traits){
				if(t.getId() == id)
					return t;
			}
			return null;
		}

		public String getParams() {
			// Trait part: the count, then each trait's id and block. Example: a single powered
			// CREEPER trait gives '1;16;1;true', where 16 is its id and '1;true' is its block.
			StringBuilder params = new StringBuilder().append(traits.size());
			for(AbsTrait t : traits)
				params.append(";").append(t.getId()).append(";").append(
						t.getParams());
			
			// Block:
			// "7;type;onlyIfDead;cleanEntity;displayName;speed;accuracy;launch;commonPop;bypass;<directR
			// params>;<trait list>". It always ends with the trait count or a trait field. A ';'
			// typed in the display name is dropped, or it would split the field.
			return new StringBuilder("7").append(";").append(nameEntityType).
					append(";").append(onlyIfDead).append(";").append(cleanEntity).
					append(";").append(displayName.replace(";", "")).append(";").append(speed).
					append(";").append(accuracy).append(";").append(isLaunchEntity).
					append(";").append(commonPop).append(";").append(bypassSpawnProtect).
					append(";").append(directR.getParams()).
					append(";").append(params).toString();
		}

		public void loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			nameEntityType = params[index++];
			onlyIfDead = Boolean.valueOf(params[index++]);
			cleanEntity = Boolean.valueOf(params[index++]);
			displayName = params[index++];
			speed.load(params[index++]);
			accuracy.load(params[index++]);
			isLaunchEntity = Boolean.valueOf(params[index++]);
			commonPop = Boolean.valueOf(params[index++]);
			bypassSpawnProtect = Boolean.valueOf(params[index++]);
			
			// directR reads a variable number of fields, so every later read uses the index it
			// returns.
			index = directR.loadParams(index, params);
			
			// The type decides which traits exist. The saved block can only update traits built
			// for this type; it never adds any.
			traits.clear();
			ActionPopEntity.this.loadTraits(nameEntityType, traits);
			
			// Each saved trait is looked up by id among the built ones. An id with no built trait
			// ends the loop, because its block length is unknown and the fields after it could not
			// be read in step. Built traits with no saved block keep their defaults.
			int size = Integer.valueOf(params[index++]);
			for(int i =0; i < size; i++)
			{
				AbsTrait t = getTrait(Integer.valueOf(params[index++]));
				if(t == null)
					break;
				
				index = t.loadParams(index, params);
			}
		}

		/**
		 * Reloads the trait tabs too: the trait-list replies fill the pickers of those tabs.
		 */
		@Override
		public void loadTabs() {
			super.loadTabs();
			for(AbsTrait t : traits)
				t.loadTabs();
		}

		/**
		 * Returns a new list each call. Copying the cached own tabs stops addAll from appending
		 * trait tabs into that cache on every call. Trait tabs come from each trait's own cache.
		 */
		@Override
		public List<MITab> getTabs(MIScreen screen) {
			List<MITab> tabs = new ArrayList<>(super.getTabs(screen));
			for(AbsTrait t : traits)
				tabs.addAll(t.getTabs(screen));
			return tabs;
		}
		
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIEntity(screen, "ENTITY"));
			return t;
		}
		
		/**
		 * Entity tab with two views that bPlus swaps: the main fields, or the direction, speed and
		 * accuracy fields.
		 */
		class GUIEntity extends MITabTech
		{
			public MILabel lNameEntity = new MILabel("Entity type", 45, -25);
			public MITextField tNameEntity = new MITextField("", 5, -5, 130, 20);
			public MILabel lOnlyIfDead = new MILabel("only if dead", -15, 25);
			public MICheckBox bOnlyIfDead = new MICheckBoxTech(50, 20);
			public MILabel lCleanEntity = new MILabel("clean entity", 80, 25);
			public MICheckBox bCleanEntity = new MICheckBoxTech(140, 20);
			public MILabel lDisplayName = new MILabel("display name", -15, 50);
			public MITextField tDisplayName = new MITextField("", 50, 45, 100, 20);
			public MILabel lCommon = new MILabel(MITranslate.translate("quest.guimod.common"), -15, 75);
			public MICheckBox bCommon = new MICheckBoxTech(50, 70);
			public MILabel lLaunch = new MILabel("launch with", 80, 75);
			public MICheckBox bLaunch = new MICheckBoxTech(140, 70);
			public MILabel lBypass = new MILabel("bypass spawn protection", -15, 100);
			public MICheckBox bBypass = new MICheckBoxTech(115, 95);
	
			public MILabel lDirection = new MILabel("direction", 0, -25);
			public MICheckBox bDirection = new MICheckBoxTech(50, -30);
			private MechaDirectionRelative.GUIDirectionRelative guiDirectR;
			public MILabel lSpeed = new MILabel("speed", 90, -30);
			public MILabel lSpeed2 = new MILabel("-15 to 15", 90, -20);
			public MITextField tSpeed = new MITextField("", 150, -30, 30, 20);
			public MILabel lAcc = new MILabel("accuracy", 200, -30);
			public MILabel lAcc2 = new MILabel("1 to 1000", 200, -20);
			public MITextField tAcc = new MITextField("", 260, -30, 30, 20);
			
			public MIButton bPlus = new MIButtonTech("+", 5, 120, 20, 20);
			
			/**
			 * true shows the main view. It starts true and is flipped by bPlus.
			 */
			public boolean showDetail = true;
			
			/**
			 * Picker of entity types. Selecting a type rebuilds the traits and the whole tab pane.
			 */
			public MIPageList pageEntity = new MIPageListTech(7, 165, -43, 130, 20);
			
			public GUIEntity(MIScreen screen, String txt) {
				super(screen, txt);
				
				// The type is read-only here and changes only through the picker.
				tNameEntity.setEnabledW(false);
				// The direction widgets belong to directR; this tab passes load and save on to
				// them.
				guiDirectR = directR.newGui(screen);
				
				lSpeed2.setEnabledW(false);
				lAcc2.setEnabledW(false);
				
				pageEntity.setBackGround(true);
				pageEntity.setExtendNavAuto(true);
				
				addWidgets(
						pageEntity, lNameEntity, tNameEntity, lOnlyIfDead, bOnlyIfDead,
						lCleanEntity, bCleanEntity, lDisplayName, tDisplayName, lCommon, bCommon,
						lLaunch, bLaunch, lBypass, bBypass, lDirection, bDirection, guiDirectR,
						lSpeed, tSpeed, lSpeed2, lAcc, lAcc2, tAcc, bPlus);
			}

			public void load() {
				// Requests the type names and their traits when either has not arrived (a mob
				// spawner fetches the names alone); the reply reloads this tab.
				if(nameEntityTypes.isEmpty() || traitsEntity.isEmpty())
					ENTITY.this.sendSelectPopEntity();
				
				// Marks the current type in the picker when it is found in the shared list.
				pageEntity.addelementsButton(nameEntityTypes);
				for(int i = 0; i < nameEntityTypes.size(); i++)
				{
					if(nameEntityType.equals(nameEntityTypes.get(i)))
					{
						pageEntity.setSelect(i);
						break;
					}
				}

				tNameEntity.setText(nameEntityType);
				tNameEntity.setCursorPositionZero();
				bOnlyIfDead.check(onlyIfDead);
				bCleanEntity.check(cleanEntity);
				bDirection.check(directR.useDirection());
				guiDirectR.load();
				tSpeed.setText(speed.toString());
				tAcc.setText(accuracy.toString());
				tDisplayName.setText(displayName);
				bCommon.check(commonPop);
				bLaunch.check(isLaunchEntity);
				bBypass.check(bypassSpawnProtect);
				
				// Applies the current view after the widgets are filled, so checkDirection and
				// showCommon see the loaded checkbox states.
				showDetail(showDetail);
			}

			public void save() {
				// Copies the widgets back into the entity fields. directR's use flag is set before
				// its own widgets are saved.
				nameEntityType = tNameEntity.getText();
				onlyIfDead = bOnlyIfDead.isCheck();
				cleanEntity = bCleanEntity.isCheck();
				directR.setUseDirect(bDirection.isCheck());
				guiDirectR.save();
				// Each has its own try: a speed save that throws still lets accuracy be saved.
				try{ speed.save(tSpeed.getText()); } catch(Exception e){}
				try{ accuracy.save(tAcc.getText()); } catch(Exception e){}
				displayName = tDisplayName.getText();
				commonPop = bCommon.isCheck();
				isLaunchEntity = bLaunch.isCheck();
				bypassSpawnProtect = bBypass.isCheck();
			}

			public boolean actionPerformed(MIButton button) {
				// Picking a type: the open pane tab is remembered, the pane is emptied, and
				// nameEntityType is set at once rather than on save, because loadTraits and the
				// tab reload read it. The traits are then rebuilt for the type, the tabs re-added,
				// and the remembered tab selected again.
				if(pageEntity.actionPerformed(button)){
					tNameEntity.setText(nameEntityTypes.get(pageEntity.getSelect()));
					tNameEntity.setCursorPositionZero();
					
					int selected = pageEntity.getSelect();
					// Read before clearTabs so the same tab position can be selected again after
					// the rebuild.
					int paneselected = guiPopEntity.pane.getSelected();
					guiPopEntity.clearTabs();
					
					nameEntityType = nameEntityTypes.get(selected);
					
					
					// Earlier trait settings are dropped; the new traits start with default
					// values.
					traits.clear();
					ActionPopEntity.this.loadTraits(nameEntityType, traits);

					// addTabs loads the whole pane, which reruns this tab's load with the new type
					// and shows the new trait tabs.
					guiPopEntity.addTabs();
					
					// Selects the tab position that was open before the rebuild.
					guiPopEntity.pane.select(paneselected);
					
					return true;
				} else if(bOnlyIfDead.actionPerformed(button)){
					// Common is enabled only while at least one of onlyIfDead and cleanEntity is
					// checked.
					showCommon();
					
					return true;
				} else if(bCleanEntity.actionPerformed(button)){
					showCommon();
					
					return true;
				} else if(bDirection.actionPerformed(button)){
					// Enables or disables the direction widgets to match the new box state.
					checkDirection(bDirection.isCheck());
					
					return true;
				} else if(bPlus.actionPerformed(button)){
					// Flips between the main view and the direction view.
					showDetail = !showDetail;
					showDetail(showDetail);
					
					return true;
				} else if(bCommon.actionPerformed(button)){
					
					return true;
				} else if(guiDirectR.actionPerformed(button)){
					
					return true;
				}
				else if(bLaunch.actionPerformed(button)){
					return true;
				} else if(bBypass.actionPerformed(button)){
					return true;
				}
				else
					return false;
			}
			
			/**
			 * Enables or disables the direction widgets, speed and accuracy together. When
			 * enabled, the direction widgets are reloaded so they show directR's current values.
			 */
			private void checkDirection(boolean b)
			{
				guiDirectR.setEnabledW(b);
				if(b)
					guiDirectR.load();
				
				lSpeed.setEnabledW(b);
				tSpeed.setEnabledW(b);
				
				lAcc.setEnabledW(b);
				tAcc.setEnabledW(b);
			}
			
			/**
			 * With b true the main fields are shown and the direction ones hidden. With b false it
			 * is the reverse, and the direction widgets are also reloaded and their enabled state
			 * reapplied. showCommon runs in both cases.
			 */
			private void showDetail(boolean b)
			{
				lNameEntity.setVisibleW(b);
				tNameEntity.setVisibleW(b);
				pageEntity.setVisibleW(b);
				lOnlyIfDead.setVisibleW(b);
				bOnlyIfDead.setVisibleW(b);
				lCleanEntity.setVisibleW(b);
				bCleanEntity.setVisibleW(b);
				lDisplayName.setVisibleW(b);
				tDisplayName.setVisibleW(b);
				lCommon.setVisibleW(b);
				bCommon.setVisibleW(b);
				lLaunch.setVisibleW(b);
				bLaunch.setVisibleW(b);
				lBypass.setVisibleW(b);
				bBypass.setVisibleW(b);
				
				lDirection.setVisibleW(!b);
				bDirection.setVisibleW(!b);
				guiDirectR.setVisibleW(!b);
				if(!b)
					guiDirectR.load();
				lSpeed.setVisibleW(!b);
				lSpeed2.setVisibleW(!b);
				tSpeed.setVisibleW(!b);
				lAcc.setVisibleW(!b);
				lAcc2.setVisibleW(!b);
				tAcc.setVisibleW(!b);
				if(!b)
					checkDirection(bDirection.isCheck());
				
				showCommon();
			}
			
			/**
			 * Enables Common when onlyIfDead or cleanEntity is checked, and disables it when
			 * neither is.
			 */
			private void showCommon()
			{
				if(bOnlyIfDead.isCheck() || bCleanEntity.isCheck())
				{
					lCommon.setEnabledW(true);
					bCommon.setEnabledW(true);
				} else {
					lCommon.setEnabledW(false);
					bCommon.setEnabledW(false);
				}
			}
		}
	}

    /**
     * Network command for this mechanism. Each registered action handles one pop or trait id: it
     * reads a reply and updates the shared lists, the current pop and its tabs.
     */
    public class CmdPopEntity extends AbsMiniCommand
    {
    	public CmdPopEntity()
    	{
    		// Bound to the id of the enclosing mechanism.
    		super(ActionPopEntity.this.id);
    	}
    	
    	public void initChilds() {
    		
		}

		/**
		 * One action per id that can be requested: the three pop ids, plus the trait ids whose
		 * lists or default values come from the server.
		 */
		public void initActions() {
			addAction(new ENTITYDATA());
			addAction(new MOBSPAWNERDATA());
			addAction(new EXPLOSIONDATA());
			addAction(new DAMAGEABLEDATA());
			addAction(new LIVINGENTITYDATA());
			addAction(new EXPLOSIVEDATA());
			addAction(new COLORDATA());
			addAction(new OCELOTDATA());
			addAction(new SKELETONDATA());
			addAction(new VILLAGERDATA());
			addAction(new HORSEDATA());
			addAction(new RABBITDATA());
		}
		
		/**
		 * Request and reply for a pop kind. The request says whether the client wants the list;
		 * the reply can carry the current pop's params and the list.
		 */
		abstract class AbsCmdActionEffect extends AbsMiniCommandAction
		{
			/**
			 * Before sending, whether this client asks for the list. After receiveRead, whether
			 * the reply carries it.
			 */
			protected boolean initList;
			/**
			 * Set by the reply when it includes params for the pop. params is read only then;
			 * otherwise it keeps its earlier value.
			 */
			protected boolean isCurrentPopEntity;
			private List<String> list = new ArrayList<>();
			protected String params = "";
			
			AbsCmdActionEffect()
			{
				super();
			}
			
			abstract public boolean initList();
			
			abstract public List<String> getList();
			
			/**
			 * Decided at send time from the current cache, so a list that is already filled is not
			 * fetched again.
			 */
			public void initSend() {
				initList = this.initList();
			}

			public void sendWrite() throws IOException {
				write(initList);
			}

			/**
			 * Reply layout: a has-params bool, the params string when that bool is true, a
			 * has-list bool, then the string list when that bool is true. The reads must follow
			 * this exact order.
			 */
			public void receiveRead() throws IOException {
				isCurrentPopEntity = readBool();
				if(isCurrentPopEntity)
					params = readStr();
				
				initList = readBool();
				if( initList )
					readListStr(list);
			}

			public void receive() {
				// Ignored when the user switched to another pop kind after the request was sent.
				if(popEntity.getId() == getId()){
					if(isCurrentPopEntity)
						popEntity.loadParams(params);
					
					if(initList)
					{
						// The static list object is kept and only its content is replaced.
						getList().clear();
						getList().addAll(list);
					}
					
					// Reloads the pop's tabs so the widgets show the new params and list.
					popEntity.loadTabs();
				}
			}
			
		}
		
		/**
		 * Entity reply. When the list is sent, it also carries one trait-id list per entity type.
		 */
		class ENTITYDATA extends AbsCmdActionEffect
		{
			/**
			 * Trait lists read from the reply, held until receive publishes them into
			 * traitsEntity.
			 */
			private List<TraitsEntity> traitsData;

			@Override
			public int getId() {
				return ENTITY;
			}
			
			public AbsMiniCommandAction clone() {
				return new ENTITYDATA();
			}

			@Override
			public boolean initList()
			{
				// Asks for the list when either the names or the trait lists are missing, since a
				// mob spawner reply fills the names alone.
				if(getList().isEmpty() || traitsEntity.isEmpty())
					return true;
				else
					return false;
			}
			
			@Override
			public List<String> getList() {
				return nameEntityTypes;
			}

			public void receiveRead() throws IOException
			{
				super.receiveRead();
				if(initList)
				{
					traitsData = new ArrayList<TraitsEntity>();
					// A count, then one int list of trait ids per type. Each list is mapped to
					// classes as soon as it is read.
					int size = readInt();
					for(int i = 0; i < size; i++)
					{
						TraitsEntity te = new TraitsEntity();
						readListInt(te.idTraitsEntity);
						initTraitsClass(te.idTraitsEntity, te.classTraitsEntity);
						traitsData.add(te);
					}
				}
			}
			public void receive()
			{
				// The trait lists go in before super.receive reloads the tabs, or the entity tab
				// would find the names without them and ask again. super.receive may still load
				// the params while the names hold old data, so loadTraits finds no traits for the
				// type: the params are loaded again below. As there, a reply for a pop kind the
				// user has switched away from is ignored.
				if(initList && popEntity.getId() == getId())
				{
					traitsEntity.clear();
					traitsEntity.addAll(traitsData);
				}
				super.receive();
				if(initList && popEntity.getId() == getId())
				{
					// Names each trait list after the type at the same index. This needs at least
					// as many trait lists as names, in the same order.
					for(int i = 0; i < nameEntityTypes.size(); i++)
					{
						traitsData.get(i).name = nameEntityTypes.get(i);
					}
					
					// Skipped while no params have ever been received.
					if(!params.isEmpty())
						popEntity.loadParams(params);
					
					// Adds the pop entity's trait tabs.
					guiPopEntity.initTabPopEntity();
					popEntity.loadTabs();
				}
			}
		}
		
		/**
		 * Mob spawner reply: names only, fetched when the shared name list is empty.
		 */
		class MOBSPAWNERDATA extends AbsCmdActionEffect
		{
			@Override
			public int getId() {
				return MOBSPAWNER;
			}
			
			public AbsMiniCommandAction clone() {
				return new MOBSPAWNERDATA();
			}

			@Override
			public boolean initList() {
				return getList().isEmpty();
			}

			@Override
			public List<String> getList() {
				return nameEntityTypes;
			}
		}
		
		/**
		 * Explosion reply: params only, never a list.
		 */
		class EXPLOSIONDATA extends AbsCmdActionEffect
		{
			@Override
			public int getId() {
				return EXPLOSION;
			}
			
			public AbsMiniCommandAction clone() {
				return new EXPLOSIONDATA();
			}

			@Override
			public boolean initList() {
				return false;
			}

			@Override
			public List<String> getList() {
				// receive calls this only when the reply's list flag is true, and initList here
				// never asks for a list.
				return null;
			}
		}
		
		/**
		 * Default values for one trait. The request carries the current entity type name, which
		 * stays empty when the pop is not ENTITY, and the reply is a single param string for that
		 * trait.
		 */
		abstract class AbsCmdDefaultTrait extends AbsMiniCommandAction
		{
			private String nameEntity = "";
			private String param = "";
			
			AbsCmdDefaultTrait()
			{
				super();
			}
			
			public void initSend() {
				// Only an ENTITY pop has a type name; otherwise the empty default is sent.
				if(popEntity.getId() == ENTITY)
					nameEntity = ((ENTITY)popEntity).nameEntityType;
			}

			public void sendWrite() throws IOException {
				write(nameEntity);
			}

			public void receiveRead() throws IOException {
				param = readStr();
			}

			public void receive() {
				// An empty reply, or a pop that is no longer ENTITY, changes nothing. Otherwise
				// the first trait with this action's id takes the params and reloads its tabs.
				if(popEntity.getId() == ENTITY && !param.isEmpty()){
					for(AbsTrait t : ((ENTITY)popEntity).traits)
					{
						if(t.getId() == getId()){
							t.loadParams(param);
							t.loadTabs();
						
							break;
						}
					}
				}
			}
		}
		
		/**
		 * Answers the request sent by the Default button of the health tab.
		 */
		class DAMAGEABLEDATA extends AbsCmdDefaultTrait
		{
			@Override
			public int getId() {
				return DAMAGEABLE;
			}
			public AbsMiniCommandAction clone() {
				return new DAMAGEABLEDATA();
			}
		}
		
		/**
		 * Answers the request sent by the Default button of the explosive tab.
		 */
		class EXPLOSIVEDATA extends AbsCmdDefaultTrait
		{
			@Override
			public int getId() {
				return EXPLOSIVE;
			}
			public AbsMiniCommandAction clone() {
				return new EXPLOSIVEDATA();
			}
		}
		
		/**
		 * Reply that carries one name list for a trait; the request itself has no payload.
		 */
		abstract class AbsCmdListTrait extends AbsMiniCommandAction
		{
			private List<String> list = new ArrayList<>();
			
			AbsCmdListTrait()
			{
				super();
			}
			
			abstract public List<String> getList();

			public void initSend() {
			}

			public void sendWrite() throws IOException {
			}

			public void receiveRead() throws IOException {
				readListStr(list);
			}

			/**
			 * Refills the shared list and reloads the current pop's tabs, which for ENTITY also
			 * reloads trait tabs. Unlike the pop actions, no pop id is compared here.
			 */
			public void receive() {
				getList().clear();
				getList().addAll(list);
				popEntity.loadTabs();
			}
		}
		
		/**
		 * Its id is also the one that WOLF and GUARDIAN send from sendSelectTrait, so their
		 * requests refill nameColors as well.
		 */
		class COLORDATA extends AbsCmdListTrait
		{
			@Override
			public int getId() {
				return COLOR;
			}
			@Override
			public AbsMiniCommandAction clone() {
				return new COLORDATA();
			}
			
			@Override
			public List<String> getList() {
				return nameColors;
			}
		}
		
		class OCELOTDATA extends AbsCmdListTrait
		{
			@Override
			public int getId() {
				return OCELOT;
			}
			@Override
			public AbsMiniCommandAction clone() {
				return new OCELOTDATA();
			}
			@Override
			public List<String> getList() {
				return nameTypesOcelot;
			}
		}
		
		class SKELETONDATA extends AbsCmdListTrait
		{
			@Override
			public int getId() {
				return SKELETON;
			}
			@Override
			public AbsMiniCommandAction clone() {
				return new SKELETONDATA();
			}
			@Override
			public List<String> getList() {
				return nameTypesSkeleton;
			}
		}
		
		class VILLAGERDATA extends AbsCmdListTrait
		{
			@Override
			public int getId() {
				return VILLAGER;
			}
			@Override
			public AbsMiniCommandAction clone() {
				return new VILLAGERDATA();
			}
			@Override
			public List<String> getList() {
				return nameTypesVillager;
			}
		}
		
		class RABBITDATA extends AbsCmdListTrait
		{
			@Override
			public int getId() {
				return RABBIT;
			}
			@Override
			public AbsMiniCommandAction clone() {
				return new RABBITDATA();
			}
			@Override
			public List<String> getList() {
				return nameTypesRabbit;
			}
		}
		
		/**
		 * Horse reply: three lists, read in the order color, style, variant.
		 */
		class HORSEDATA extends AbsMiniCommandAction
		{
			private List<String> color = new ArrayList<String>();
			private List<String> style = new ArrayList<String>();
			private List<String> variant = new ArrayList<String>();
			
			HORSEDATA()
			{
				super();
			}
			
			@Override
			public int getId() {
				return HORSE;
			}
			public AbsMiniCommandAction clone() {
				return new HORSEDATA();
			}

			public void initSend() {
			}

			public void sendWrite() throws IOException {
			}

			public void receiveRead() throws IOException {
				readListStr(color);
				readListStr(style);
				readListStr(variant);
			}

			public void receive() {
				nameColorsHorse.clear();
				nameColorsHorse.addAll(color);
				nameStylesHorse.clear();
				nameStylesHorse.addAll(style);
				nameVariantsHorse.clear();
				nameVariantsHorse.addAll(variant);
				popEntity.loadTabs();
			}
		}

		/**
		 * Living entity reply: potion effect names, then the five per-slot lists that feed the
		 * enchant picker of the equipment tab.
		 */
		class LIVINGENTITYDATA extends AbsMiniCommandAction
		{
			private List<String> effectPotion = new ArrayList<String>();
			private List<String> helmet = new ArrayList<String>();
			private List<String> chestplate = new ArrayList<String>();
			private List<String> leggings = new ArrayList<String>();
			private List<String> boots = new ArrayList<String>();
			private List<String> itemInhand = new ArrayList<String>();
			
			LIVINGENTITYDATA()
			{
				super();
			}
			
			@Override
			public int getId() {
				return LIVINGENTITY;
			}
			public AbsMiniCommandAction clone() {
				return new LIVINGENTITYDATA();
			}

			public void initSend() {
			}

			public void sendWrite() throws IOException {
			}

			public void receiveRead() throws IOException {
				readListStr(effectPotion);
				readListStr(helmet);
				readListStr(chestplate);
				readListStr(leggings);
				readListStr(boots);
				readListStr(itemInhand);
			}

			public void receive() {
				nameEffectPotion.clear();
				nameEffectPotion.addAll(effectPotion);
				// Each slot list starts with an empty entry so the picker can choose no
				// enchantment. After any reply nameHelmet is therefore non-empty, which
				// GUIEquipment.load uses as its loaded test. The lists are refilled in place
				// because each EquipmentData keeps a reference to its list.
				nameHelmet.clear();
				nameHelmet.add("");
				nameHelmet.addAll(helmet);
				nameChestplate.clear();
				nameChestplate.add("");
				nameChestplate.addAll(chestplate);
				nameLeggings.clear();
				nameLeggings.add("");
				nameLeggings.addAll(leggings);
				nameBoots.clear();
				nameBoots.add("");
				nameBoots.addAll(boots);
				nameItemInhand.clear();
				nameItemInhand.add("");
				nameItemInhand.addAll(itemInhand);
				popEntity.loadTabs();
			}
		}
    }
	/**
	 * Tab pane host. The first tab is a GUITab1, followed by the current pop's tabs, which for
	 * ENTITY include its trait tabs.
	 */
	public class GUIActPopEntity extends MIGui
	{
		public MITabPaneButton pane = new MITabPaneButton(120, 95, 140);
		
		public GUIActPopEntity(MIScreen screen) {
			super(screen);
			
			addWidgets(pane);
		}

		public void load() {
			addTabs();
		}

		public void save() {
			pane.save();
		}

		public boolean actionPerformed(MIButton button) {
			if(pane.actionPerformed(button))
				return true;
			else
				return false;
		}
		
		public void initTabPopEntity()
		{
			// The pane already holds GUITab1 and the entity's own tab: only its trait tabs are
			// added.
			for(AbsTrait t : ((ENTITY)popEntity).traits)
				for(MITab tab : t.getTabs(screen))
					pane.addTab(tab);
		}
		
		/**
		 * Adds a new GUITab1, then the pop's cached tabs, then loads the pane so every tab shows
		 * current values. Callers clear the pane first when rebuilding.
		 */
		public void addTabs(){
			pane.addTab(new GUITab1(screen, "1"));
			for(MITab t : popEntity.getTabs(screen))
				pane.addTab(t);
			pane.load();
		}
		
		public void clearTabs(){
			// Empties the pane only. The pops and traits keep their cached tabs for the next
			// addTabs.
			pane.clear();
		}
	}

	/**
	 * First tab: pop-kind picker, name, message, relative coordinates and pop count.
	 */
	private class GUITab1 extends MITabTech
	{
		public MILabel lPop = new MILabel("Pop", 40, -25);
		public MIPageList pageTypePop = new MIPageListTech(1, 70, -30, 90, 20); 
		public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 0, 0);
		public MITextField tName = new MITextField("", 70, -5, 90, 20);
		public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 0, 25);
		public MITextField tMessage = new MITextField("", 70, 20, 200, 20);
		public MILabel lNbpop = new MILabel("nb pop", 185, 100);
		public MITextField tNbPop = new MITextField("", 240, 95, 30, 20);
		
		public MechaCoordRelative.GUICoordRelative guiCoordRelative;
		
		public GUITab1(MIScreen screen, String txt) {
			super(screen, txt);
			
			tName.setMaxStringLength(15);
			tMessage.setMaxStringLength(100);
			
			pageTypePop.initHorizontal();
			
			guiCoordRelative = coordR.newGui(screen);
			
			guiCoordRelative.addShowWidget(lNbpop);
			guiCoordRelative.addShowWidget(tNbPop);
			
			addWidgets(
					lPop, pageTypePop, lName, tName, lMessage, tMessage,
					guiCoordRelative, lNbpop, tNbPop
					);
		}

		public void load() {
			pageTypePop.addelementsButton(namePopEntities);
			// Maps the pop id to its picker position. EXPLOSION is not in idPopEntities, so
			// indexOf returns -1 for it.
			pageTypePop.setSelect(idPopEntities.indexOf(popEntity.getId()));
			
			// A mechanism whose id is 0 shows the name 'pop' instead of its stored name.
			if(id == 0)
				tName.setText("pop");
			else
				tName.setText(name);

			tMessage.setText(message);
			guiCoordRelative.load();
			tNbPop.setText(nbPop.toString());
		}

		public void save() {
			name = tName.getText();
			message = tMessage.getText();
			
			try{
				// Text that is not accepted leaves nbPop unchanged; the coordinates are still
				// saved after it.
				nbPop.save(tNbPop.getText());
			} catch(Exception e){}
			
			guiCoordRelative.save();
		}

		public boolean actionPerformed(MIButton button) {
			if(guiCoordRelative.actionPerformed(button)){
				return true;
			} else if(pageTypePop.actionPerformed(button)){
				// Switching pop kind: the pane is cleared, the pop is swapped (reused if the id is
				// unchanged), the tabs are re-added, and then the new pop asks the server for its
				// data. The reply reloads these tabs.
				int selected = pageTypePop.getSelect();
				
				guiPopEntity.clearTabs();
				
				popEntity = getPopEntity(idPopEntities.get(selected));
				
				guiPopEntity.addTabs();
				
				popEntity.sendSelectPopEntity();
				
				return true;
			}
			else
				return false;
		}
	}
	
	/**
	 * Health trait. Its Default button asks the server, through DAMAGEABLEDATA, for the values of
	 * the current type.
	 */
	class DAMAGEABLE extends AbsTrait
	{
		public DoubleData health = new DoubleData();
		public DoubleData maxHealth = new DoubleData();
		
		public int getId() {
			return DAMAGEABLE;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(health).append(";").append(maxHealth).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			health.load(params[index++]);
			maxHealth.load(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIDamageable(screen, "Health"));
			return t;
		}
		
		class GUIDamageable extends MITabTech
		{
			public MILabel lTitle = new MILabel("Damageable", 110, -25);
			public MILabel lHealth = new MILabel("health", 0, 0);
			public MITextField tHealth = new MITextField("", 80, -5, 50, 20);
			public MILabel lMaxHealth = new MILabel("max health", 0, 25);
			public MITextField tMaxHealth = new MITextField("", 80, 20, 50, 20);
			public MIButton bDefault = new MIButtonTech("Default", 150, 5, 50, 20);
			public MILabel lDefault = new MILabel("(0 = default)", 215, 10);
			
			public GUIDamageable(MIScreen screen, String txt) {
				super(screen, txt);
				
				addWidgets(lTitle, lHealth, tHealth, lMaxHealth, tMaxHealth, bDefault, lDefault);
			}

			public void load() {
				tHealth.setText(health.toString());
				tMaxHealth.setText(maxHealth.toString());
			}

			public void save() {
				// A health save that throws still lets maxHealth be saved.
				try{ health.save(tHealth.getText()); } catch(Exception e){}
				try{ maxHealth.save(tMaxHealth.getText()); } catch(Exception e){}
			}

			public boolean actionPerformed(MIButton button) {
				if(bDefault.actionPerformed(button)){
					// The reply replaces health and maxHealth for this trait and reloads this tab.
					sendSelectTrait();
					return true;
				}
				else
					return false;
			}
		}
	}
	
	/**
	 * Living-entity trait: potion effects with a random picker, and five equipment slots.
	 */
	class LIVINGENTITY extends AbsTrait
	{
		/**
		 * Potion tab that first asks for the effect names when none are cached.
		 */
		@SuppressWarnings("rawtypes")
		class GUIEntityPotionEffect extends GUIPotionEffect
		{
			public GUIEntityPotionEffect(MIScreen screen, String txt, List<String> namePotionEffects, List<MechaPotionEffect> effects, MechaRandom mRand)
			{
				super(screen, txt, namePotionEffects, effects, mRand);
			}
			
			public void load()
			{
				if(nameEffectPotion.isEmpty())
					LIVINGENTITY.this.sendSelectTrait();
				
				super.load();
			}
		}
		
		public List<MechaPotionEffect> effects = new ArrayList<>();

		private MechaRandom mRand = new MechaRandom();
		
		/**
		 * One slot per equipment constant, 0 to 4. Each slot's enchant picker shows the shared
		 * list passed in here.
		 */
		public EquipmentData[] equiDatas = new EquipmentData[]{
				// helmet, chestplate, leggings, boots, item in hand
				new EquipmentData("Helmet", nameHelmet),
				new EquipmentData("Chestplate", nameChestplate),
				new EquipmentData("Leggings", nameLeggings),
				new EquipmentData("Boots", nameBoots),
				new EquipmentData("Item in hand", nameItemInhand)
		};
		
		public int getId() {
			return LIVINGENTITY;
		}

		public String getParams() {
			// Block: a leading field, the random picker's params, the effect count and effect
			// blocks, the slot count (5), then six fields per slot.
			StringBuilder params = new StringBuilder().append(effects.size());
			for(MechaPotionEffect ep : effects)
				params.append(";").append(ep.getParams());
			
			// equipment
			params.append(";").append(equiDatas.length);
			for(EquipmentData equi : equiDatas){
				params.append(";").append(equi.type).append(";").append(equi.idMat).append(";").append(
						equi.dataMat).append(";").append(equi.dropChance).append(";").append(
								equi.enchant).append(";").append(equi.enchantLvl).toString();
			}
			
			return new StringBuilder("2").append(";").append(mRand.getParams()).append(";").append(params).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			
			// mRand reads a variable number of fields and returns the next index.
			index = mRand.load(index, params);
			
			// Each loaded effect is built with mRand and then also registered in it.
			effects.clear();
			int size = Integer.valueOf(params[index++]);
			for(int i = 0; i < size; i++)
			{
				MechaPotionEffect ep = new MechaPotionEffect(mRand);
				index = ep.load(index, params);
				effects.add(ep);
				mRand.add(ep);
			}
			
			// The slot count is used as an index bound on equiDatas, so it must not exceed 5.
			size = Integer.valueOf(params[index++]);
			for(int i = 0; i < size; i++)
			{
				equiDatas[i].type = Integer.valueOf(params[index++]);
				equiDatas[i].idMat.load(params[index++]);
				equiDatas[i].dataMat.load(params[index++]);
				equiDatas[i].dropChance.load(params[index++]);
				equiDatas[i].enchant = params[index++];
				equiDatas[i].enchantLvl.load(params[index++]);
			}
			
			return index;
		}

		/**
		 * Time after which the next request may be sent.
		 */
		private long timeInitTrait = 0;
		
		@Override
		public void sendSelectTrait() {
			// Sends at most one request per second. Example: a call at 5000 ms sends and sets the
			// limit to 6000; a call at 5400 does nothing; a call at 6001 sends again. Both of this
			// trait's tabs ask on load while their lists are empty, and each reply reloads them.
			if(timeInitTrait < System.currentTimeMillis()){
				super.sendSelectTrait();
				timeInitTrait = System.currentTimeMillis() + 1000;
			}
		}
		
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIEntityPotionEffect(screen, "Potion", nameEffectPotion, effects, mRand));
			t.add(new GUIEquipment(screen, "Equip."));
			return t;
		}
		
		/**
		 * Equipment tab. Five slot buttons choose which EquipmentData the fields edit.
		 */
		class GUIEquipment extends MITabTech
		{
			public MILabel lTitle = new MILabel("EQUIPMENT", 10, -20);
			public MILabel lName = new MILabel("", 170, -25);
			public MILabel lIdMat = new MILabel("id Mat.", 80, 5);
			public MITextField tIdMat = new MITextField("", 130, 0, 40, 20);
			public MITextField tDataMat = new MITextField("", 175, 0, 20, 20);
			public MILabel lDrop = new MILabel("Drop", 205, 5);
			public MITextField tDrop = new MITextField("", 250, 0, 40, 20);
			public MILabel lEnchant = new MILabel("Enchantement", 90, 30);
			public MITextField tEnchant = new MITextField("", 80, 50, 90, 20);
			public MILabel lEnchantLvl = new MILabel("level", 80, 80);
			public MITextField tEnchantLvl = new MITextField("", 120, 75, 40, 20);
			
			public MIPageList pageEchants = new MIPageListTech(3, 180, 25, 120, 20);
			
			public MIGroupBox[] listEqui = new MIGroupBox[5];  
			public MIGroup group = new MIGroup();
			
			public int selected = 0;
			
			public GUIEquipment(MIScreen screen, String txt) {
				super(screen, txt);
				
				lIdMat.setColor(0xbbbbbb);
				lDrop.setColor(0xbbbbbb);
				lEnchant.setColor(0xbbbbbb);
				tEnchant.setEnabledW(false);
				lEnchantLvl.setColor(0xbbbbbb);
				
				for(int i = 0; i < listEqui.length; i++)
				{
					listEqui[i] = new MIGroupBoxTech(equiDatas[i].name, 0, 0 + (i * 20), 70, 20);
				}
				// Slot 0 starts checked, matching selected = 0.
				listEqui[selected].check();
				
				group.add(listEqui);

				addWidgets(listEqui);
				addWidgets(lTitle, lName, lIdMat, tIdMat, tDataMat, lDrop, tDrop, lEnchant, tEnchant, lEnchantLvl, tEnchantLvl, pageEchants);
			}

			public void load() {
				// An empty nameHelmet means no living-entity reply yet. All five slot lists arrive
				// together, so this one test covers them all.
				if(!nameHelmet.isEmpty()){
					pageEchants.addelementsButton(equiDatas[selected].listEchants);
					
					for(int i = 0; i < equiDatas[selected].listEchants.size(); i++)
					{
						if(equiDatas[selected].enchant.equals(equiDatas[selected].listEchants.get(i)))
						{
							pageEchants.setSelect(i);
							break;
						}
					}
				} else {
					LIVINGENTITY.this.sendSelectTrait();
				}

				lName.setText(equiDatas[selected].name);
				tIdMat.setText(equiDatas[selected].idMat.toString());
				tDataMat.setText(equiDatas[selected].dataMat.toString());
				tDrop.setText(equiDatas[selected].dropChance.toString());
				tEnchant.setText(equiDatas[selected].enchant);
				tEnchantLvl.setText(equiDatas[selected].enchantLvl.toString());
				tEnchant.setCursorPositionZero();
			}

			public void save() {
				// Each number is saved on its own, so one that fails to parse skips no other field
				// of this slot.
				try{ equiDatas[selected].idMat.save(tIdMat.getText()); } catch(Exception e){}
				try{ equiDatas[selected].dataMat.save(tDataMat.getText()); } catch(Exception e){}
				try{ equiDatas[selected].dropChance.save(tDrop.getText()); } catch(Exception e){}
				equiDatas[selected].enchant = tEnchant.getText();
				try{ equiDatas[selected].enchantLvl.save(tEnchantLvl.getText()); } catch(Exception e){}
			}

			public boolean actionPerformed(MIButton button) {
				// Switching slot: the fields are saved into the old slot before selected changes,
				// then the new slot is loaded. In the opposite order one slot's text would be
				// written into another.
				if(group.actionPerformed(button)){
					save();
					selected = group.getSelected();
					load();
					return true;
				} else if(pageEchants.actionPerformed(button)){
					// Puts the picked enchant name into the read-only field; it reaches the slot
					// on save.
					tEnchant.setText(equiDatas[selected].listEchants.get(pageEchants.getSelect()));
					tEnchant.setCursorPositionZero();
					return true;
				}
				else
					return false;
			}
			
		}
		
		/**
		 * One equipment slot. listEchants refers to a shared static list and is not a copy; the
		 * drop chance defaults to 0.185.
		 */
		class EquipmentData
		{
			public List<String> listEchants;
			public String name = "";
			public int type = 0;
			public IntegerData idMat = new IntegerData();
			public IntegerData dataMat = new IntegerData();
			public FloatData dropChance = new FloatData(0.185f);
			public String enchant = "";
			public IntegerData enchantLvl = new IntegerData();
			
			public EquipmentData(String name, List<String> listEchants)
			{
				this.name = name;
				this.listEchants = listEchants;
			}
		}
	}
	
	/**
	 * Age trait. BABY, ADULT and SET form one group, with ADULT as the default.
	 */
	class AGEABLE extends AbsTrait
	{
		public boolean baby;
		public boolean adult;
		public boolean setage;
		public boolean agelock;
		public IntegerData age = new IntegerData();
		
		public AGEABLE()
		{
			baby = false;
			adult = true;
			setage = false;
			agelock = false;
		}
		
		public int getId() {
			return AGEABLE;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(baby).append(";").append(adult).append(";").append(setage).append(";").append(agelock).append(";").append(age).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			baby = Boolean.valueOf(params[index++]);
			adult = Boolean.valueOf(params[index++]);
			setage = Boolean.valueOf(params[index++]);
			agelock = Boolean.valueOf(params[index++]);
			age.load(params[index++]);
			
			return index;
		}
		
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIAgeable(screen, "Age"));
			return t;
		}
		
		class GUIAgeable extends MITabTech
		{
			public MILabel lTitle = new MILabel("Ageable", 110, -25);
			public MILabel lAge = new MILabel("age", 0, 0);
			public MIGroupBox bBaby = new MIGroupBoxTech("BABY", 80, -5, 40, 20);
			public MIGroupBox bAdult = new MIGroupBoxTech("ADULT", 120, -5, 40, 20);
			public MIGroupBox bSet = new MIGroupBoxTech("SET", 160, -5, 40, 20);
			public MITextField tAge = new MITextField("", 210, -5, 50, 20);
			public MILabel linfo = new MILabel("baby = -24000, adult = 6000", 120, 25);
			public MILabel lAgelock = new MILabel("age lock", 0, 25);
			public MICheckBox bAgelock = new MICheckBoxTech(80, 20);
			
			public MIGroup group = new MIGroup();
			
			public GUIAgeable(MIScreen screen, String txt) {
				super(screen, txt);

				group.add(bBaby, bAdult, bSet);
				addWidgets(lTitle, lAge, bBaby, bAdult, bSet, tAge, linfo, lAgelock, bAgelock);
			}

			public void load() {
				bBaby.check(baby);
				bAdult.check(adult);
				bSet.check(setage);
				tAge.setText(age.toString());
				// The age text can be edited only while SET is chosen.
				tAge.setEnabledW(bSet.isCheck());
				bAgelock.check(agelock);
			}

			public void save() {
				baby = bBaby.isCheck();
				adult = bAdult.isCheck();
				setage = bSet.isCheck();
				try{
					age.save(tAge.getText());
				} catch(Exception e){}
				agelock = bAgelock.isCheck();
			}

			public boolean actionPerformed(MIButton button) {
				if(group.actionPerformed(button)){
					// Re-enables the age field to match the group's new choice.
					tAge.setEnabledW(bSet.isCheck());
					return true;
				} else if(bAgelock.actionPerformed(button)){
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	class SLIME extends AbsTrait
	{
		/**
		 * Slime size, default 2.
		 */
		public IntegerData size = new IntegerData(2);

		public int getId() {
			return SLIME;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(size).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			size.load(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUISlime(screen, "Slime"));
			return t;
		}
		
		class GUISlime extends MITabTech
		{
			public MILabel lTitle = new MILabel("Slime", 110, -25);
			public MILabel lSize = new MILabel("size", 50, 0);
			public MITextField tSize = new MITextField("", 80, -5, 30, 20);
			
			public GUISlime(MIScreen screen, String txt) {
				super(screen, txt);
				
				addWidgets(lTitle, lSize, tSize);
			}

			public void load() {
				tSize.setText(size.toString());
			}

			public void save() {
				try{
					size.save(tSize.getText());
				} catch(Exception e){};
			}

			public boolean actionPerformed(MIButton button) {
				return false;
			}
			
		}
	}
	
	class TAMEABLE extends AbsTrait
	{
		public boolean playerTamer;
		public boolean isTamed;
		
		public int getId() {
			return TAMEABLE;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(playerTamer).append(";").append(isTamed).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			playerTamer = Boolean.valueOf(params[index++]);
			isTamed = Boolean.valueOf(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUITameable(screen, "Tame."));
			return t;
		}
		
		class GUITameable extends MITabTech
		{
			public MILabel lTitle = new MILabel("Tameable", 110, -25);
			public MILabel lTamer = new MILabel("player tamer", 0, 0);
			public MICheckBox bTamer = new MICheckBoxTech(80, -5);
			public MILabel lIsTamer = new MILabel("is tamer", 0, 25);
			public MICheckBox bIsTamer = new MICheckBoxTech(80, 20);
			
			public GUITameable(MIScreen screen, String txt) {
				super(screen, txt);
				
				addWidgets(lTitle, lTamer, bTamer, lIsTamer, bIsTamer);
			}

			public void load() {
				bTamer.check(playerTamer);
				bIsTamer.check(isTamed);
			}

			public void save() {
				playerTamer = bTamer.isCheck();
				isTamed = bIsTamer.isCheck();
			}

			public boolean actionPerformed(MIButton button) {
				// Clicking either box unchecks the other, so at most one of the two is checked
				// after a click.
				if(bTamer.actionPerformed(button)){
					bIsTamer.check(false);
					return true;
				}else if(bIsTamer.actionPerformed(button)){
					bTamer.check(false);
					return true;
				} 
				else
					return false;
			}
			
		}
	}
	
	class ZOMBIE extends AbsTrait
	{
		public boolean natural;
		public boolean baby;
		public boolean villager;
		
		public int getId() {
			return ZOMBIE;
		}
		public String getParams() {
			return new StringBuilder("2").append(";").append(natural).append(";").append(baby).append(";").append(villager).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			natural = Boolean.valueOf(params[index++]);
			baby = Boolean.valueOf(params[index++]);
			villager = Boolean.valueOf(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIZombie(screen, "Zomb."));
			return t;
		}
		
		class GUIZombie extends MITabTech
		{
			public MILabel lTitle = new MILabel("Zombie", 110, -25);
			public MILabel lNatural = new MILabel("natural spawn", 0, 0);
			public MICheckBox bNatural = new MICheckBoxTech(80, -5);
			public MILabel lBaby = new MILabel("baby", 0, 25);
			public MICheckBox bBaby = new MICheckBoxTech(80, 20);
			public MILabel lVillager = new MILabel("villager", 0, 50);
			public MICheckBox bVillager = new MICheckBoxTech(80, 45);
			
			public GUIZombie(MIScreen screen, String txt) {
				super(screen, txt);
				
				addWidgets(lTitle, lNatural, bNatural, lBaby, bBaby, lVillager, bVillager);
			}

			public void load() {
				bNatural.check(natural);
				bBaby.check(baby);
				bVillager.check(villager);
			}

			public void save() {
				natural = bNatural.isCheck();
				baby = bBaby.isCheck();
				villager = bVillager.isCheck();
			}

			public boolean actionPerformed(MIButton button) {
				if(bNatural.actionPerformed(button)){
					return true;
				} else if(bBaby.actionPerformed(button)){
					return true;
				} else if(bVillager.actionPerformed(button)){
					return true;
				} 
				else
					return false;
			}
			
		}
	}
	
	class EXPLOSIVE extends AbsTrait
	{
		public boolean incendiary;
		/**
		 * incendiary defaults to true and radius to 1.0. The Default button asks the server
		 * through EXPLOSIVEDATA.
		 */
		public FloatData radius = new FloatData(1.0f);
		
		public EXPLOSIVE()
		{
			incendiary = true;
		}
		
		public int getId() {
			return EXPLOSIVE;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(incendiary).append(";").append(radius).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			incendiary = Boolean.valueOf(params[index++]);
			radius.load(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIExplosive(screen, "Explo."));
			return t;
		}
		
		class GUIExplosive extends MITabTech
		{
			public MILabel lTitle = new MILabel("Explosive", 110, -25);
			public MILabel lIncendiary = new MILabel("Incendiary", 0, 0);
			public MICheckBox bIncendiary = new MICheckBoxTech(80, -5);
			public MILabel lRadius = new MILabel("radius", 0, 25);
			public MITextField tRadius = new MITextField("", 80, 20, 30, 20);
			public MIButton bDefault = new MIButtonTech("Default", 150, 5, 50, 20);
			
			public GUIExplosive(MIScreen screen, String txt) {
				super(screen, txt);
				
				addWidgets(lTitle, lIncendiary, bIncendiary, lRadius, tRadius, bDefault);
			}

			public void load() {
				bIncendiary.check(incendiary);
				tRadius.setText(radius.toString());
			}

			public void save() {
				incendiary = bIncendiary.isCheck();
				try{
					radius.save(tRadius.getText());
				} catch(Exception e){};
					
			}

			public boolean actionPerformed(MIButton button) {
				if(bIncendiary.actionPerformed(button)){
					return true;
				} else if(bDefault.actionPerformed(button)){
					sendSelectTrait();
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	class FIREBALL extends AbsTrait
	{
		/**
		 * The fireball trait holds only a direction; its block is the leading field followed by
		 * directR's fields.
		 */
		private MechaDirectionRelative directR = new MechaDirectionRelative();
		
		public int getId() {
			return FIREBALL;
		}
		public String getParams() {
			return new StringBuilder("3").append(";").append(directR.getParams()).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			index = directR.loadParams(index, params);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIFireball(screen, "FireB."));
			return t;
		}
		
		class GUIFireball extends MITabTech
		{
			public MILabel lTitle = new MILabel("Fireball", 110, -25);
			private MechaDirectionRelative.GUIDirectionRelative guiDirectR;
			public MILabel lInfo = new MILabel("(Don't use direction entity.)", 70, -13);
			
			public GUIFireball(MIScreen screen, String txt) {
				super(screen, txt);
				
				lInfo.setEnabledW(false);
				
				guiDirectR = directR.newGui(screen);
				
				addWidgets(lTitle, guiDirectR, lInfo);
			}

			public void load() {
				guiDirectR.load();
			}

			public void save() {
				guiDirectR.save();
			}

			public boolean actionPerformed(MIButton button) {
				if(guiDirectR.actionPerformed(button)){
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	class SHEEP extends AbsTrait
	{
		public boolean sheared;
		
		public int getId() {
			return SHEEP;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(sheared).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			sheared = Boolean.valueOf(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUISheep(screen, "Sheep"));
			return t;
		}
		
		class GUISheep extends MITabTech
		{
			public MILabel lTitle = new MILabel("Sheep", 110, -25);
			public MILabel lSheared = new MILabel("sheared", 0, 0);
			public MICheckBox bSheared = new MICheckBoxTech(80, -5);
			
			public GUISheep(MIScreen screen, String txt) {
				super(screen, txt);
				
				addWidgets(lTitle, lSheared, bSheared);
			}

			public void load() {
				bSheared.check(sheared);
			}

			public void save() {
				sheared = bSheared.isCheck();
			}

			public boolean actionPerformed(MIButton button) {
				if(bSheared.actionPerformed(button)){
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	class COLOR extends AbsTrait
	{
		/**
		 * Color name from the shared color list, plus a random-color flag.
		 */
		public String color = "";
		public boolean randColor;
		
		public int getId() {
			return COLOR;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(color).append(";").append(randColor).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			color = params[index++];
			randColor = Boolean.valueOf(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIColor(screen, "Color"));
			return t;
		}
		
		class GUIColor extends MITabTech
		{
			public MILabel lTitle = new MILabel("Color", 60, -25);
			public MITextField tColor = new MITextField("", 5, -5, 130, 20);
			public MIPageList pageColor = new MIPageListTech(7, 165, -43, 130, 20);

			public MILabel lRandom = new MILabel("random color", 0, 25);
			public MICheckBox bRandom = new MICheckBoxTech(80, 20);
			
			public GUIColor(MIScreen screen, String txt) {
				super(screen, txt);

				tColor.setEnabledW(false);
				
				addWidgets(lTitle, tColor, pageColor, lRandom, bRandom);
			}

			public void load() {
				// Requests the colors through COLORDATA when the shared list is empty.
				if(nameColors.isEmpty())
					COLOR.this.sendSelectTrait();
				
				pageColor.addelementsButton(nameColors);
				// An empty saved color skips the search and leaves the picker's selection as it
				// was.
				if(color.isEmpty() == false)
				for(int i = 0; i < nameColors.size(); i++)
				{
					if(color.equals(nameColors.get(i)))
					{
						pageColor.setSelect(i);
						break;
					}
				}
				
				tColor.setText(color);
				
				bRandom.check(randColor);
			}

			public void save() {
				color = tColor.getText();
				randColor = bRandom.isCheck();
			}

			public boolean actionPerformed(MIButton button) {
				if(pageColor.actionPerformed(button)){
					tColor.setText(nameColors.get(pageColor.getSelect()));
					return true;
				} else if(bRandom.actionPerformed(button)){
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	class CREEPER extends AbsTrait
	{
		public boolean powered;
		
		public int getId() {
			return CREEPER;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(powered).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			powered = Boolean.valueOf(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUICreeper(screen, "Creep."));
			return t;
		}
		
		class GUICreeper extends MITabTech
		{
			public MILabel lTitle = new MILabel("Creeper", 110, -25);
			public MILabel lPowered = new MILabel("powered", 0, 0);
			public MICheckBox bPowered = new MICheckBoxTech(80, -5);
			
			public GUICreeper(MIScreen screen, String txt) {
				super(screen, txt);
				
				addWidgets(lTitle, lPowered, bPowered);
			}

			public void load() {
				bPowered.check(powered);
			}

			public void save() {
				powered = bPowered.isCheck();
			}

			public boolean actionPerformed(MIButton button) {
				if(bPowered.actionPerformed(button)){
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	class CREATURE extends AbsTrait
	{
		public boolean target;
		
		public CREATURE()
		{
			// target defaults to true.
			target = true;
		}
		
		public int getId() {
			return CREATURE;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(target).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			target = Boolean.valueOf(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUICreature(screen, "Creat."));
			return t;
		}
		
		class GUICreature extends MITabTech
		{
			public MILabel lTitle = new MILabel("Creature", 110, -25);
			public MILabel lTarget = new MILabel("target player", 0, 0);
			public MICheckBox bTarget = new MICheckBoxTech(80, -5);
			
			public GUICreature(MIScreen screen, String txt) {
				super(screen, txt);
				
				addWidgets(lTitle, lTarget, bTarget);
			}

			public void load() {
				bTarget.check(target);
			}

			public void save() {
				target = bTarget.isCheck();
			}

			public boolean actionPerformed(MIButton button) {
				if(bTarget.actionPerformed(button)){
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	class PIGZOMBIE extends AbsTrait
	{
		public boolean angry;
		public IntegerData level = new IntegerData();
		
		public int getId() {
			return PIGZOMBIE;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(angry).append(";").append(level).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			angry = Boolean.valueOf(params[index++]);
			level.load(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIPigzombie(screen, "P.Zo."));
			return t;
		}
		
		class GUIPigzombie extends MITabTech
		{
			public MILabel lTitle = new MILabel("Pig zombie", 110, -25);
			public MILabel lAngry = new MILabel("angry", 0, 0);
			public MICheckBox bAngry = new MICheckBoxTech(80, -5);
			public MILabel lLevel = new MILabel("level", 0, 25);
			public MITextField tLevel = new MITextField("", 80, 20, 40, 20);
			public MILabel lInfo1 = new MILabel("(0 = default = 400)", 130, 25);
			public MILabel lInfo2 = new MILabel("Higher levels of anger take longer to wear off", 0, 50); 
			
			public GUIPigzombie(MIScreen screen, String txt) {
				super(screen, txt);
				
				addWidgets(lTitle, lAngry, bAngry, lLevel, tLevel, lInfo1, lInfo2);
			}

			public void load() {
				bAngry.check(angry);
				tLevel.setText(level.toString());
				// The level field can be edited only while angry is checked.
				tLevel.setEnabledW(bAngry.isCheck());
			}

			public void save() {
				angry = bAngry.isCheck();
				try{
					level.save(tLevel.getText());
				} catch(Exception e){};
			}

			public boolean actionPerformed(MIButton button) {
				if(bAngry.actionPerformed(button)){
					tLevel.setEnabledW(bAngry.isCheck());
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	class EXPERIENCEORB extends AbsTrait
	{
		/**
		 * Experience amount, default 1.
		 */
		public IntegerData xp = new IntegerData(1);

		public int getId() {
			return EXPERIENCEORB;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(xp).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			xp.load(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIExpOrb(screen, "xp"));
			return t;
		}
		
		class GUIExpOrb extends MITabTech
		{
			public MILabel lTitle = new MILabel("Experience Orb", 110, -25);
			public MILabel lExperience = new MILabel("experience", 0, 0);
			public MITextField tExperience = new MITextField("", 80, -5, 40, 20);
			
			public GUIExpOrb(MIScreen screen, String txt) {
				super(screen, txt);
				
				addWidgets(lTitle, lExperience, tExperience);
			}

			public void load() {
				tExperience.setText(xp.toString());
			}

			public void save() {
				try{
					xp.save(tExperience.getText());
				} catch(Exception e){};
			}

			public boolean actionPerformed(MIButton button) {
				return false;
			}
			
		}
	}
	
	class PROJECTILE extends AbsTrait
	{
		public boolean bounce;
		public boolean playerShooter;
		
		public int getId() {
			return PROJECTILE;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(bounce).append(";").append(playerShooter).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			bounce = Boolean.valueOf(params[index++]);
			playerShooter = Boolean.valueOf(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIProjectile(screen, "Proj."));
			return t;
		}
		
		class GUIProjectile extends MITabTech
		{
			public MILabel lTitle = new MILabel("Projectile", 110, -25);
			public MILabel lBounce = new MILabel("bounce", 0, 0);
			public MICheckBox bBounce = new MICheckBoxTech(80, -5);
			public MILabel lShooter = new MILabel("player shooter", 0, 25);
			public MICheckBox bShooter = new MICheckBoxTech(80, 20);
			
			public GUIProjectile(MIScreen screen, String txt) {
				super(screen, txt);
				
				addWidgets(lTitle, lBounce, bBounce, lShooter, bShooter);
			}

			public void load() {
				bBounce.check(bounce);
				bShooter.check(playerShooter);
			}

			public void save() {
				bounce = bBounce.isCheck();
				playerShooter = bShooter.isCheck();
			}

			public boolean actionPerformed(MIButton button) {
				if(bBounce.actionPerformed(button)){
					return true;
				} else if(bShooter.actionPerformed(button)){
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	class OCELOT extends AbsTrait
	{
		public String nameType = "";
		public boolean sitting;
		public boolean randType;
		
		public int getId() {
			return OCELOT;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(nameType).append(";").append(sitting).append(";").append(randType).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			nameType = params[index++];
			sitting = Boolean.valueOf(params[index++]);
			randType = Boolean.valueOf(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIOcelot(screen, "Ocelot"));
			return t;
		}
		
		class GUIOcelot extends MITabTech
		{
			public MILabel lTitle = new MILabel("Ocelot", 60, -25);
			public MITextField tType = new MITextField("", 5, -5, 130, 20);
			public MIPageList pageType = new MIPageListTech(4, 165, -5, 100, 20);
			public MILabel lSitting = new MILabel("sitting", 0, 25);
			public MICheckBox bSitting = new MICheckBoxTech(80, 20);
			public MILabel lRand = new MILabel("random type", 0, 50);
			public MICheckBox bRand = new MICheckBoxTech(80, 45);
			
			public GUIOcelot(MIScreen screen, String txt) {
				super(screen, txt);

				tType.setEnabledW(false);
				
				addWidgets(lTitle, tType, pageType, lSitting, bSitting, lRand, bRand);
			}

			public void load() {
				if(nameTypesOcelot.isEmpty())
					OCELOT.this.sendSelectTrait();
				
				pageType.addelementsButton(nameTypesOcelot);
				if(nameType.isEmpty() == false)
				for(int i = 0; i < nameTypesOcelot.size(); i++)
				{
					if(nameType.equals(nameTypesOcelot.get(i)))
					{
						pageType.setSelect(i);
						break;
					}
				}
				
				tType.setText(nameType);
				
				bSitting.check(sitting);
				bRand.check(randType);
			}

			public void save() {
				nameType = tType.getText();
				sitting = bSitting.isCheck();
				randType = bRand.isCheck(); 
			}

			public boolean actionPerformed(MIButton button) {
				if(pageType.actionPerformed(button)){
					tType.setText(nameTypesOcelot.get(pageType.getSelect()));
					return true;
				} else if(bSitting.actionPerformed(button)){
					return true;
				} else if(bRand.actionPerformed(button)){
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	class TNTPRIMED extends AbsTrait
	{
		/**
		 * Fuse length in ticks, default 80.
		 */
		public IntegerData fuseTicks = new IntegerData(80);

		public int getId() {
			return TNTPRIMED;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(fuseTicks).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			fuseTicks.load(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUITNTPrimed(screen, "Tnt"));
			return t;
		}
		
		class GUITNTPrimed extends MITabTech
		{
			public MILabel lTitle = new MILabel("TNT primed", 110, -25);
			public MILabel lFuseTicks = new MILabel("fuse ticks", 0, 0);
			public MITextField tFuseTicks = new MITextField("", 80, -5, 40, 20);
			
			public GUITNTPrimed(MIScreen screen, String txt) {
				super(screen, txt);
				
				addWidgets(lTitle, lFuseTicks, tFuseTicks);
			}

			public void load() {
				tFuseTicks.setText(fuseTicks.toString());
			}

			public void save() {
				try{
					fuseTicks.save(tFuseTicks.getText());
				} catch(Exception e){};
			}

			public boolean actionPerformed(MIButton button) {
				return false;
			}
			
		}
	}
	
	class SKELETON extends AbsTrait
	{
		public String nameType = "";
		public boolean randType;
		
		public int getId() {
			return SKELETON;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(nameType).append(";").append(randType).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			nameType = params[index++];
			randType = Boolean.valueOf(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUISkeleton(screen, "Skele."));
			return t;
		}
		
		class GUISkeleton extends MITabTech
		{
			public MILabel lTitle = new MILabel("Skeleton", 60, -25);
			public MITextField tType = new MITextField("", 5, -5, 130, 20);
			public MIPageList pageType = new MIPageListTech(4, 165, -5, 100, 20);
			public MILabel lRand = new MILabel("random type", 0, 25);
			public MICheckBox bRand = new MICheckBoxTech(80, 20);
			
			public GUISkeleton(MIScreen screen, String txt) {
				super(screen, txt);

				tType.setEnabledW(false);
				
				addWidgets(lTitle, tType, pageType, lRand, bRand);
			}

			public void load() {
				if(nameTypesSkeleton.isEmpty())
					SKELETON.this.sendSelectTrait();
				
				pageType.addelementsButton(nameTypesSkeleton);
				if(nameType.isEmpty() == false)
				for(int i = 0; i < nameTypesSkeleton.size(); i++)
				{
					if(nameType.equals(nameTypesSkeleton.get(i)))
					{
						pageType.setSelect(i);
						break;
					}
				}
				
				tType.setText(nameType);
				
				bRand.check(randType);
			}

			public void save() {
				nameType = tType.getText();
				randType = bRand.isCheck();
			}

			public boolean actionPerformed(MIButton button) {
				if(pageType.actionPerformed(button)){
					tType.setText(nameTypesSkeleton.get(pageType.getSelect()));
					return true;
				} else if(bRand.actionPerformed(button)){
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	class VILLAGER extends AbsTrait
	{
		public String nameType = "";
		public boolean randType;
		
		public int getId() {
			return VILLAGER;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(nameType).append(";").append(randType).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			nameType = params[index++];
			randType = Boolean.valueOf(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIVillager(screen, "Villa."));
			return t;
		}
		
		class GUIVillager extends MITabTech
		{
			public MILabel lTitle = new MILabel("Villager", 60, -25);
			public MITextField tType = new MITextField("", 5, -5, 130, 20);
			public MIPageList pageType = new MIPageListTech(4, 165, -5, 100, 20);
			public MILabel lRand = new MILabel("random type", 0, 25);
			public MICheckBox bRand = new MICheckBoxTech(80, 20);
			
			public GUIVillager(MIScreen screen, String txt) {
				super(screen, txt);

				tType.setEnabledW(false);
				
				addWidgets(lTitle, tType, pageType, lRand, bRand);
			}

			public void load() {
				if(nameTypesVillager.isEmpty())
					VILLAGER.this.sendSelectTrait();
				
				pageType.addelementsButton(nameTypesVillager);
				if(nameType.isEmpty() == false)
				for(int i = 0; i < nameTypesVillager.size(); i++)
				{
					if(nameType.equals(nameTypesVillager.get(i)))
					{
						pageType.setSelect(i);
						break;
					}
				}
				
				tType.setText(nameType);
				
				bRand.check(randType);
			}

			public void save() {
				nameType = tType.getText();
				randType = bRand.isCheck();
			}

			public boolean actionPerformed(MIButton button) {
				if(pageType.actionPerformed(button)){
					tType.setText(nameTypesVillager.get(pageType.getSelect()));
					return true;
				} else if(bRand.actionPerformed(button)){
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	class HORSE extends AbsTrait
	{
		public boolean carryingChest;
		public boolean randColor;
		public boolean randStyle;
		public boolean randVariant;
		public IntegerData domestication = new IntegerData();
		public IntegerData maxDomestication = new IntegerData(100);
		public String color = "";
		public String style = "";
		public String variant = "";
		public DoubleData jumpStrength = new DoubleData(0.7d);
		
		public int getId() {
			return HORSE;
		}
		public String getParams() {
			// Fields: the leading field, chest, domestication, max domestication, color, style,
			// variant and jump strength, then the three random flags. loadParams reads them in the
			// same order.
			return new StringBuilder("1").append(";").append(carryingChest).append(";").
					append(domestication).append(";").append(maxDomestication).append(";").
					append(color).append(";").append(style).append(";").append(
					variant).append(";").append(jumpStrength).append(";").append(randColor).
					append(";").append(randStyle).append(";").append(randVariant).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			carryingChest = Boolean.valueOf(params[index++]);
			domestication.load(params[index++]);
			maxDomestication.load(params[index++]);
			color = params[index++];
			style = params[index++];
			variant = params[index++];
			jumpStrength.load(params[index++]);
			randColor = Boolean.valueOf(params[index++]);
			randStyle = Boolean.valueOf(params[index++]);
			randVariant = Boolean.valueOf(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIHorse(screen, "Horse"));
			return t;
		}
		
		class GUIHorse extends MITabTech
		{
			public MILabel lTitle = new MILabel("Horse", 110, -25);
			public MILabel lCarryingChest = new MILabel("carrying chest", 0, 0);
			public MICheckBox bCarryingChest = new MICheckBoxTech(80, -5);
			public MILabel lJumpStrength = new MILabel("jump strength", 130, 0);
			public MITextField tJumpStrength = new MITextField("", 220, -5, 40, 20);
			public MILabel lDomestication = new MILabel("domestication", 0, 25);
			public MITextField tDomestication = new MITextField("", 80, 20, 40, 20);
			public MILabel lMaxDomestication = new MILabel("max domestication", 130, 25);
			public MITextField tMaxDomestication = new MITextField("", 220, 20, 40, 20);
			
			public MILabel lColor = new MILabel("random color", 0, 50);
			public MICheckBox bColor = new MICheckBoxTech(80, 45);
			public MIPageList pageColor = new MIPageListTech(1, 130, 45, 100, 20);
			public MILabel lStyle = new MILabel("random style", 0, 75);
			public MICheckBox bStyle = new MICheckBoxTech(80, 70);
			public MIPageList pageStyle = new MIPageListTech(1, 130, 70, 100, 20);
			public MILabel lVariant = new MILabel("random variant", 0, 100);
			public MICheckBox bVariant = new MICheckBoxTech(80, 95);
			public MIPageList pageVariant = new MIPageListTech(1, 130, 95, 100, 20);
			
			public GUIHorse(MIScreen screen, String txt) {
				super(screen, txt);

				pageColor.initHorizontal();
				pageStyle.initHorizontal();
				pageVariant.initHorizontal();
				
				addWidgets(lTitle, lCarryingChest, bCarryingChest, lDomestication, tDomestication,
						lMaxDomestication, tMaxDomestication, lJumpStrength, tJumpStrength,
						lColor, bColor, pageColor, lStyle, bStyle, pageStyle,
						lVariant, bVariant, pageVariant);
			}

			public void load() {
				// Only the color list is tested, since HORSEDATA fills all three lists at once.
				if(nameColorsHorse.isEmpty())
					HORSE.this.sendSelectTrait();
				
				pageColor.addelementsButton(nameColorsHorse);
				pageStyle.addelementsButton(nameStylesHorse);
				pageVariant.addelementsButton(nameVariantsHorse);
				if(color.isEmpty() == false)
				for(int i = 0; i < nameColorsHorse.size(); i++)
				{
					if(color.equals(nameColorsHorse.get(i)))
					{
						pageColor.setSelect(i);
						break;
					}
				}
				if(style.isEmpty() == false)
				for(int i = 0; i < nameStylesHorse.size(); i++)
				{
					if(style.equals(nameStylesHorse.get(i)))
					{
						pageStyle.setSelect(i);
						break;
					}
				}
				if(variant.isEmpty() == false)
				for(int i = 0; i < nameVariantsHorse.size(); i++)
				{
					if(variant.equals(nameVariantsHorse.get(i)))
					{
						pageVariant.setSelect(i);
						break;
					}
				}
				
				bCarryingChest.check(carryingChest);
				tDomestication.setText(domestication.toString());
				tMaxDomestication.setText(maxDomestication.toString());
				tJumpStrength.setText(jumpStrength.toString());
				bColor.check(randColor);
				bStyle.check(randStyle);
				bVariant.check(randVariant);
			}

			public void save() {
				carryingChest = bCarryingChest.isCheck();
				// A domestication save that throws still lets maxDomestication and jumpStrength be saved.
				try{ domestication.save(tDomestication.getText()); } catch(Exception e){}
				try{ maxDomestication.save(tMaxDomestication.getText()); } catch(Exception e){}
				try{ jumpStrength.save(tJumpStrength.getText()); } catch(Exception e){}
				randColor = bColor.isCheck();
				randStyle = bStyle.isCheck();
				randVariant = bVariant.isCheck();
			}

			public boolean actionPerformed(MIButton button) {
				if(bCarryingChest.actionPerformed(button)){
					return true;
				} else if(bColor.actionPerformed(button)){
					return true;
				} else if(bStyle.actionPerformed(button)){
					return true;
				} else if(bVariant.actionPerformed(button)){
					return true;
				} else if(pageColor.actionPerformed(button)){
					// Horse pickers write the field at once, while traits backed by a text field
					// copy it on save.
					color = nameColorsHorse.get(pageColor.getSelect());
					return true;
				} else if(pageStyle.actionPerformed(button)){
					style = nameStylesHorse.get(pageStyle.getSelect());
					return true;
				} else if(pageVariant.actionPerformed(button)){
					variant = nameVariantsHorse.get(pageVariant.getSelect());
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	class WOLF extends AbsTrait
	{
		public String collarColor = "";
		public boolean randColor;
		public boolean angry;
		public boolean sitting;
		
		public int getId() {
			return WOLF;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(collarColor).append(";").
					append(randColor).append(";").append(angry).append(";").append(sitting).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			collarColor = params[index++];
			randColor = Boolean.valueOf(params[index++]);
			angry = Boolean.valueOf(params[index++]);
			sitting = Boolean.valueOf(params[index++]);
			
			return index;
		}
		
		/**
		 * Asks with the COLOR id, so COLORDATA's reply fills nameColors, which the collar picker
		 * shows.
		 */
		@Override
		public void sendSelectTrait() {
			sendCmdMecha(COLOR);
		}
		
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIWolf(screen, "Wolf"));
			return t;
		}
		
		class GUIWolf extends MITabTech
		{
			public MILabel lTitle = new MILabel("Wolf", 60, -25);
			public MITextField tColor = new MITextField("", 5, -5, 130, 20);
			public MIPageList pageColor = new MIPageListTech(4, 165, -5, 100, 20);
			public MILabel lAngry = new MILabel("angry", 0, 25);
			public MICheckBox bAngry = new MICheckBoxTech(80, 20);
			public MILabel lSitting = new MILabel("sitting", 0, 50);
			public MICheckBox bSitting = new MICheckBoxTech(80, 45);
			public MILabel lRand = new MILabel("random color", 0, 75);
			public MICheckBox bRand = new MICheckBoxTech(80, 70);
			
			public GUIWolf(MIScreen screen, String txt) {
				super(screen, txt);

				tColor.setEnabledW(false);
				
				addWidgets(lTitle, tColor, pageColor, lAngry, bAngry,
						lSitting, bSitting, lRand, bRand);
			}

			public void load() {
				if(nameColors.isEmpty())
					WOLF.this.sendSelectTrait();

				pageColor.addelementsButton(nameColors);
				if(collarColor.isEmpty() == false)
				for(int i = 0; i < nameColors.size(); i++)
				{
					if(collarColor.equals(nameColors.get(i)))
					{
						pageColor.setSelect(i);
						break;
					}
				}
				tColor.setText(collarColor);
				
				bAngry.check(angry);
				bSitting.check(sitting);
				bRand.check(randColor);
			}

			public void save() {
				collarColor = tColor.getText();
				angry = bAngry.isCheck();
				sitting = bSitting.isCheck();
				randColor = bRand.isCheck();
			}

			public boolean actionPerformed(MIButton button) {
				if(pageColor.actionPerformed(button)){
					tColor.setText(nameColors.get(pageColor.getSelect()));
					return true;
				} else if(bRand.actionPerformed(button)){
					return true;
				} else if(bAngry.actionPerformed(button)){
					return true;
				} else if(bSitting.actionPerformed(button)){
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	class GUARDIAN extends AbsTrait
	{
		public boolean shouldBeElder;
		
		public int getId() {
			return GUARDIAN;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(shouldBeElder).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			shouldBeElder = Boolean.valueOf(params[index++]);
			
			return index;
		}
		
		/**
		 * Sends the COLOR id like WOLF, so the reply refills nameColors.
		 */
		@Override
		public void sendSelectTrait() {
			sendCmdMecha(COLOR);
		}
		
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIGuardian(screen, "Guard."));
			return t;
		}
		
		class GUIGuardian extends MITabTech
		{
			public MILabel lTitle = new MILabel("Guardian", 60, -25);
			public MILabel lElder = new MILabel("Elder", 0, 0);
			public MICheckBox bElder = new MICheckBoxTech(80, -5);
			
			public GUIGuardian(MIScreen screen, String txt) {
				super(screen, txt);
				
				addWidgets(lTitle, lElder, bElder);
			}

			public void load() {
				bElder.check(shouldBeElder);
			}

			public void save() {
				shouldBeElder = bElder.isCheck();
			}

			public boolean actionPerformed(MIButton button) {
				if(bElder.actionPerformed(button)){
					return true;
				}
				else
					return false;
			}
			
		}
	}
	
	class RABBIT extends AbsTrait
	{
		public String nameType = "";
		public boolean randType;
		
		public int getId() {
			return RABBIT;
		}
		public String getParams() {
			return new StringBuilder("1").append(";").append(nameType).append(";").append(randType).toString();
		}

		public int loadParams(int index, String[] params) {
			int type = Integer.valueOf(params[index++]);
			nameType = params[index++];
			randType = Boolean.valueOf(params[index++]);
			
			return index;
		}
		public List<MITab> newTabs(MIScreen screen) {
			List<MITab> t = new ArrayList<>();
			t.add(new GUIRabbit(screen, "Rabbit"));
			return t;
		}
		
		class GUIRabbit extends MITabTech
		{
			public MILabel lTitle = new MILabel("Rabbit", 60, -25);
			public MITextField tType = new MITextField("", 5, -5, 130, 20);
			public MIPageList pageType = new MIPageListTech(4, 165, -5, 100, 20);
			public MILabel lRand = new MILabel("random type", 0, 25);
			public MICheckBox bRand = new MICheckBoxTech(80, 20);
			
			public GUIRabbit(MIScreen screen, String txt) {
				super(screen, txt);

				tType.setEnabledW(false);
				
				addWidgets(lTitle, tType, pageType, lRand, bRand);
			}

			public void load() {
				if(nameTypesRabbit.isEmpty())
					RABBIT.this.sendSelectTrait();
				
				pageType.addelementsButton(nameTypesRabbit);
				if(nameType.isEmpty() == false)
				for(int i = 0; i < nameTypesRabbit.size(); i++)
				{
					if(nameType.equals(nameTypesRabbit.get(i)))
					{
						pageType.setSelect(i);
						break;
					}
				}
				
				tType.setText(nameType);
				
				bRand.check(randType);
			}

			public void save() {
				nameType = tType.getText();
				randType = bRand.isCheck();
			}

			public boolean actionPerformed(MIButton button) {
				if(pageType.actionPerformed(button)){
					tType.setText(nameTypesRabbit.get(pageType.getSelect()));
					return true;
				} else if(bRand.actionPerformed(button)){
					return true;
				}
				else
					return false;
			}
			
		}
	}

	/**
	 * Base of every trait. Like AbsPopEntity, but loadParams returns the index after its block so
	 * ENTITY can read trait blocks one after another.
	 */
	abstract public class AbsTrait
	{
		abstract public int getId();
		abstract public String getParams();
		abstract public int loadParams(int index, String[] params);
		
		/**
		 * Used for reply strings; the returned index is dropped. String.split drops trailing empty
		 * fields here as well.
		 */
		public void loadParams(String params){
			this.loadParams(0, params.split(";"));
		}
		
		private List<MITab> tabs = new ArrayList<>();
		
		abstract public List<MITab> newTabs(MIScreen screen);
		
		/**
		 * Tabs are built once and reused. ENTITY.getTabs and GUIActPopEntity.initTabPopEntity add
		 * them to the pane.
		 */
		public List<MITab> getTabs(MIScreen screen)
		{
			if(tabs.isEmpty())
				tabs = newTabs(screen);
			return tabs;
		}
		
		/**
		 * Default request tagged with the trait id. WOLF, GUARDIAN and LIVINGENTITY override it.
		 */
		public void sendSelectTrait(){
			sendCmdMecha(this.getId());
		}
		
		public void loadTabs()
		{
			for(MITab t : tabs)
				t.load();
		}
	}
}
