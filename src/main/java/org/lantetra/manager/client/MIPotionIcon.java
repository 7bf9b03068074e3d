package org.lantetra.manager.client;

import java.util.HashMap;
import java.util.Map;

/**
 * An icon kept by npc id; it keeps the npc it is drawn for, which refreshSkin replaces.
 */
public class MIPotionIcon
{
	private static Map<Integer, MIPotionIcon> icons = new HashMap<Integer, MIPotionIcon>();
	private final int id;
	private MIEntityNpc entity;

	public MIPotionIcon(int id)
	{
		this.id = id;
		icons.put(id, this);
	}

	public static MIPotionIcon get(int id)
	{
		return icons.get(id);
	}

	/** With reload, the npc is looked up again by id. */
	public MIEntityNpc getEntity(boolean reload)
	{
		if(reload || this.entity == null)
		{
			this.entity = MINpcManager.get(this.id);
		}
		return this.entity;
	}
}
