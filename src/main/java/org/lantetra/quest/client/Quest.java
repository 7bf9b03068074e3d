/*
 * Holds a quest as the player sees it, plus the client-side requests made about it. Static lists
 * hold the current NPC's offered quests as parallel id, NPC and title entries; the select methods
 * read them by index and clear empties them. Instance methods send accept, decline and reward
 * requests for this quest's NPC and id through DataQuest. receive passes a quest that arrived from
 * the server to the open quest screen.
 */
package org.lantetra.quest.client;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.quest.client.mecha.IMechaContainer;
import org.lantetra.quest.client.mecha.MechaContainer;
import org.lantetra.quest.client.packet.DataQuest;
import org.lantetra.quest.client.util.QuestScreen;

import unnamed.Minecraft;

public class Quest implements IMechaContainer{
    public static String textNpc = "";
    public static List<Integer> listid = new ArrayList();
    public static List<Integer> listnpc = new ArrayList();
    public static List<String> listTitle = new ArrayList();
    protected final static String DELIMITER = ";";
    public int npc;
    public int idQ;
    public int idE;
    public String title = "";
    public String introTxt = "";
    public String fullTxt = "";
    public String successTxt = "";
    public String loseTxt = "";
    public boolean success = false;
    public boolean beginning = false;
    public boolean terminate = false;
    public List<AbsObjective> objectives = new ArrayList();
    public List<AbsReward> rewards = new ArrayList();
    public int currentChoice = 0;

    /**
     * Splits the full text into pages at each "<page>" marker; "a<page>b" gives two pages, and a
     * text without the marker gives one.
     */
    public String[] getFulltxt() {
        return fullTxt.split("<page>");
    }

    public boolean checkSuccess() {
        return success;
    }

    public boolean isBeginning() {
        return beginning;
    }

    public boolean isTerminate() {
        return terminate;
    }

    /**
     * Runs only while no choice is current. It picks the first CHOICE objective in list order
     * whose parentIdChoice is 0 and stops there, leaving currentChoice at 0 if none matches.
     */
    public void initChoice() {
        if (currentChoice == 0) {
            for (AbsObjective obj : objectives) {
                if (obj.getType() == AbsObjective.CHOICE) {
                    if (((ObjectiveChoice) obj).parentIdChoice == 0) {
                        currentChoice = obj.id;
                        break;
                    }
                }
            }
        }
    }

    /**
     * True as soon as any reward has the TELEPORT type.
     */
    public boolean isRewTeleport() {
        for (AbsReward rew : rewards) {
            if (rew.getType() == AbsReward.TELEPORT) {
                return true;
            }
        }
        return false;
    }

    public void decline() {
        new DataQuest(DataQuest.DECLINE, npc, idQ).send();
    }

    public void accept() {
        new DataQuest(DataQuest.ACCEPT, npc, idQ).send();
    }

    public void giveReward() {
        new DataQuest(DataQuest.GIVEREWARD, npc, idQ).send();
    }

    /**
     * The index points into listid and listnpc together, so both lists must hold matching entries
     * in the same order; an index at or past the end of listid sends nothing. The other select
     * methods follow the same rule and differ only in the request type.
     */
    public static void selectByIndexMod(int id) {
        if (!Quest.listid.isEmpty() && id < Quest.listid.size()) {
            new DataQuest(DataQuest.SELECTMOD, listnpc.get(id), listid.get(id)).send();
        }
    }
    public static void selectByIndexPlayer(int id) {
        if (!Quest.listid.isEmpty() && id < Quest.listid.size()) {
            new DataQuest(DataQuest.SELECTPLAYER, listnpc.get(id), listid.get(id)).send();
        }
    }
    public static void selectByIndexEnd(int id) {
        if (!Quest.listid.isEmpty() && id < Quest.listid.size()) {
            new DataQuest(DataQuest.SELECTEND, listnpc.get(id), listid.get(id)).send();
        }
    }

    public static void selectByIndex(int id) {
        if (!Quest.listid.isEmpty() && id < Quest.listid.size()) {
            new DataQuest(DataQuest.SELECT, listnpc.get(id), listid.get(id)).send();
        }
    }
    
    public static void selectByIndexEvent(int id) {
        if (!Quest.listid.isEmpty() && id < Quest.listid.size()) {
            new DataQuest(DataQuest.SELECTEVENT, listnpc.get(id), listid.get(id)).send();
        }
    }
    
    public static Quest receive(DataQuest data) {
        // The quest the server sent goes to the quest screen that is open, if any.
        Minecraft mc = Minecraft.getMinecraft();
        if (mc.currentScreen instanceof QuestScreen) {
            ((QuestScreen) mc.currentScreen).drawQuest(data.quest);
        }
        return data.quest;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public boolean isAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }
    private boolean choice = false;
    private boolean answer = false;

    /**
     * Empties only the static NPC text and offer lists; the fields of every Quest instance stay as
     * they are.
     */
    public static void clear() {
        textNpc = "";
        listid.clear();
        listnpc.clear();
        listTitle.clear();
    }

    @Override
    public int getId() {
        return idQ;
    }

    @Override
    public int getTypeContainer() {
        return MechaContainer.QUEST;
    }
}
