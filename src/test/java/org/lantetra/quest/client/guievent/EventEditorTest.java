/*
 * Plays the moderator's event editor against a simulated server: helpers replay the server's
 * packets, and each test clicks or types at screen positions, then checks the texts last drawn or
 * the last packet of a class the client sent, read field by field. Every test starts from a joined
 * game with no screen shown. serverOpens must come first, because the click in showRaid and the
 * later clicks only land on widgets the opened editor has laid out. The QUEST and mechanism tests
 * leave the editor and check that coming back asks for slot 3 again.
 */
package org.lantetra.quest.client.guievent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lantetra.GameRun;
import org.lantetra.quest.client.EventParadise;
import org.lwjgl.input.Keyboard;

import server.GameServer;
import unnamed.Minecraft;
import unnamed.PacketBuffer;

/**
 * The moderator's event editor, opened by the server on slot 3, played with the server's packets
 * and the moderator's clicks and typing.
 */
class EventEditorTest
{
	private Minecraft mc;
	private GameServer server;

	@BeforeEach
	void join()
	{
		server = GameRun.join();
		mc = GameRun.game();
		// Closing any screen an earlier test left open means the assertSame on the current screen
		// passes only if this test's packet opened the editor.
		mc.displayGuiScreen(null);
	}

	/** The server opens slot 3: events 21 "Harvest" and 22 "Raid" (started), and the three types. */
	private void serverOpens()
	{
		// After action 0 and slot 3 come the count 2 and the two event id-name pairs, then the
		// count 3 and three type id-name pairs, then a count 2 and one flag per event: false for
		// 21, true for the started 22.
		GameRun.serverSends(server, "DataQuestEventParadiseEdit", 0, 3, 2, 21, "Harvest", 22, "Raid", 3, 0, "Paradise", 1, "TeamPlay", 2, "Minus", 2, false, true);
	}

	/** A click on "Raid"; the server sends it, a random team event with team "Red" on quest 5. */
	private void showRaid()
	{
		serverOpens();
		// The second row of the event list is "Raid", so the client asks for event 22, and the
		// answer below fills the editor with it.
		mc.clickMouse(50, 95, 0);
		GameRun.serverSends(server, "DataQuestEventParadiseEdit", 1, 1, 22, "Raid", 1, false, true, true, false, 30, "Soon", "Go", 600, 60,
			"world", 100, -200, 50, 2, 8, 0, 0, true, 3, "1;1;0;0;1;Red;5;true;false;false");
	}

	/** The fields of a payload, read as the pattern says: i int, b boolean, s string, l long. */
	private List<Object> read(PacketBuffer b, String pattern) throws IOException
	{
		List<Object> fields = new ArrayList<Object>();
		// Any letter other than i, b or s reads a long, not only l.
		for(char c : pattern.toCharArray())
		{
			fields.add(c == 'i' ? b.readInt() : c == 'b' ? b.readBoolean() : c == 's' ? GameServer.readStr(b) : (Object) b.readLong());
		}
		return fields;
	}

	/** The last event the client sent to create or save, from its action to its params. */
	private List<Object> sentEvent() throws IOException
	{
		// The 25 letters follow the order of the create and save packets; callers compare the
		// first 24 fields and leave out the closing params string.
		return read(GameRun.last(server, "DataQuestEventParadiseEdit"), "iiisibbbbissiisiiiiiiibis");
	}

	private void assertInts(String packet, int... values) throws IOException
	{
		PacketBuffer sent = GameRun.last(server, packet);
		// Only the given leading ints are read; whatever follows them in the packet is left
		// unread.
		for(int value : values) assertEquals(value, sent.readInt());
	}

	@Test
	void openShowsTheSlotsEventsAndTypesAndAsksForTheFirst() throws IOException
	{
		serverOpens();
		assertSame(GUIEventEditScreen.it, mc.currentScreen);
		List<String> texts = GameRun.drawn();
		assertTrue(texts.containsAll(Arrays.asList("3", "Harvest", "Raid", "Paradise", "EVENT")));
		// Opening the editor makes the client ask at once, with action 1, for the first listed
		// event, 21.
		assertInts("DataQuestEventParadiseEdit", 1, 21);
	}

