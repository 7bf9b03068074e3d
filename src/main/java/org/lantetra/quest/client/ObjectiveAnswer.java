/*
 * An objective that asks the player a question. loadGUI shows the question read-only next to an
 * answer field. The answer button sends the typed text to the server as an ANSWER action for this
 * quest's NPC, quest and objective, then closes the screen. The question and expected answer are
 * stored as two fields separated by ';'.
 */
package org.lantetra.quest.client;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.quest.client.guinpcmod.objective.GUIObjAnswer;
import org.lantetra.quest.client.packet.DataQuestObjAction;

public class ObjectiveAnswer extends AbsObjective{

    public String question = "", answer = "";

    public ObjectiveAnswer(Quest quest) {
        super(quest);
    }

    @Override
    public MIGui loadModGUI(MIScreen screen){
        return new GUIObjAnswer(screen, this);
    }

    @Override
    public boolean loadGUI(MIGui gui){
        // Multi-line and not editable, so it shows the question as text of up to 1024 characters.
        MITextField tDesc = new MITextField("", 0, 20, 130, 175);
        tDesc.setMaxStringLength(1024);
        tDesc.setMultiLine(true);
        tDesc.setEnabledW(false);
        tDesc.setDisableDraw(true);
        tDesc.setText(question);
        tDesc.setColor(0x000000);
        // Final so the button's anonymous class can read it when pressed.
        final MITextField tResponse = new MITextField("", -3, 75, 130, 20);
        MIButton btn = new MIButton(MITranslate.translate("quest.guimod.answer"), 135, 75, 60, 20){
            @Override
            public boolean actionPerformed(MIButton button) {
                // A click meant for another button is passed over.
                if (!super.actionPerformed(button)) return false;
                String response = tResponse.getText();
                new DataQuestObjAction(DataQuestObjAction.ANSWER, quest.npc, quest.idQ, ObjectiveAnswer.this.id, response).send();
                gui.screen.close();
                return true;
            }
        };
        gui.addWidgets(new MIWidget[]{tDesc, tResponse, btn});
        return true;
    }

    @Override
    public int getType() {
        return ANSWER;
    }

    @Override
    public String getParams() {
        return question + ";" + answer;
    }

    @Override
    protected void loadParams(String[] params) {
        // Missing fields become empty strings; for example, ["Why?"] gives question "Why?" and an
        // empty answer.
        if (params.length > 0) {
            question = params[0];
        }else{
            question = "";
        }
        if (params.length > 1) {
            answer = params[1];
        }else{
            answer = "";
        }
    }

    @Override
    protected void loadParamsGUI(String[] params) {
    }
    
}
