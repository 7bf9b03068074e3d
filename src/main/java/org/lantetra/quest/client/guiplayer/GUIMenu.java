/*
 * Tab bar over the player screen. Each tab asks the server for its data with a packet, creates its
 * panel through QuestBuilder the first time it is needed, shows that panel on the screen and marks
 * itself as current. The current tab is disabled so it cannot be pressed again, and setBtn moves
 * that state from one button to the next.
 */
package org.lantetra.quest.client.guiplayer;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.quest.client.packet.DataQuestKeyboard;
import org.lantetra.quest.client.packet.DataQuestModScreen;
import org.lantetra.quest.client.packet.DataQuestRepute;
import org.lantetra.quest.client.util.QuestBuilder;

public class GUIMenu extends MIGui
{
	public MIButton bQuest = new MIButton(MITranslate.translate("quest.guiplayer.menuquest"), 0, 0, 100, 20);
	public MIButton bRepute = new MIButton(MITranslate.translate("quest.guiplayer.menureputation"), 101, 0, 100, 20);
	public MIButton bEnd = new MIButton(MITranslate.translate("quest.guiplayer.menuquestend"), 202, 0, 100, 20);
	public MIButton bKey = new MIButton("Keyboard", 303, 0, 90, 20);
	public MIButton bExit = new MIButton("X", 407, 0, 20, 20);
	
	public MIButton currentBtn;

	private GUIPlayerScreen screen;
	
	public GUIMenu(GUIPlayerScreen screen)
	{
		super(screen);
		this.screen = screen;
		
		// The quest tab starts disabled because the screen opens on the active-quest panel.
		bQuest.setEnabledW(false);
		currentBtn = bQuest;
		
		addWidgets(new MIWidget[]{bQuest, bRepute, bEnd, bKey, bExit});
	}
	
	@Override
	public void load()
	{
		
	}
	
	@Override
	public boolean actionPerformed(MIButton button)
	{
		if (bQuest.actionPerformed(button))
		{
			new DataQuestModScreen(DataQuestModScreen.OPENQUESTPLAYER).send();
			// The quest panel is not rebuilt here, since the screen creates it in initGui.
			screen.display(screen.guiPlayerQuest);
			setBtn(bQuest);
		}
		else if(bRepute.actionPerformed(button))
		{
			new DataQuestRepute(DataQuestRepute.OPEN).send();
			if (screen.guiReputation == null)
			{
				screen.guiReputation = QuestBuilder.newGUIReputation(screen);
			}
			screen.display(screen.guiReputation);
			setBtn(bRepute);
		}
		else if(bEnd.actionPerformed(button))
		{
			new DataQuestModScreen(DataQuestModScreen.OPENQUESTEND).send();
			if (screen.guiQuestEnd == null)
			{
				screen.guiQuestEnd = QuestBuilder.newGUIQuestEnd(screen);
			}
			screen.display(screen.guiQuestEnd);
			setBtn(bEnd);
		}
		else if(bKey.actionPerformed(button))
		{
			new DataQuestKeyboard().sendOPEN();
			if (screen.guiKeyboard == null)
			{
				screen.guiKeyboard = QuestBuilder.newGUIKeyboard(screen);
			}
			screen.display(screen.guiKeyboard);
			setBtn(bKey);
		}
		else if(bExit.actionPerformed(button))
		{
			// Clears the static handle so the next drawScreen call builds a new screen.
			GUIPlayerScreen.it = null;
			screen.close();
		}
		else
		{
			return false;
		}
		return true;
	}
	
	private void setBtn(MIButton btn)
	{
		// The previous tab becomes pressable again before the new one is disabled. Passing the
		// current button leaves it disabled.
		currentBtn.setEnabledW(true);
		currentBtn = btn;
		currentBtn.setEnabledW(false);
	}
}