	@Test
	void aPickedEventFillsTheTabsOfItsTypeAndShowsStarted() throws IOException
	{
		showRaid();
		assertInts("DataQuestEventParadiseEdit", 1, 22);
		List<String> texts = GameRun.drawn();
		assertTrue(texts.containsAll(Arrays.asList("id:22", "Raid", "Soon", "600")));
		EventParadise.GUITab1 tab = (EventParadise.GUITab1) GUIEventEditScreen.it.guiEvent.tabsEvent.widgets.get(0);
		// This colour on the first tab's start button goes with event 22, which the opening packet
		// flagged as started.
		assertEquals(0x88FF88, tab.start.getColor());

		// Each click on the row at y 225 shows another tab: the second holds the RANDOM kind with
		// the world and coordinates, the third the team "Red" from the params string.
		mc.clickMouse(150, 225, 0);
		assertTrue(GameRun.drawn().containsAll(Arrays.asList("RANDOM", "world", "-200")));
		mc.clickMouse(220, 225, 0);
		assertTrue(GameRun.drawn().contains("Red"));
	}

	@Test
	void saveSendsTheNewNameAndEachTimerThatIsANumber() throws IOException
	{
		showRaid();
		mc.clickMouse(240, 74, 0);
		GameRun.typeText("!");
		mc.clickMouse(230, 99, 0);
		GameRun.typeText("5");
		mc.clickMouse(230, 124, 0);
		GameRun.typeText("x");
		mc.clickMouse(230, 148, 0);
		GameRun.typeText("1");
		// Editing at y 99 appends "5" to timer 30, making 305; "x" after 600 leaves no number, so
		// 600 is sent unchanged; "1" after 60 gives 601.
		mc.clickMouse(290, 225, 0);

		assertEquals(Arrays.<Object>asList(3, 1, 22, "Raid!", 1, false, true, true, false, 305, "Soon", "Go", 600, 601,
			"world", 100, -200, 50, 2, 8, 0, 0, true, 3), sentEvent().subList(0, 24));
	}

	@Test
	void anAddedEventOfThePickedTypeIsCreatedAndTheSlotAskedAgain() throws Exception
	{
		serverOpens();
		mc.clickMouse(200, 35, 0); // the types' next page, twice
		mc.clickMouse(200, 35, 0);
		mc.clickMouse(140, 35, 0); // "Minus"
		mc.clickMouse(240, 35, 0); // Add
		assertTrue(GameRun.drawn().contains("id:0"));
		mc.clickMouse(290, 225, 0);
		List<Object> event = sentEvent();
		// A created event goes out with action 2, id 0 and an empty name, where a save of Raid
		// sends action 3 and id 22.
		assertEquals(Arrays.<Object>asList(2, 2, 0, ""), event.subList(0, 4));
		assertEquals(3, event.get(23));
		// The wait gives the client time to ask for slot 3 again after the create.
		Thread.sleep(500);
		assertInts("DataQuestEventParadiseEdit", 0, 3);
	}

	@Test
	void deleteIsSentOnTheConfirmingPressOnly() throws IOException
	{
		showRaid();
		int before = server.sent.size();
		mc.clickMouse(350, 225, 0);
		// The first press on delete only arms it; the confirming press, at x 400, sends action 4
		// with event 22 and slot 3.
		assertEquals(before, server.sent.size());
		mc.clickMouse(400, 225, 0);
		assertInts("DataQuestEventParadiseEdit", 4, 22, 3);
	}

	@Test
	void stopAndStartSendTheEventAndKeepItsFlag() throws IOException
	{
		showRaid();
		mc.clickMouse(285, 149, 0);
		assertInts("DataQuestEventParadise", 4, 22, 0, 0);
		// Stop sends action 4 and clears the second entry of EventParadise.started, Raid's, and
		// start at y 125 sends action 0 and sets it again.
		assertFalse(EventParadise.started.get(1));
		mc.clickMouse(285, 125, 0);
		assertInts("DataQuestEventParadise", 0, 22, 0, 0);
		assertTrue(EventParadise.started.get(1));
	}

