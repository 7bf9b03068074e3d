/*
 * Client-side editor for an action that applies potion effects. It holds a delete flag, a
 * MechaRandom setting and a list of MechaPotionEffect. getParams and loadParams serialise them in
 * the same order, threading an index through mRand.load and each effect's load. The GUI has two
 * tabs: GUITab1, with name, message, the delete checkbox and a list of effect names, and
 * GUIPotionEffect, which receives the shared names, effects and mRand. The available effect names
 * are in a static list that loadParamsGUI fills.
 */
package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITab;
import org.lantetra.manager.client.apigui.MITabPaneGui;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.manager.client.apigui.tech.MITabTech;

public class ActionEffect extends Mechanism {

	/**
	 * Static, so it is shared by every instance; loadParamsGUI clears and refills it.
	 */
	public static List<String> names = new ArrayList<>();
	public boolean delete = false;
	public List<MechaPotionEffect> effects = new ArrayList<>();
	private MechaRandom mRand = new MechaRandom();

	public ActionEffect() {
		super();
	}

	public ActionEffect(int typeDriver, int idDriver, int category) {
		super(typeDriver, idDriver, category);
	}

	@Override
	public int getType() {return ACTEFFECT;}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		return new MITabPaneGui(screen,new MITab[]{
				new GUITab1(screen,"1"),
				new GUIPotionEffect(screen,"potion", names, effects, mRand)
		});
	}

	@Override
	public String getParams() {
		StringBuilder params = new StringBuilder(""+effects.size());
		for(MechaPotionEffect mpe : effects) {
			params.append(";"+mpe.getParams());
		}
		// The order is: the leading 5, delete, the mRand fields, the effect count, then each
		// effect's own fields. It must match loadParams.
		return 5+";"+delete+";"
		+mRand.getParams()+";"
		+params;
	}

	@Override
	protected void loadParams(String[] params) {
		// The leading value is read and skipped, and reading starts at position 1.
		int lengthParam = Integer.valueOf(params[0]);
		int index = 1;
		delete = Boolean.valueOf(params[index++]);
		index = mRand.load(index, params);
		// Effects are cleared first, so loading replaces rather than appends.
		effects.clear();
		int size = Integer.valueOf(params[index++]);
		for(int i=0; i<size; i++) {
			MechaPotionEffect ep = new MechaPotionEffect(mRand);
			index = ep.load(index, params);
			effects.add(ep);
			// Each loaded effect is built with mRand and also registered in it.
			mRand.add(ep);
		}
	}

	@Override
	protected void loadParamsGUI(String[] params) {
		names.clear();
		int index = 0;
		// A count followed by that many names: ["2","speed","regeneration"] gives [speed,
		// regeneration].
		int length = Integer.valueOf(params[index++]);
		for(int i=0; i<length; i++) {
			names.add(params[index++]);
		}
	}

	public List<String> getEffects() {
		List<String> list = new ArrayList<>();
		for(MechaPotionEffect e : effects) {
			list.add(e.getNameEffect());
		}
		return list;
	}

	class GUITab1 extends MITabTech {

		public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"),0,0);
		public MITextField tName = new MITextField("",70,-5,90,20);
		public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"),0,25);
		public MITextField tMessage = new MITextField("",70,20,200,20);
		public MIPageList pageEffect = new MIPageListTech(4,180,45,120,20);
		public MILabel lDelete = new MILabel(MITranslate.translate("quest.gui.delete"),0,50);
		public MICheckBox bDelete = new MICheckBoxTech(70,45);

		public GUITab1(MIScreen screen, String txt) {
			super(screen, txt);
			tName.setMaxStringLength(15);
			tMessage.setMaxStringLength(100);
			pageEffect.setBackGround(true);
			pageEffect.setExtendNavAuto(true);
			addWidgets(new MIWidget[]{lName,tName,lMessage,tMessage,pageEffect,lDelete,bDelete});
		}

		@Override
		public void load() {
			pageEffect.addelementsButton(getEffects());
			// When id is 0, the name field is prefilled with "potion" instead of the stored name.
			if(id == 0) {
				tName.setText("potion");
			}else {
				tName.setText(name);
			}
			tMessage.setText(message);
			bDelete.check(delete);
		}

		/**
		 * Copies the fields back into the inherited name and message and into delete.
		 */
		public void save() {
			name = tName.getText();
			message = tMessage.getText();
			delete = bDelete.isCheck();
		}

		public boolean actionPerformed(MIButton button) {
			if(bDelete.actionPerformed(button)) {return true;}
			return false;
		}
	}

}
