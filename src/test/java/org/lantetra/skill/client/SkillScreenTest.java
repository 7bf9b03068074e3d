/*
 * Drives the player's skill screen through the stub client: a key press or click, then the reply
 * the stub server is told to send, then checks on the texts drawn and on the last DataMiniCommand
 * the client sent, whose ints begin 0 and the action. The helpers nest, openSkill calling
 * openClass calling open, so each test starts from a state built by the same replies. Clicks here
 * are window coordinates, with no offset.
 */
package org.lantetra.skill.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lantetra.GameRun;
import org.lantetra.quest.client.util.QuestKeyboard;
import org.lwjgl.input.Keyboard;

import server.GameServer;
import unnamed.Minecraft;
import unnamed.PacketBuffer;

/**
 * The player's skill screen (command 0), opened by the skill key, with the server's replies in
 * the order the client reads them.
 */
class SkillScreenTest
{
	private Minecraft mc;
	private GameServer server;

	@BeforeEach
	void join()
	{
		server = GameRun.join();
		mc = GameRun.game();
		if(mc.currentScreen != null) mc.pressKey('\0', Keyboard.KEY_ESCAPE);
		new QuestKeyboard();
	}

	/** The last skill-screen action sent: its fields follow. */
	private PacketBuffer sent(int action) throws IOException
	{
		PacketBuffer in = GameRun.last(server, "DataMiniCommand");
		assertEquals(0, in.readInt());
		assertEquals(action, in.readInt());
		return in;
	}

	/** The player presses the skill key; the server lists two classes. */
	private void open(int key)
	{
		mc.pressKey('\0', key);
		// The reply is action 0, a count of 2, then id and name pairs.
		GameRun.serverSends(server, "DataMiniCommand", 0, 0, 2, 1, "Warrior", 2, "Mage");
	}

	/** A click on the first class; the server sends it with two skills. */
	private void openClass()
	{
		open(Keyboard.KEY_O);
		mc.clickMouse(20, 30, 0);
		// Only the fourth ';' field of the description string is drawn; then level 3, XP 40 and
		// tier 1 pair with the maxima 10, 100 and 3 to give "Level 3/10", "XP 40/100" and "Tier
		// 1/3", followed by two skills.
		GameRun.serverSends(server, "DataMiniCommand", 0, 1, 1, "Root;1;0;Strong in battle;", 3, 40, 1, 10, 100, 3,
			2, 11, "Slash", 12, "Block");
	}

	/** A click on the first skill; the server sends it, not active. */
	private void openSkill()
	{
		openClass();
		mc.clickMouse(130, 70, 0);
		// Level 2 over 5 and XP 5 over 20 become "Level 2/5" and "XP 5/20"; false leaves the skill
		// inactive, yet its "Active" box is drawn.
		GameRun.serverSends(server, "DataMiniCommand", 0, 2, 11, "Cut;276;0;A quick cut;", 2, 5, 0, 5, 20, 1, false);
	}

	@Test
	void keyOpensTheScreenWithTheClasses() throws IOException
	{
		open(Keyboard.KEY_O);

		sent(0);
		assertTrue(mc.currentScreen instanceof GUISkillScreen.GUIScreen);
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("Classes"));
		assertTrue(texts.contains("Warrior"));
		assertTrue(texts.contains("Mage"));
	}

	@Test
	void classClickShowsItsDescriptionProgressAndSkills() throws IOException
	{
		openClass();

		assertEquals(1, sent(1).readInt());
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("Strong in battle"));
		assertTrue(texts.contains("Level 3/10"));
		assertTrue(texts.contains("XP 40/100"));
		assertTrue(texts.contains("Tier 1/3"));
		assertTrue(texts.contains("Slash"));
		assertTrue(texts.contains("Block"));
		assertFalse(texts.contains("Active"));
	}

	@Test
	void skillClickShowsItsDescriptionProgressAndActivation() throws IOException
	{
		openSkill();

		assertEquals(11, sent(2).readInt());
		List<String> texts = GameRun.drawn();
		assertTrue(texts.contains("A quick cut"));
		assertFalse(texts.contains("Strong in battle"));
		assertTrue(texts.contains("Level 2/5"));
		assertTrue(texts.contains("XP 5/20"));
		assertTrue(texts.contains("Active"));
	}

	@Test
	void boxAsksForActivationAndTheReplySetsIt() throws IOException
	{
		openSkill();
		// A click on the box sends action 3 with skill 11 and true, the state asked for.
		mc.clickMouse(185, 217, 0);
		PacketBuffer asked = sent(3);
		assertEquals(11, asked.readInt());
		assertTrue(asked.readBoolean());

		// Refused: the box is cleared, and the next click asks again.
		GameRun.serverSends(server, "DataMiniCommand", 0, 3, 11, false);
		// After a refusal only one "X" is drawn; after the acceptance at 417 there are two.
		assertEquals(1, Collections.frequency(GameRun.drawn(), "X"));
		mc.clickMouse(185, 217, 0);
		asked = sent(3);
		assertEquals(11, asked.readInt());
		assertTrue(asked.readBoolean());
		GameRun.serverSends(server, "DataMiniCommand", 0, 3, 11, true);
		assertEquals(2, Collections.frequency(GameRun.drawn(), "X"));
	}

	@Test
	void escapeClosesAndTheReboundKeyOpens() throws IOException
	{
		open(Keyboard.KEY_O);
		mc.pressKey('\0', Keyboard.KEY_ESCAPE);
		assertNull(mc.currentScreen);
		open(Keyboard.KEY_O);
		assertTrue(mc.currentScreen instanceof GUISkillScreen.GUIScreen);
		mc.pressKey('\0', Keyboard.KEY_ESCAPE);

		// The quest book's key tab binds the skill screen to K.
		mc.pressKey('f', Keyboard.KEY_F);
		GameRun.serverSends(server, "DataQuestModScreen", 1, 0, 0, 0);
		// (340, 10) opens the key tab; the reply lists the three keys, and (100, 110) picks the
		// skill screen's row before K is pressed.
		mc.clickMouse(340, 10, 0);
		GameRun.serverSends(server, "DataQuestKeyboard", "F", "I", "O");
		mc.clickMouse(100, 110, 0);
		mc.pressKey('k', Keyboard.getKeyIndex("K"));
		// (30, 215) stores the new binding; after Escape, K alone must open the screen.
		mc.clickMouse(30, 215, 0);
		mc.pressKey('\0', Keyboard.KEY_ESCAPE);
		open(Keyboard.getKeyIndex("K"));

		sent(0);
		assertTrue(mc.currentScreen instanceof GUISkillScreen.GUIScreen);
	}

	@Test
	void exitButtonClosesTheScreen()
	{
		openClass();
		// (415, 5) is the exit button.
		mc.clickMouse(415, 5, 0);

		assertNull(mc.currentScreen);
	}
}
