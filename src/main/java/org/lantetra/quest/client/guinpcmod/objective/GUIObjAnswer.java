/*
 * Edits a question-and-answer objective. load copies the objective's finish flag and its four
 * texts into the widgets, and save copies the widget values straight back onto the same object.
 * Every value is either plain text or a checkbox, so save does no parsing. actionPerformed lets
 * only the finish checkbox react to a click and returns true when it did.
 */
package org.lantetra.quest.client.guinpcmod.objective;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.quest.client.ObjectiveAnswer;

public class GUIObjAnswer extends MIGui
{
	public MICheckBox		bFinish;
	public MITextField		tDescriptive;
	public MITextField		tSuccess;
	public MITextField		tQuestion;
	public MITextField		tAnswer;
	
	/**
	 * The objective is edited in place: load reads from this instance and save writes into it.
	 */
	private ObjectiveAnswer	objAnswer;
	
	public GUIObjAnswer(MIScreen screen, ObjectiveAnswer objAnswer)
	{
		super(screen);
		this.objAnswer = objAnswer;
		
		MILabel lFinish = new MILabel(MITranslate.translate("quest.guimod.finishquest"), 124, 70);
		bFinish = new MICheckBoxTech(200, 65);
		
		MILabel lDescriptive = new MILabel(MITranslate.translate("quest.guimod.descriptif"), 124, 94);
		tDescriptive = new MITextField("", 190, 89, 201, 20);
		tDescriptive.setMaxStringLength(100);
		
		MILabel lSuccess = new MILabel(MITranslate.translate("quest.guimod.success"), 124, (94 + 28));
		tSuccess = new MITextField("", 190, 117, 201, 20);
		tSuccess.setMaxStringLength(100);
		
		MILabel lQuestion = new MILabel(MITranslate.translate("quest.guimod.question"), 124, (94 + 56));
		// Label rows sit at 94 plus steps of 28. Because the question box is 40 tall and
		// multiline, the answer row moves down to 197 for its label and 192 for its field, instead
		// of the next step of 28 (173).
		tQuestion = new MITextField("", 192, 145, 197, 40);
		tQuestion.setMultiLine(true);
		tQuestion.setMaxStringLength(1024);
		
		MILabel lAnswer = new MILabel(MITranslate.translate("quest.guimod.answer"), 124, (94 + 103));
		// Unlike the other text fields, the answer field is given no maximum length here.
		tAnswer = new MITextField("", 190, 192, 120, 20);
		
		addWidgets(lFinish, bFinish, lDescriptive, tDescriptive, lSuccess, tSuccess, lQuestion, tQuestion, lAnswer, tAnswer);
	}
	
	@Override
	public void load()
	{
		bFinish.check(objAnswer.finishQuest);
		tDescriptive.setText(objAnswer.descriptive);
		tSuccess.setText(objAnswer.success);
		tQuestion.setText(objAnswer.question);
		tAnswer.setText(objAnswer.answer);
	}
	
	@Override
	public void save()
	{
		objAnswer.finishQuest = bFinish.isCheck();
		objAnswer.descriptive = tDescriptive.getText();
		objAnswer.success = tSuccess.getText();
		objAnswer.question = tQuestion.getText();
		objAnswer.answer = tAnswer.getText();
	}
	
	@Override
	public boolean actionPerformed(MIButton button)
	{
		if (bFinish.actionPerformed(button)) return true;

		return false;
	}
	
}
