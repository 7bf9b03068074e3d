package org.lantetra.quest.client.packet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MIData;
import org.lantetra.manager.client.MIHandler;
import org.lantetra.manager.client.MINpcManager;
import org.lantetra.quest.client.Quest;
import org.lantetra.quest.client.guievent.GUIEventEditScreen;
import org.lantetra.quest.client.guinpcmod.GUIQuestMod;
import org.lantetra.quest.client.guinpcmod.GUIQuestModScreen;
import org.lantetra.quest.client.guiplayer.GUIPlayerScreen;

import unnamed.PacketBuffer;

/**
 * Client packet that opens one of the quest screens, chosen by action.
 */
public class DataQuestModScreen extends MIData
{
    /***
     * Value for open GUIQuestModScreen
     */
    public final static int OPENQUESTMOD = 0;
    /***
     * Value for open GUIPlayerScreen
     */
    public final static int OPENQUESTPLAYER = 1;
    /***
     * Value for open the quest end of GUIPlayerScreen
     */
    public final static int OPENQUESTEND = 2;
    /***
     * Value for open GUIEventEditScreen
     */
    public final static int OPENQUESTEVENT = 3;
    /***
     * Type of open Screen
     */
    public int action;
    /***
     * Id of npc edited
     */
    public int npc = 0;
    /***
     * Id of event for add Quest
     */
    public int event = 0;
    /***
     * List of ID quest availible
     */
    public List<Integer> listid = new ArrayList<Integer>();
    /***
     * List of ID npc availible
     */
    public List<Integer> listnpc = new ArrayList<Integer>();
    /***
     * List of title Quest availible
     */
    public List<String> listTitle = new ArrayList<String>();

    public DataQuestModScreen() {}

    public DataQuestModScreen(int action)
    {
        this.action = action;
    }

    /**
     * For OPENQUESTEVENT the id is taken as the event id; for every other action it is the npc id.
     */
    public DataQuestModScreen(int action, int id)
    {
        this.action = action;

        if(action == OPENQUESTEVENT)
            event = id;
        else
            npc = id;
    }

    /**
     * Incoming layout is action, npc, the quest ids paired with titles, then npc ids, which is not
     * the layout writePacketData sends.
     */
    @Override
    public void readPacketData(PacketBuffer input) throws IOException
    {
        action = input.readInt();
        npc = input.readInt();
        readList(input, listid, listTitle);
        readListInt(input, listnpc);
    }

    @Override
    public void writePacketData(PacketBuffer output) throws IOException
    {
        // Only OPENQUESTMOD and OPENQUESTEVENT add an id after the action; other actions send the
        // action alone.
        output.writeInt(action);

        if(action == OPENQUESTMOD)
            output.writeInt(npc);

        if(action == OPENQUESTEVENT)
            output.writeInt(event);
    }

    @Override
    public void receive()
    {
        // The lists are stored before any screen opens, so the screens drawn below read this
        // packet's data.
        Quest.listid = listid;
        Quest.listnpc = listnpc;
        Quest.listTitle = listTitle;

        if(action == OPENQUESTPLAYER) {
            GUIPlayerScreen.drawScreen(MIHandler.mc);
        }else if(action == OPENQUESTEND) {
            GUIPlayerScreen.drawQuestEnd();
        }else if(action == OPENQUESTMOD) {
            // The icon is refreshed only while a screen is open.
            if(MIHandler.screen != null)
                MINpcManager.refreshIcon(npc);
            GUIQuestModScreen.drawScreen(MIHandler.mc, npc);
        }else if(action == OPENQUESTEVENT) {
            // Listed on the event screen, whose quest panel is made again when Create or Delete
            // dropped it.
            if(GUIEventEditScreen.it.guiQuest != null) GUIEventEditScreen.it.guiQuest.pageQuest.addelementsButton(Quest.listTitle);
            else GUIEventEditScreen.it.guiQuest = new GUIQuestMod(GUIEventEditScreen.it);
            GUIEventEditScreen.it.drawQuest(null);
        }
    }

    /**
     * Static, so every instance of this class reports the same type.
     */
    private static int typedata = 0;

    @Override
    public int getTypedata()
    {
        return typedata;
    }

    @Override
    public void setTypedata(int typedata)
    {
        DataQuestModScreen.typedata = typedata;
    }
}
