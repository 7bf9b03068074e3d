/*
 * Holds one quest event's settings on the client and moves them between the edit screen and the
 * server through DataQuestEventParadiseEdit packets for create, save, select, open and delete.
 * GUITab1 and GUITab2 are inner classes bound to the enclosing event: load copies its fields into
 * widgets, and save parses the widgets back into the same fields, so a tab's save has to run
 * before the event's save for edits to be sent. Mechanism parameters live in a MechaContainer,
 * which the params tab edits and getParams serializes as a format number followed by the
 * container's own text, joined by semicolons. The static lists and currentSlot are shared by all
 * instances and by the event screen, which reads started by its selection index. newEvent picks
 * the class from a type code and tags the new event with the current slot.
 */
package org.lantetra.quest.client;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MITabTech;
import org.lantetra.quest.client.guievent.GUIEventEditScreen;
import org.lantetra.quest.client.guimecha.GUIParams;
import org.lantetra.quest.client.mecha.IMechaContainer;
import org.lantetra.quest.client.mecha.MechaContainer;
import org.lantetra.quest.client.packet.DataQuestEventParadise;
import org.lantetra.quest.client.packet.DataQuestEventParadiseEdit;

import unnamed.Minecraft;

public class EventParadise implements IMechaContainer
{
	/**
	 * Separates the format number from the container text in getParams and is the pattern
	 * loadParams splits on; String.split takes a regex, but ';' has no special meaning there and
	 * matches itself.
	 */
	protected static final String DELIMITER = ";";

	/**
	 * Type codes accepted by newEvent: 0 builds a base event, 1 an EventTeamPlay and 2 an
	 * EventMinus.
	 */
	public static final int PARADISE = 0;
	public static final int TEAMPLAY = 1;
	public static final int MINUS = 2;
	
	/**
	 * Values of flow; GUITab2 shows them as the button texts CLASSIC and RANDOM and maps that text
	 * back in save.
	 */
	public static final int FLOWCLASSIC = 0;
	public static final int FLOWRANDOM = 1;

	/**
	 * Slot given to each event built by newEvent, and the slot sent with the open request after
	 * create.
	 */
	public static int currentSlot = 0;

	/**
	 * Event ids chosen by position in selectByIndex; it has no initializer here, so it is assigned
	 * elsewhere before that call.
	 */
	public static List<Integer> ids;
	public static List<String> names = new ArrayList<String>();

	public static List<Integer> idsType = new ArrayList<Integer>();
	public static List<String> namesType = new ArrayList<String>();
	/**
	 * Start state read by the event screen's selection index in GUITab1.load; an index with no
	 * entry counts as stopped.
	 */
	public static List<Boolean> started = new ArrayList<Boolean>();

	public int idE = 0;
	public String name = "";

	public int flow = FLOWCLASSIC;
	
	public boolean preparation = false;
	public boolean firstFinish = false;
	public boolean openQuest = true;
	public boolean showObjCompleted = false;
	
	public int noticeTimer = 0;
	public String noticeMessage = "";
	public String beginMessage = "";
	public int generalTimer = 0;
	public int nextEventTimer = 0;
	
	public String world = "";
	public int x = 0;
	public int z = 0;
	public int radius = 0;
	
	public int minPlayers = 0;
	public int maxPlayers = 0;
	
	public int nextEventWin = 0;
	public int nextEventLose = 0;
	
	public boolean autoAccept = true;
	
	public int slot = 0;
	
	/**
	 * Mechanism parameters of this event, edited through the GUIParams tab and turned into text by
	 * getParams and back by loadParams.
	 */
	protected MechaContainer mcon = new MechaContainer();
	
	public EventParadise()
	{}
	
	/**
	 * Asks the server to select the event at index; an index past the end selects the first id
	 * instead, e.g. with three ids an index of 5 selects ids.get(0), and an empty list sends
	 * nothing.
	 */
	public static void selectByIndex(int index)
	{
		if(!EventParadise.ids.isEmpty())
		{
			if(index < EventParadise.ids.size())
			{
				new DataQuestEventParadiseEdit(DataQuestEventParadiseEdit.SELECT, EventParadise.ids.get(index)).send();
			}
			else
			{
				new DataQuestEventParadiseEdit(DataQuestEventParadiseEdit.SELECT, EventParadise.ids.get(0)).send();
			}
		}
	}
	
