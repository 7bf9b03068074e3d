package org.lantetra.skill.client;

import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;

public class MiniClass extends SkillManager{

	public int limitSkill;
	
	public class GUIClassTab1 extends GUITab1{

		public MILabel lLimit;
		public MITextField tLimit;

		public GUIClassTab1(MIScreen screen, String name) {
			super(screen, name);
		}

		@Override
		public void load() {
			super.load();
		}

		@Override
		public void save() {
			super.save();
		}
		
	}

	/**
	 * Marks this manager as a class container rather than a skill.
	 */
	@Override
	public int getTypeContainer() {
		return SkillManager.CLASS;
	}

	@Override
	public String getInfoDesc() {
		return null;
	}

	/**
	 * Always returns null, so callers must cope with no tab.
	 */
	@Override
	public GUITab1 newGUITab1(MIScreen screen, String name) {
		return null;
	}
	
}
