/*
 * Client-side base for mechanism editing that holds each mechanism's own settings and also the
 * editor's shared static state. Instance methods send create, save, clone and delete requests as
 * DataQuestMecha packets carrying the mechanism itself, while static methods send open, select and
 * link requests scoped to currentMc. Replies come back through receive, which rebuilds the
 * category lists and link slots or replaces the type and mechanism lists before asking
 * MechaGuiManager to redraw. Subclasses are registered by type id through add and built
 * reflectively by newMechanism, so a type must be added before it can be created.
 */
package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.command.AbsMiniCommand;
import org.lantetra.manager.client.command.IMiniCommandData;
import org.lantetra.quest.client.guimecha.MechaGuiManager;
import org.lantetra.quest.client.packet.DataQuestMecha;

public abstract class Mechanism
{
	/**
	 * Separator used by loadParams(String) and loadParamsGUI(String), so "3;5" reaches the
	 * abstract overloads as the parts "3" and "5".
	 */
	protected static final String DELIMITER = ";";

	public static final int QUEST = 0;
	public static final int EVENT = 1;
	public static final int BOX = 2;

	//--------------- Starter -------------//
	public static final int STAQUEST = 0;
	public static final int STAEVENT = 1;
	public static final int STAMEKABOX = 23;

	//--------------- Triggers  -------------//
	public static final int TRIINVENTORY = 3;
	public static final int TRILOCATION = 4;
	public static final int TRITIMER = 9;
	public static final int TRIEVENTBLOCK = 12;
	public static final int TRIKILL = 13;
	public static final int TRIDAY = 17;
	public static final int TRIUSEITEM = 22;

	//----------- Actions ---------//
	public static final int ACTPOPENTITY = 5;
	public static final int ACTINVENTORY = 6;
	public static final int ACTTELEPORT = 7;
	public static final int ACTCOMMAND = 8;
	public static final int ACTBUILDBLOCK = 10;
	public static final int ACTEFFECT = 11;
	public static final int ACTCHEST = 14;
	public static final int ACTQUEST = 15;
	public static final int ACTREPUTATION = 16;
	public static final int ACTSENDCLAN = 18;
	public static final int ACTQUESTBOOK = 21;

	//----------- Tools ----------//
	public static final int TOOEFFECTS = 19;
	public static final int TOORANDMECHA = 20;
	public static final int TOOMEKABOX = 24;

	/**
	 * Number of link slots clearMechaScreen builds; receive skips any link whose slot is this
	 * value or higher.
	 */
	public static final int nbSlot = 10;
	public static List<MechaLinks> slots = new ArrayList<MechaLinks>();

	public static List<Integer> idTypes = new ArrayList<Integer>();
	public static List<String> nameTypes = new ArrayList<String>();
	public static List<Integer> idMechas = new ArrayList<Integer>();
	public static List<String> nameMechas = new ArrayList<String>();

	/**
	 * Filled by add and read by newMechanism; adding the same id twice keeps only the later class.
	 */
	private static Map<Integer, Class<? extends Mechanism>> types = new HashMap<Integer, Class<? extends Mechanism>>();

	// current mecha
	public static IMechaContainer currentMc;
	/**
	 * Set from the category of each OPENCAT reply.
	 */
	public static int currentCategory = 0;
	/**
	 * Overwritten by each successful newMechanism call; when construction fails it keeps its
	 * previous value.
	 */
	public static Mechanism currentMecha;

	public int id = 0;
	public int typeDriver = 0;
	public int idDriver = 0;
	public int category = 0;
	public boolean common = false; //common for everybody
	public boolean permanent = false; //permanent active
	public boolean single = false; //only active once

	public String name = "";
	public String message = "";
	public String params = "";
	public AbsMiniCommand cmdgui;

	public Mechanism()
	{
	}

	public Mechanism(int typeDriver, int idDriver, int category)
	{
		this.typeDriver = typeDriver;
		this.idDriver = idDriver;
		this.category = category;
	}

	/**
	 * Builds the command data up front so that sendCmdMecha(int) has actions to look up.
	 */
	public void init() {
		getCommandData();
	}

	public static void add(int type, Class<? extends Mechanism> cls) {
		types.put(type, cls);
	}

	public abstract int getType();
	public abstract MIGui loadModGUI(MIScreen screen);

	public void addNewMechaGui() {}

	public abstract String getParams();

	protected abstract void loadParams(String[] params);
	protected abstract void loadParamsGUI(String[] params);

	public void loadParams(String params) {
		String[] parts = params.split(DELIMITER);
		loadParams(parts);
	}

	public void loadParamsGUI(String params) {
		String[] parts = params.split(DELIMITER);
		loadParamsGUI(parts);
	}

	/**
	 * The default of null leaves cmdgui unset, and sendCmdMecha(int) then sends nothing.
	 */
	public AbsMiniCommand newCommandData(){ return null; }

	/**
	 * Creates the command data once and reuses it; if newCommandData returns null, every later
	 * call tries again.
	 */
	public IMiniCommandData getCommandData()
	{
		if(cmdgui == null)
			cmdgui = newCommandData();

		return cmdgui;
	}

