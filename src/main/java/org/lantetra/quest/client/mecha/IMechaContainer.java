package org.lantetra.quest.client.mecha;

/**
 * Gives an id and a container type code for the implementing object.
 */
public interface IMechaContainer {
	int getId();
	int getTypeContainer();
}
