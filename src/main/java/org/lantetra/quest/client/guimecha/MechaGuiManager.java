/*
 * Holds one instance of each mechanism screen, created on first use and reused until close() drops
 * both, so the next draw builds a fresh one. Every draw method does nothing while
 * QuestHandler.screen is null.
 */
package org.lantetra.quest.client.guimecha;

import org.lantetra.quest.client.guinpcmod.mecha.GUIMecha;
import org.lantetra.quest.client.mecha.Mechanism;
import org.lantetra.quest.client.util.QuestHandler;

public class MechaGuiManager {

	public static GUIMecha guiMecha;
	public static GUIMechanism guiMechanism;
	
	public static void drawMechanism()
	{
		if(QuestHandler.screen != null)
		{
			if(guiMechanism == null)
			{
				guiMechanism = new GUIMechanism(QuestHandler.screen);
			}

			QuestHandler.screen.display(guiMechanism);
			// Loaded after being displayed, so each opening shows current slot data.
			guiMechanism.load();
		}
	}
	
	public static void drawMecha(int category)
	{
		if(QuestHandler.screen != null)
		{
			if(guiMecha == null)
			{
				guiMecha = new GUIMecha(QuestHandler.screen);
			}

			guiMecha.init(category);
			QuestHandler.screen.display(guiMecha);
			guiMecha.load();
			
			Mechanism.selectByIndex(guiMecha.selectMecha);
		}
	}
	
	public static void drawMecha(Mechanism m)
	{
		// Reuses only a mecha screen already made by drawMecha(int); if none exists, nothing is
		// shown.
		if(QuestHandler.screen != null && guiMecha != null)
		{
			guiMecha.currentMecha(m);

			QuestHandler.screen.display(guiMecha);
			guiMecha.load();
			
			guiMecha.displayMecha(m.loadModGUI(QuestHandler.screen));
		}
	}
	
	public static void close()
	{
		guiMecha = null;
		guiMechanism = null;
	}
	
}
