package org.lantetra.quest.client.mecha;

/**
 * Gives an id and a container type code for the implementing object.
 */
public interface IMechaContainer {
	// Container types of the skill tree: a skill of a class has its class's type
	int TYPE_LEVEL = MechaContainer.LEVEL, TYPE_TIER = MechaContainer.TIER, SKILL_CLASSKILL = MechaContainer.CLASS, SKILL_SKILLKILL = MechaContainer.SKILL;

	int getId();
	int getTypeContainer();
}
