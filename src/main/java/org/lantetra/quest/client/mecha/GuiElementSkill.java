/*
 * Skill ids and names of one class, kept at matching indexes in two parallel lists.
 */
package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.List;

class GuiElementSkill {
	// data
	public List<Integer> idskills = new ArrayList<Integer>();
	public List<String> nameskills = new ArrayList<String>();
}
