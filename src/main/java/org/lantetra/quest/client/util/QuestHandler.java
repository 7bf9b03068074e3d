package org.lantetra.quest.client.util;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.IMIHandler;
import org.lantetra.manager.client.MIEntityNpc;
import org.lantetra.manager.client.MIEntityOtherPlayer;
import org.lantetra.quest.client.EventManager;

import unnamed.FontRenderer;
import unnamed.Minecraft;
import unnamed.RenderManager;

/**
 * Client hook for quest screens and event overlays. Most of the handler callbacks do nothing here.
 */
public class QuestHandler implements IMIHandler {
	
	public static final String DELIMITER = ";";
	/**
	 * Holds the last screen passed to open(). close() does not reset it.
	 */
	public static QuestScreen screen;
	private static List<EventManager> eventsOverlay = new ArrayList<>();
	
	/**
	 * Records the screen before showing it, so screen already refers to it during display.
	 */
	public static void open(QuestScreen questScreen) {
		screen = questScreen;
		Minecraft.getInstance().displayGuiScreen(questScreen);
	}

	/**
	 * Showing a null screen closes the current one. The game then takes back mouse and keyboard
	 * focus.
	 */
	public static void close() {
		Minecraft mc = Minecraft.getInstance();
		mc.displayGuiScreen(null);
		mc.setIngameFocus();
	}

	public void init() { }

	public void recievePreLogin() { }

	public void recieveLogin() { }

	public void renderOtherPlayer(RenderManager renderManager, MIEntityOtherPlayer entity, double x, double y, double z, float parTicks) { }

	public void renderNpc(RenderManager renderManager, MIEntityNpc entity, double x, double y, double z) { }

	public void renderGameOverlay(FontRenderer font, int scaledX, int scaledY) { }

	public void onEventKey(int keyCode) { }
	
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
