/*
 * Edits three key bindings kept in QuestKeyboard's static fields. load copies each key name into a
 * one-key text field and its key code into a label. Typing into a focused field replaces both with
 * the pressed key. Save uppercases the names, parses the codes into QuestKeyboard and then sends
 * them with QuestKeyboard.sendSAVE.
 */
package org.lantetra.quest.client.guiplayer;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.quest.client.util.QuestKeyboard;

public class GUIKeyboard extends MIGui
{
	public MILabel lTitle = new MILabel("Quest", 60, 30);
	
	public MILabel lPlayerScreen = new MILabel("Player screen", 20, 60);
	public MITextField tPlayerScreen = new MITextField("", 95, 55, 20, 20);
	public MILabel lPlayerScreenID = new MILabel("", 120, 60);
	
	public MILabel lEventManager = new MILabel("Quest event", 20, 85);
	public MITextField tEventManager = new MITextField("", 95, 80, 20, 20);
	public MILabel lEventManagerID = new MILabel("", 120, 85);
	
	public MILabel lSkill = new MILabel("Skill screen", 20, 110);
	public MITextField tSkill = new MITextField("", 95, 105, 20, 20);
	public MILabel lSkillID = new MILabel("", 120, 110);
	
	public MIButton bSave = new MIButton(MITranslate.translate("quest.gui.save"), 20, 210, 80, 20);
	
	
	public GUIKeyboard(MIScreen screen)
	{
		super(screen);

		addWidgets(new MIWidget[]{lTitle, lPlayerScreen, tPlayerScreen, lPlayerScreenID, lEventManager, tEventManager, lEventManagerID, lSkill, tSkill, lSkillID, bSave});
	}
	
	@Override
	public void load()
	{
		tPlayerScreen.setText(QuestKeyboard.playerScreenKey);
		lPlayerScreenID.setText(QuestKeyboard.playerScreen+"");
		tEventManager.setText(QuestKeyboard.eventManagerKey);
		lEventManagerID.setText(QuestKeyboard.eventManager+"");
		tSkill.setText(QuestKeyboard.skillKey);
		lSkillID.setText(QuestKeyboard.skill+"");
	}
	
	@Override
	public void save()
	{
		// All six assignments share one try, so the first code that is not an integer stops the
		// rest. For example, with an empty event label the player-screen values and the event key
		// name are stored, while the event code and both skill values keep their old values.
		try
		{
			QuestKeyboard.playerScreenKey = tPlayerScreen.getText().toUpperCase();
			QuestKeyboard.playerScreen = Integer.valueOf(lPlayerScreenID.getText());
			QuestKeyboard.eventManagerKey = tEventManager.getText().toUpperCase();
			QuestKeyboard.eventManager = Integer.valueOf(lEventManagerID.getText());
			QuestKeyboard.skillKey = tSkill.getText().toUpperCase();
			QuestKeyboard.skill = Integer.valueOf(lSkillID.getText());
		}
		catch(Exception e)
		{
			
		}
	}
	
	@Override
	public boolean actionPerformed(MIButton button)
	{
		if (bSave.actionPerformed(button))
		{
			this.save();
			QuestKeyboard.sendSAVE();
		}
		// Returns false even after a save, so every click is reported as not handled.
		return false;
	}
	
	@Override
	public void keyTyped(char key, int keyId)
	{
		super.keyTyped(key, keyId);
		// Only the first focused field in this order is changed. It is set to the single typed
		// character, replacing what it held, and its label takes the key code.
		if (tPlayerScreen.isFocused())
		{
			tPlayerScreen.setText(key+"");
			lPlayerScreenID.setText(keyId+"");
		}
		else if (tEventManager.isFocused())
		{
			tEventManager.setText(key+"");
			lEventManagerID.setText(keyId+"");
		}
		else if (tSkill.isFocused())
		{
			tSkill.setText(key+"");
			lSkillID.setText(keyId+"");
		}
	}
	
	@Override
	public void drawGui(int x, int y, int mouseX, int mouseY)
	{
		// The backdrop is drawn before the widgets so they appear on top of it.
		drawbackground(x, y, mouseX, mouseY);
		super.drawGui(x, y, mouseX, mouseY);
	}
	
	protected void drawbackground(int x, int y, int mouseX, int mouseY)
	{
		screen.drawGradientRect(x + 15, y + 25, x + 140, y + 200, 0xc0101010, 0xd0101010);
	}
}