	/**
	 * After sending CREATE, a separate thread waits 200 ms and then requests this mechanism's
	 * category listing, so the list is reloaded once the server has had time to handle the
	 * creation.
	 */
	public void create() {
		new DataQuestMecha(DataQuestMecha.CREATE, this).send();
		Thread t = new Thread() {
			@Override
			public void run()
			{
				try {sleep(200);} catch (InterruptedException e) {e.printStackTrace();}
				Mechanism.openMecha(category);
			}
		};
		t.start();
	}

	public void save() {
		new DataQuestMecha(DataQuestMecha.SAVE, this).send();
	}

	public void cloneMecha(boolean links) {
		DataQuestMecha d = new DataQuestMecha(DataQuestMecha.CLONE, this);
		d.links = links;
		d.send();
	}

	public void delete() {
		new DataQuestMecha(DataQuestMecha.DELETE, this).send();
	}

	/**
	 * Looks up the action by id and sends a clone of it; nothing is sent while cmdgui is null.
	 */
	public void sendCmdMecha(int idAction) {
		if(cmdgui != null)
			sendCmdMecha(cmdgui.getAction(idAction).clone());
	}

	public void sendCmdMecha(IMiniCommandData cmdData) {
		cmdData.initSend();
		new DataQuestMecha().sendCommandGui(cmdData);
	}

	/**
	 * Sends nothing when the list is empty or the index is past its end; with three entries, index
	 * 3 is ignored.
	 */
	public static void selectByIndex(int index)
	{
		if(!idMechas.isEmpty() && index < idMechas.size())
		{
			DataQuestMecha d = new DataQuestMecha(DataQuestMecha.SELECT, currentMc);
			d.idM = idMechas.get(index);
			d.send();
		}
	}

	public static void open(IMechaContainer mc)
	{
		currentMc = mc;
		new DataQuestMecha(DataQuestMecha.OPEN, currentMc).send();
	}

	/**
	 * Relies on currentMc, so open has to be called first.
	 */
	public static void openMecha(int category)
	{
		new DataQuestMecha(DataQuestMecha.OPENCAT, currentMc, category).send();
	}

	public static void linkLauncher(int idLaucnher, int idLaunch, int slot)
	{
		DataQuestMecha d = new DataQuestMecha(DataQuestMecha.LINK, currentMc);
		d.idmecha = idLaucnher;
		d.idchild = idLaunch;
		d.slot = slot;
		d.send();
	}

	public static void delLinkLauncher(int idMecha, int idLaunch, int slot)
	{
		DataQuestMecha d = new DataQuestMecha(DataQuestMecha.DELLINK, currentMc);
		d.idmecha = idMecha;
		d.idchild = idLaunch;
		d.slot = slot;
		d.send();
	}

	/**
	 * An unregistered type makes types.get return null, and the resulting exception is caught, so
	 * the type is printed and null returned; type 99 with no add call gives null.
	 */
	public static Mechanism newMechanism(Integer type, int typeDriver, int idDriver, int category) {
		try
		{
			currentMecha = types.get(type).newInstance();
			currentMecha.typeDriver = typeDriver;
			currentMecha.idDriver = idDriver;
			currentMecha.category = category;
		}
		catch (Exception e)
		{
			System.out.println("type "+type);
			e.printStackTrace();
			return null;
		}
		return currentMecha;
	}

	public static void receive(DataQuestMecha data)
	{
		if(data.action == DataQuestMecha.OPEN)
		{
			// Empties the categories and recreates the slots before refilling them, so entries
			// from an earlier OPEN are not kept.
			clearMechaScreen();
			// catMechas, idMechas and nameMechas are read as parallel lists, so index i of each
			// describes one mechanism; entries whose category MechaCat.get does not find are
			// skipped.
			for(int i = 0; i < data.catMechas.size(); i++)
			{
				MechaCat cat = MechaCat.get(data.catMechas.get(i));
				if(cat != null) {
					cat.add(data.idMechas.get(i), data.nameMechas.get(i));
				}
			}

			for(int i = 0; i < data.idparents.size(); i++)
			{
				int slot = data.slots.get(i);
				// Links whose slot is outside the slot count are dropped; slot 12 is ignored when
				// there are ten slots.
				if(slot < nbSlot)
				{
					MechaLinks mls = slots.get(slot);
					mls.add(data.namelinks.get(i), data.idparents.get(i), data.idchilds.get(i), slot);
				}
			}
			MechaGuiManager.drawMechanism();
		}
		else if(data.action == DataQuestMecha.OPENCAT)
		{
			currentCategory = data.category;
			// idTypes, idMechas and nameMechas are replaced by the packet's lists, while nameTypes
			// is cleared and refilled with translated names.
			idTypes = data.idTypes;
			nameTypes.clear();
			for(String nameType : data.nameTypes) {
				nameTypes.add(MITranslate.translate(nameType));
			}
			idMechas = data.idMechas;
			nameMechas = data.nameMechas;
			MechaGuiManager.drawMecha(data.category);
		}
		else if(data.action == DataQuestMecha.SELECT)
			MechaGuiManager.drawMecha(data.m);
		else if(data.action == DataQuestMecha.COMMAND && data.cmdData != null)
		{
			data.cmdData.receive();
		}
	}

	/**
	 * Leaves exactly nbSlot empty MechaLinks, numbered 0 to 9, so receive can index slots directly
	 * by slot number.
	 */
	public static void clearMechaScreen() {
		MechaCat.clearMechas();
		slots.clear();
		for(int i = 0; i < nbSlot; i++) {
			slots.add(new MechaLinks(i));
		}
	}
}