	/**
	 * Sends the create packet, then from a separate thread waits about 200 ms and sends the open
	 * request for currentSlot, so this method returns at once; if the sleep is interrupted, the
	 * trace is printed and the open request is still sent.
	 */
	public void create()
	{
		new DataQuestEventParadiseEdit(DataQuestEventParadiseEdit.CREATE, this).send();

		Thread t = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					sleep(200);
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				}
				new DataQuestEventParadiseEdit().sendEventOPEN(EventParadise.currentSlot);
			}
		};
		t.start();
	}
	
	/**
	 * Sends the current field values, so text typed into a tab reaches the server only after that
	 * tab's save has copied it into the fields.
	 */
	public void save()
	{
		new DataQuestEventParadiseEdit(DataQuestEventParadiseEdit.SAVE, this).send();
	}
	
	/**
	 * Deletion needs only the id and slot, not the whole event.
	 */
	public void delete()
	{
		new DataQuestEventParadiseEdit().sendEventDELETE(this.idE, this.slot);
	}

	/**
	 * Tabs appear in the order 1, 2, params; the params tab is moved down to y 40.
	 */
	public void initTab(MITabPaneButton tabpane)
	{
		GUIParams tabParam = new GUIParams(this.mcon, tabpane.screen, "params");
		tabParam.setY(40);
		tabpane.addTab(new GUITab1(tabpane.screen, "1"));
		tabpane.addTab(new GUITab2(tabpane.screen, "2"));
		tabpane.addTab(tabParam);
	}

	/**
	 * Builds the format number, a semicolon and the container text, e.g. container text "a;b"
	 * gives "1;a;b".
	 */
	public String getParams()
	{
		StringBuffer params = new StringBuffer();

		params.append(1);
		params.append(DELIMITER);
		params.append(this.mcon.getParamsCon());

		return params.toString();
	}

	/**
	 * Skips the format token and lets the container read from index 1, returning the index the
	 * container reports; a non-numeric first token makes Integer.valueOf throw
	 * NumberFormatException before anything loads.
	 */
	protected int loadParams(String[] params)
	{
		int index = 0;

		// leading format number, parsed but not used
		Integer.valueOf(params[index++]);

		return this.mcon.loadParamsCon(index, params);
	}

	/**
	 * String.split drops trailing empty tokens, so "1;a;;" yields the three tokens "1", "a" and an
	 * empty string... rather "1" and "a" only, which the container then reads from index 1.
	 */
	public void loadParams(String params)
	{
		loadParams(params.split(DELIMITER));
	}

	/**
	 * Maps a type constant to the matching class and stamps it with currentSlot.
	 */
	public static EventParadise newEvent(int type)
	{
		EventParadise ep = null;

		if(type == PARADISE)
			ep = new EventParadise();
		else if(type == TEAMPLAY)
			ep = new EventTeamPlay();
		else if(type == MINUS)
			ep = new EventMinus();
		ep.slot = EventParadise.currentSlot;

		return ep;
	}

	public int getType()
	{
		return PARADISE;
	}
	
	@Override
	public int getId()
	{
		return this.idE;
	}

	/**
	 * Reports MechaContainer.EVENT as this container's kind, alongside getId returning idE.
	 */
	@Override
	public int getTypeContainer()
	{
		return MechaContainer.EVENT;
	}

	/**
	 * First tab: name, the three timers, the notice and begin messages, five flags, and start and
	 * stop buttons whose color shows whether the selected event runs.
	 */
	public class GUITab1 extends MITabTech
	{
		public MIButton start = new MIButtonTech(MITranslate.translate("quest.event.start"), 145, 60, 50, 20);
		public MIButton stop = new MIButtonTech(MITranslate.translate("quest.event.stop"), 145, 84, 50, 20);

		public MILabel lId = new MILabel("", 9, 14);

		public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 45, 14);
		public MITextField tName = new MITextField("", 77, 9, 110, 20);

		public MILabel lNoticeTimer = new MILabel(MITranslate.translate("quest.event.preparationtime"), 9, 39);
		public MITextField tNoticeTimer = new MITextField("", 102, 34, 39, 20);
		public MILabel lGeneralTimer = new MILabel(MITranslate.translate("quest.event.eventduration"), 9, 64);
		public MITextField tGeneralTimer = new MITextField("", 102, 59, 39, 20);
		public MILabel lNextEventTimer = new MILabel(MITranslate.translate("quest.event.nextevent"), 9, 87);
		public MITextField tNextEventTimer = new MITextField("", 102, 83, 39, 20);

		public MILabel lNoticeMessage = new MILabel(MITranslate.translate("quest.event.notice"), 9, 115);
		public MITextField tNoticeMessage = new MITextField("", 77, 110, 210, 20);
		public MILabel lBeginMessage = new MILabel(MITranslate.translate("quest.event.beginevent"), 9, 140);
		public MITextField tBeginMessage = new MITextField("", 77, 135, 210, 20);

		public MILabel lPreparation = new MILabel(MITranslate.translate("quest.event.preparation"), 205, 10);
		public MICheckBox bPreparation = new MICheckBoxTech(270, 5);
		public MILabel lFirst = new MILabel(MITranslate.translate("quest.event.firstfinish"), 210, 30);
		public MICheckBox bFirst = new MICheckBoxTech(270, 25);
		public MILabel lOpen = new MILabel(MITranslate.translate("quest.event.openquest"), 205, 50);
		public MICheckBox bOpen = new MICheckBoxTech(270, 45);
		public MILabel lAuto = new MILabel(MITranslate.translate("quest.event.autoaccept"), 205, 70);
		public MICheckBox bAuto = new MICheckBoxTech(270, 65);
		public MILabel lObjCompleted = new MILabel(MITranslate.translate("quest.event.objcompleted"), 195, 90);
		public MICheckBox bObjcompleted = new MICheckBoxTech(290, 85);
		
		/**
		 * Button color read before any highlight, used to reset both buttons.
		 */
		private int colorDefault;

		public GUITab1(MIScreen screen, String txt)
		{
			super(screen, txt);
			this.colorDefault = this.start.getColor();

			// Notice and begin messages are limited to 200 characters.
			this.tNoticeMessage.setMaxStringLength(200);
			this.tBeginMessage.setMaxStringLength(200);

			this.addWidgets(new MIWidget[]{this.start, this.stop, this.lId, this.lName, this.tName, this.lNoticeTimer, this.tNoticeTimer,
					this.lNoticeMessage, this.tNoticeMessage, this.lBeginMessage, this.tBeginMessage, this.lGeneralTimer, this.tGeneralTimer,
					this.lNextEventTimer, this.tNextEventTimer, this.lPreparation, this.bPreparation, this.lFirst, this.bFirst, this.lOpen, this.bOpen,
					this.lObjCompleted, this.bObjcompleted, this.lAuto, this.bAuto});
		}

		@Override
		public void load()
		{
			int indexEvent = GUIEventEditScreen.it.guiEvent.selectIndex;

			// The bounds check treats a negative selection or one beyond started as a stopped
			// event rather than failing.
			if(indexEvent >= 0 && indexEvent < EventParadise.started.size() && EventParadise.started.get(indexEvent))
				this.start();
			else
				this.stop();

			this.lId.setText("id:" + EventParadise.this.idE);
			this.tName.setText(EventParadise.this.name);
			this.tNoticeTimer.setText("" + EventParadise.this.noticeTimer);
			this.tGeneralTimer.setText("" + EventParadise.this.generalTimer);
			this.tNextEventTimer.setText("" + EventParadise.this.nextEventTimer);
			this.tNoticeMessage.setText(EventParadise.this.noticeMessage);
			this.tBeginMessage.setText(EventParadise.this.beginMessage);
			this.bFirst.check(EventParadise.this.firstFinish);
			this.bPreparation.check(EventParadise.this.preparation);
			this.bOpen.check(EventParadise.this.openQuest);
			this.bAuto.check(EventParadise.this.autoAccept);
			this.bObjcompleted.check(EventParadise.this.showObjCompleted);
		}

		/**
		 * Text fields and checkboxes are copied into the event; nothing is sent until the event's
		 * own save.
		 */
		public void save()
		{
			EventParadise.this.name = this.tName.getText();
			EventParadise.this.noticeMessage = this.tNoticeMessage.getText();
			EventParadise.this.beginMessage = this.tBeginMessage.getText();

			// Each timer has its own try, so an unparsable one keeps its old value and the others
			// take the new one.
			try { EventParadise.this.noticeTimer = Integer.valueOf(this.tNoticeTimer.getText()); } catch(Exception e) {}
			try { EventParadise.this.generalTimer = Integer.valueOf(this.tGeneralTimer.getText()); } catch(Exception e) {}
			try { EventParadise.this.nextEventTimer = Integer.valueOf(this.tNextEventTimer.getText()); } catch(Exception e) {}

			EventParadise.this.firstFinish = this.bFirst.isCheck();
			EventParadise.this.preparation = this.bPreparation.isCheck();
			EventParadise.this.openQuest = this.bOpen.isCheck();
			EventParadise.this.autoAccept = this.bAuto.isCheck();
			EventParadise.this.showObjCompleted = this.bObjcompleted.isCheck();
		}

		public boolean actionPerformed(MIButton button)
		{
			if(this.start.actionPerformed(button))
			{
				// Sends the start request for this event id, marks the selection as started in the
				// event list, then highlights start.
				new DataQuestEventParadise(0, EventParadise.this.idE, 0, 0).send();
				GUIEventEditScreen.it.guiEvent.startSelect();
				this.start();

				return true;
			}
			else if(this.stop.actionPerformed(button))
			{
				// Sends the stop request for this event id, marks the selection as stopped, then
				// highlights stop.
				new DataQuestEventParadise(4, EventParadise.this.idE, 0, 0).send();
				GUIEventEditScreen.it.guiEvent.stopSelect();
				this.stop();

				return true;
			}
			else if(this.bFirst.actionPerformed(button))
			{
				// Checkbox clicks only toggle the box; their values reach the fields in save.
				return true;
			}
			else if(this.bPreparation.actionPerformed(button))
			{
				return true;
			}
			else if(this.bOpen.actionPerformed(button))
			{
				return true;
			}
			else if(this.bObjcompleted.actionPerformed(button))
			{
				return true;
			}
			else if(this.bAuto.actionPerformed(button))
			{
				return true;
			}

			// Buttons not on this tab are left to other handlers.
			return false;
		}

		/**
		 * Resets both buttons, then tints start light green, so only one of the two shows as
		 * active.
		 */
		private void start()
		{
			this.start.setColor(this.colorDefault);
			this.stop.setColor(this.colorDefault);

			this.start.setColor(0x88FF88);
		}

		/**
		 * Same reset, then stop is tinted light red.
		 */
		private void stop()
		{
			this.start.setColor(this.colorDefault);
			this.stop.setColor(this.colorDefault);

			this.stop.setColor(0xFF8888);
		}
	}

	/**
	 * Second tab: slot, target world and area, player limits, next event ids for win and lose, and
	 * the flow toggle.
	 */
	public class GUITab2 extends MITabTech
	{
		public MILabel lSlot = new MILabel("Slot", 17, 15);
		public MITextField tSlot = new MITextField("", 45, 10, 20, 15);

		public MILabel lSelect = new MILabel(MITranslate.translate("quest.event.selectplayers"), 17, 32);
		public MIButton bHere = new MIButtonTech(MITranslate.translate("quest.guimod.here"), 131, 80, 30, 20);

		public MILabel lWorld = new MILabel("world", 29, 57);
		public MITextField tWorld = new MITextField("", 65, 52, 106, 20);
		public MILabel lX = new MILabel("x", 29, 83);
		public MITextField tX = new MITextField("", 65, 78, 45, 20);
		public MILabel lZ = new MILabel("z", 29, 110);
		public MITextField tZ = new MITextField("", 65, 105, 45, 20);
		public MILabel lRadius = new MILabel(MITranslate.translate("quest.guimod.radius"), 29, 136);
		public MITextField tRadius = new MITextField("", 65, 131, 45, 20);

		public MILabel lPlayers = new MILabel(MITranslate.translate("quest.guimod.players"), 225, 57);
		public MILabel lMin = new MILabel("Min", 205, 67);
		public MITextField tMin = new MITextField("", 200, 78, 30, 20);
		public MILabel lMax = new MILabel("Max", 255, 67);
		public MITextField tMax = new MITextField("", 250, 78, 30, 20);
		public MILabel lEvent = new MILabel("id " + MITranslate.translate("quest.event.title"), 225, 110);
		public MILabel lWin = new MILabel(MITranslate.translate("quest.guimod.win"), 205, 120);
		public MITextField tWin = new MITextField("", 200, 131, 30, 20);
		public MILabel lLose = new MILabel(MITranslate.translate("quest.guimod.lose"), 255, 120);
		public MITextField tLose = new MITextField("", 250, 131, 30, 20);

		public MILabel lFlow = new MILabel(MITranslate.translate("quest.event.flow"), 225, 17);
		public MIButton bFlow = new MIButtonTech("", 210, 27, 60, 20);

		public GUITab2(MIScreen screen, String txt)
		{
			super(screen, txt);
			// World names are limited to 100 characters.
			this.tWorld.setMaxStringLength(100);
			this.addWidgets(new MIWidget[]{this.lSlot, this.tSlot, this.bHere, this.lSelect, this.lWorld, this.lX, this.lZ,
					this.lRadius, this.tWorld, this.tX, this.tZ, this.tRadius, this.lMin, this.lMax, this.lWin, this.lLose,
					this.tMin, this.tMax, this.tWin, this.tLose, this.lPlayers, this.lEvent, this.lFlow, this.bFlow});
		}

		@Override
		public void load()
		{
			this.tSlot.setText("" + EventParadise.this.slot);
			this.tWorld.setText(EventParadise.this.world);
			this.tX.setText("" + EventParadise.this.x);
			this.tZ.setText("" + EventParadise.this.z);
			this.tRadius.setText("" + EventParadise.this.radius);
			this.tMin.setText("" + EventParadise.this.minPlayers);
			this.tMax.setText("" + EventParadise.this.maxPlayers);
			this.tWin.setText("" + EventParadise.this.nextEventWin);
			this.tLose.setText("" + EventParadise.this.nextEventLose);
			
			// A flow other than these two leaves the button text as it was.
			if(EventParadise.this.flow == FLOWCLASSIC)
			{
				this.bFlow.setText("CLASSIC");
			}
			else if(EventParadise.this.flow == FLOWRANDOM)
			{
				this.bFlow.setText("RANDOM");
			}
		}

		/**
		 * Each number field is parsed on its own, so text that is not an integer keeps that
		 * field's previous value.
		 */
		public void save()
		{
			EventParadise.this.world = this.tWorld.getText();

			// Each field has its own try, as the timers do, so a bad slot leaves only the slot
			// unchanged.
			try { EventParadise.this.slot = Integer.valueOf(this.tSlot.getText()); } catch(Exception e) {}
			try { EventParadise.this.x = Integer.valueOf(this.tX.getText()); } catch(Exception e) {}
			try { EventParadise.this.z = Integer.valueOf(this.tZ.getText()); } catch(Exception e) {}
			try { EventParadise.this.radius = Integer.valueOf(this.tRadius.getText()); } catch(Exception e) {}
			try { EventParadise.this.minPlayers = Integer.valueOf(this.tMin.getText()); } catch(Exception e) {}
			try { EventParadise.this.maxPlayers = Integer.valueOf(this.tMax.getText()); } catch(Exception e) {}
			try { EventParadise.this.nextEventWin = Integer.valueOf(this.tWin.getText()); } catch(Exception e) {}
			try { EventParadise.this.nextEventLose = Integer.valueOf(this.tLose.getText()); } catch(Exception e) {}
			
			// The button text decides flow here; text other than CLASSIC or RANDOM, such as the
			// initial empty text, leaves flow unchanged.
			if(this.bFlow.getText().equals("CLASSIC"))
			{
				EventParadise.this.flow = FLOWCLASSIC;
			}
			else if(this.bFlow.getText().equals("RANDOM"))
			{
				EventParadise.this.flow = FLOWRANDOM;
			}
		}

		public boolean actionPerformed(MIButton button)
		{
			if(this.bHere.actionPerformed(button))
			{
				// fill in the player's current world and position
				Minecraft mc = Minecraft.getMinecraft();
				this.tWorld.setText(mc.theWorld.getWorldInfo().getWorldName());
				// The cast truncates toward zero, e.g. posX 12.7 becomes 12 and -12.7 becomes -12.
				this.tX.setText("" + (int)mc.thePlayer.posX);
				this.tZ.setText("" + (int)mc.thePlayer.posZ);

				return true;
			}
			else if(this.bFlow.actionPerformed(button))
			{
				// Toggles between the two flows, changing the field and the text together so load
				// and save agree.
				if(this.bFlow.getText().equals("CLASSIC"))
				{
					EventParadise.this.flow = FLOWRANDOM;
					this.bFlow.setText("RANDOM");
				}
				else if(this.bFlow.getText().equals("RANDOM"))
				{
					EventParadise.this.flow = FLOWCLASSIC;
					this.bFlow.setText("CLASSIC");
				}

				return true;
			}

			// Buttons not on this tab are left to other handlers.
			return false;
		}
	}
}
