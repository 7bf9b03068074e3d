/*
 * Lets the client ask about an NPC's quest availability and apply the answer: outgoing packets
 * carry only the NPC id, incoming ones a state code, the id and a flag. On receipt the NPC is
 * looked up by id and, if found, its flag and icon colour are updated from the state code.
 */
package org.lantetra.quest.client.packet;

import java.io.IOException;

import org.lantetra.manager.client.MIData;
import org.lantetra.manager.client.MIEntityNpc;
import org.lantetra.manager.client.MINpcManager;

import unnamed.PacketBuffer;

public class DataQuestNpcState extends MIData
{
    private static final int NORMAL = 0;
    private static final int REPEATABLE = 1;
    private static final int REPUTE = 2;
    private static final int SUCCESS = 3;
    /**
     * State code read from the packet; only values 0 to 3 select an icon colour, any other value
     * leaves the colour unchanged.
     */
    private int action = 0;

    /***
     * Client ID of NPC
     */
    public int npc;

    /***
     * NPC have quest ?
     */
    public boolean questDispo;

    public DataQuestNpcState() {}

    public DataQuestNpcState(int id)
    {
        npc = id;
    }

    @Override
    public void readPacketData(PacketBuffer input) throws IOException
    {
        action = input.readInt();
        npc = input.readInt();
        questDispo = input.readBoolean();
    }

    @Override
    public void writePacketData(PacketBuffer output) throws IOException
    {
        output.writeInt(npc);
    }

    @Override
    public void receive()
    {
        // An id with no matching NPC makes the packet do nothing.
        MIEntityNpc entityNpc = MINpcManager.get(npc);
        if(entityNpc != null)
        {
            entityNpc.questDispo = questDispo;
            if(isNormal()) entityNpc.setColorIcon(1.0F, 1.0F, 0.0F, false);
            else if(isRepeatable()) entityNpc.setColorIcon(1.0F, 1.0F, 1.0F, false);
            else if(isRepute()) entityNpc.setColorIcon(0.3F, 0.7F, 1.0F, false);
            else if(isSuccess()) entityNpc.setColorIcon(0.0F, 1.0F, 0.0F, true);
        }
    }

    /**
     * Static, so setTypedata on any instance changes what every instance reports.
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
        DataQuestNpcState.typedata = typedata;
    }

    public boolean isNormal()
    {
        return action == NORMAL;
    }

    public boolean isRepeatable()
    {
        return action == REPEATABLE;
    }

    public boolean isRepute()
    {
        return action == REPUTE;
    }

    public boolean isSuccess()
    {
        return action == SUCCESS;
    }}
