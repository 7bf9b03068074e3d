package org.lantetra.quest.client.util;

import org.lantetra.manager.client.apigui.MIGuiElement;

/**
 * One quest tag in the editor's lists: its id, name and whether players see it.
 */
public class TagElement extends MIGuiElement {

	public boolean hidden = false;

	public TagElement(int id) {
		this.id = id;
	}
}
