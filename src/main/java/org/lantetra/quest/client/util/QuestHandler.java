package org.lantetra.quest.client.util;

import java.util.List;

import org.lantetra.manager.client.IMIHandler;
import org.lantetra.manager.client.MIEntityNpc;
import org.lantetra.manager.client.MIEntityOtherPlayer;
import org.lantetra.quest.client.EventManager;
import org.lantetra.quest.client.command.CmdChunkPosition;
import org.lantetra.quest.client.guiplayer.GUIPlayerScreen;
import org.lantetra.skill.client.GUISkillScreen;

import unnamed.FontRenderer;
import unnamed.Minecraft;
import unnamed.RenderManager;

/**
 * Client hook for quest screens and event overlays. The keys open the quest book and the running events.
 */
public class QuestHandler implements IMIHandler {
	
	public static final String DELIMITER = ";";
	/**
	 * Holds the last screen passed to open(). close() does not reset it.
	 */
	public static QuestScreen screen;
	/**
	 * The running events the server announced: the list EventManager.receive keeps.
	 */
	private static List<EventManager> eventsOverlay = EventManager.list;
	
	/**
	 * Records the screen before showing it, so screen already refers to it during display.
	 */
	public static void open(QuestScreen questScreen) {
		screen = questScreen;
		Minecraft.getMinecraft().displayGuiScreen(questScreen);
	}

	/**
	 * Showing a null screen closes the current one. The game then takes back mouse and keyboard
	 * focus.
	 */
	public static void close() {
		Minecraft mc = Minecraft.getMinecraft();
		mc.displayGuiScreen(null);
		mc.setIngameFocus();
	}

	public void init() {
		// The default quest keys.
		new QuestKeyboard();
	}

	public void recievePreLogin() {
		CmdChunkPosition.login = true;
	}

	public void recieveLogin() { }

	public void renderOtherPlayer(RenderManager renderManager, MIEntityOtherPlayer entity, double x, double y, double z, float parTicks) { }

	public void renderNpc(RenderManager renderManager, MIEntityNpc entity, double x, double y, double z) {
		QuestRenderNpc.renderNpc(renderManager, entity, x, y, z);
	}

	/**
	 * Each running event, its name and time left, one line upward from the middle of the left side.
	 */
	public void renderGameOverlay(FontRenderer font, int scaledX, int scaledY) {
		for(int j = 0; j < eventsOverlay.size(); j++) {
			eventsOverlay.get(j).renderGameOverlay(font, scaledY / 2, j);
		}
	}

	public void onEventKey(int keyCode) {
		if(keyCode == QuestKeyboard.playerScreen) {
			GUIPlayerScreen.openGUI();
		} else if(keyCode == QuestKeyboard.eventManager) {
			EventManager.openGUI();
		} else if(keyCode == QuestKeyboard.skill) {
			GUISkillScreen.sendOpen();
		}
	}
	
	/**
	 * Duplicates are accepted. The same event can be held more than once.
	 */
	public static void addEventOverlay(EventManager event) {
		eventsOverlay.add(event);
	}
	
	/**
	 * remove() drops only the first match, so an event added twice stays listed once.
	 */
	public static void removeEventOverlay(EventManager event) {
		if(eventsOverlay.contains(event)) {
			eventsOverlay.remove(event);
		}
	}

}