	@Test
	void enterInTheSlotFieldOpensThatSlotButNotALetter() throws IOException
	{
		serverOpens();
		mc.clickMouse(45, 35, 0);
		mc.pressKey('\0', Keyboard.KEY_BACK);
		GameRun.typeText("x");
		int before = server.sent.size();
		mc.pressKey('\r', Keyboard.KEY_RETURN);
		// Backspace empties the slot field, and with only a letter in it, Enter sends nothing.
		assertEquals(before, server.sent.size());

		mc.pressKey('\0', Keyboard.KEY_BACK);
		GameRun.typeText("4");
		mc.pressKey('\r', Keyboard.KEY_RETURN);
		assertInts("DataQuestEventParadiseEdit", 0, 4);
	}

	/** The QUEST tab; the server lists quests 5 "Defend" and 6 "Loot" of event 22. */
	private void listQuests() throws IOException
	{
		showRaid();
		// The QUEST tab asks the mod-screen packet, action 3, for the quests of event 22.
		mc.clickMouse(75, 10, 0);
		assertInts("DataQuestModScreen", 3, 22);
		GameRun.serverSends(server, "DataQuestModScreen", 3, 0, 2, 5, "Defend", 6, "Loot", 2, 0, 0);
	}

	@Test
	void anEventsQuestOpensInTheQuestPanelsAndItsSaveReopensTheEvent() throws IOException
	{
		listQuests();
		assertSame(GUIEventEditScreen.it, mc.currentScreen);
		assertTrue(GameRun.drawn().containsAll(Arrays.asList("Defend", "Loot")));

		mc.clickMouse(20, 60, 0);
		// A click on the first quest asks for quest 5; the answer's title is then drawn as
		// "(id:5)Defend".
		assertInts("DataQuest", 1, 0, 5);
		GameRun.serverSends(server, "DataQuest", 1, 0, 5, 22, "Defend", "Hold the gate", "", "", "", false, false, false, false, false, 0, 0);
		assertTrue(GameRun.drawn().contains("(id:5)Defend"));
		mc.clickMouse(150, 10, 0);
		GameRun.serverSends(server, "DataQuestEdit", 0, 0, 5, "Defend", "Hold the gate", "", "", "", 0, 0, 0, 0, 0, false, false, 0, true,
			false, false, false, 0L, 0, 22, 0, "", 0f, 0f, "0;0", "1;1;0", 0, 0, 0);
		mc.clickMouse(50, 220, 0);
		assertEquals(Arrays.<Object>asList(2, 0, 5), read(GameRun.last(server, "DataQuestEdit"), "iii"));
		// Saving quest 5 sends action 2, and the client then asks again for event 22's quests,
		// showing the event's list once more.
		assertInts("DataQuestModScreen", 3, 22);

		mc.clickMouse(25, 10, 0);
		// The first tab leads back to the event editor, which asks for slot 3 again.
		assertInts("DataQuestEventParadiseEdit", 0, 3);
	}

	@Test
	void aQuestCreatedForTheEventCarriesItsIdAndReopensIt() throws Exception
	{
		listQuests();
		mc.clickMouse(150, 10, 0);
		mc.clickMouse(150, 220, 0);
		mc.clickMouse(200, 50, 0);
		GameRun.typeText("Escort");
		mc.clickMouse(50, 220, 0);
		List<Object> quest = read(GameRun.last(server, "DataQuestEdit"), "iiisssssiiiiibbibbbbliii");
		assertEquals(Arrays.<Object>asList(1, 0, 0, "Escort"), quest.subList(0, 4));
		// Index 22 of the create packet carries event 22, so the new quest belongs to the event
		// shown.
		assertEquals(22, quest.get(22));
		Thread.sleep(500);
		assertInts("DataQuestModScreen", 3, 22);
		GameRun.serverSends(server, "DataQuestModScreen", 3, 0, 1, 7, "Escort", 1, 0);
		assertTrue(GameRun.drawn().contains("Escort"));
	}

	@Test
	void mechanismsOfTheShownEventAreAskedForItsContainer() throws IOException
	{
		showRaid();
		mc.clickMouse(380, 5, 0);
		// The "..." menu hides the editor's EVENT heading, and its mechanism category asks with
		// event 22's id.
		assertFalse(GameRun.drawn().contains("EVENT"));
		mc.clickMouse(50, 5, 0);
		assertInts("DataQuestMecha", 0, 1, 22);

		mc.clickMouse(15, 5, 0);
		assertInts("DataQuestEventParadiseEdit", 0, 3);
	}
}
