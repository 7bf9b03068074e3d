/*
 * Defines a reputation action that holds a reputation id, a point value, a parameter and five
 * flags, together with their ';'-separated parameter form and an editor GUI. The reputation
 * choices live in the static lists Reputation.ids and Reputation.names. loadParamsGUI calls
 * Reputation.RAZ and then appends id/name pairs to them. The GUI constructor searches
 * Reputation.ids for the stored id to pick the entry to preselect, so the lists must be filled
 * before the GUI is built. load shows Reputation.names, and save maps the chosen index back
 * through Reputation.ids, so both lists must stay in step.
 */
package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.Reputation;

public class ActionReputation extends Mechanism {
	/**
	 * idReputeparam is the raw text written as the first parameter. idRepute is its parsed value,
	 * which stays -1 until a number is loaded or a reputation is picked in the GUI.
	 */
	public String idReputeparam = "0";
	public int idRepute = -1;
	public IntegerData points = new IntegerData();
	public IntegerData param = new IntegerData();
	public boolean initialize = false, add = true, superior = false, inferior = false,clanPlayer=false;

	public int getType() {
		return ACTREPUTATION;
	}

	public MIGui loadModGUI(MIScreen screen) {
		return new GUIActReputation(screen);
	}

	public String getParams() {
		return new StringBuilder(idReputeparam)
		.append(";").append(points)
		.append(";").append(param)
		.append(";").append(initialize)
		.append(";").append(add)
		.append(";").append(superior)
		.append(";").append(inferior)
		.append(";").append(clanPlayer).toString();
	}

	protected void loadParams(String[] params) {
		idReputeparam = params[0];
		// If the first parameter is not a number, the exception is swallowed. idRepute then keeps
		// its previous value while idReputeparam holds the raw text.
		try{idRepute=Integer.valueOf(idReputeparam);}catch (Exception e) {}
		points.load(params[1]);
		param.load(params[2]);
		initialize = Boolean.valueOf(params[3]);
		add = Boolean.valueOf(params[4]);
		superior = Boolean.valueOf(params[5]);
		inferior = Boolean.valueOf(params[6]);
		clanPlayer=Boolean.valueOf(params[7]);
	}
	
	/**
	 * The params are a count followed by that many id/name pairs. For "2;5;Guild;9;City", size is
	 * 2, ids receives 5 and 9, and names receives Guild and City, while the cursor moves from 1 to
	 * 5.
	 */
	protected void loadParamsGUI(String[] params) {
		Reputation.RAZ();
		// id is the read cursor over params. A non-numeric count or id throws
		// NumberFormatException, and too few entries throw ArrayIndexOutOfBoundsException.
		int id=0,size=Integer.valueOf(params[id++]);
		for(int i = 0;i<size;i++){
			Reputation.ids.add(Integer.valueOf(params[id++]));
			Reputation.names.add(params[id++]);
		}
	}

	public class GUIActReputation extends MIGui {
		public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
		public MITextField tName = new MITextField("", 190, 90, 90, 20);
		public MILabel lOnlyPlayer = new MILabel("Only player", 80, 52);

		public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
		public MITextField tMessage = new MITextField("", 190, 115, 200, 20);

		public MILabel lPlayer = new MILabel("Player point ->", 120, 145);
		public MIGroupBox bInit = new MIGroupBoxTech("init", 200, 140, 50, 20);
		public MIGroupBox bAdd = new MIGroupBoxTech("Add", 250, 140, 50, 20);
		public MIGroupBox bSup = new MIGroupBoxTech(">", 300, 140, 50, 20);
		public MIGroupBox bInf = new MIGroupBoxTech("<", 350, 140, 50, 20);

		public MILabel lPoints = new MILabel(MITranslate.translate("quest.gui.points"), 134, 170);
		public MITextField tPoints = new MITextField("", 190, 165, 50, 20);
		public MILabel lParam = new MILabel(MITranslate.translate("quest.gui.param"), 134, 195);
		public MITextField tParam = new MITextField("", 190, 190, 30, 20);
		
		public MILabel lClanPlayer=new MILabel("Clan player",120, 220);
		public MICheckBox bClanPlayer= new MICheckBoxTech(190, 215);
		
		public  MIGroup group = new MIGroup();
		public MIPageList pageRepute=new MIPageListTech(3, 250, 165, 130, 20);
		
		/**
		 * This is the index into Reputation.ids of the chosen reputation, or -1 when idRepute is
		 * not in the list.
		 */
		private int selected=-1;
		
		public GUIActReputation(MIScreen screen) {
			super(screen);
			int i=0;
			// A linear search finds the first position whose id equals idRepute. The Integer is
			// unboxed for the == test, so ids are compared by value.
			for(Integer idrep:Reputation.ids){
				if (idrep==idRepute){
					selected=i;
					break;
				}
				i++;
			}
			// The param label and field are hidden, so param is only carried through: load writes
			// it into tParam and save reads it back.
			lParam.setVisibleW(false);
			tParam.setVisibleW(false);
			tName.setMaxStringLength(15);
			tMessage.setMaxStringLength(100);
			group.add(new MIWidget[]{bInit, bAdd, bSup, bInf});
			lOnlyPlayer.setEnabledW(false);
			pageRepute.setBackGround(true);
			pageRepute.setExtendNavAuto(true);
			addWidgets(new MIWidget[]{lName, tName, lOnlyPlayer,
					lMessage, tMessage, pageRepute,
					lPlayer,bInit,bAdd,bSup,bInf,
					lPoints,tPoints,
					lParam,tParam,
					lClanPlayer,bClanPlayer});
		}

		public void load() {
			if (id == 0)
				tName.setText("repute");
			else
				tName.setText(name);
			tMessage.setText(message);
			// List entries come from Reputation.names, so on-screen position i matches
			// Reputation.ids.get(i) in save. setSelect applies the index found in the constructor.
			pageRepute.addelementsButton(Reputation.names);
			pageRepute.setSelect(selected);
			tPoints.setText(points.toString());
			tParam.setText(param.toString());
			bInit.check(initialize);
			bAdd.check(add);
			bSup.check(superior);
			bInf.check(inferior);
			bClanPlayer.check(clanPlayer);
		}

		public void save() {
			name = tName.getText();
			message = tMessage.getText();
			// The stored id changes only when the selection is a valid index into Reputation.ids.
			// With no selection, such as -1, the previous idRepute and its text form are kept.
			if(pageRepute.getSelect()>=0&&pageRepute.getSelect()<Reputation.ids.size()){
				selected=pageRepute.getSelect();
				idRepute=Reputation.ids.get(selected);
				idReputeparam=idRepute+"";
			}
			// Points and param are saved on their own, so points that throw still let param be
			// saved.
			try { points.save(tPoints.getText()); }catch(Exception e) {}
			try { param.save(tParam.getText()); }catch(Exception e) {}
			initialize = bInit.isCheck();
			add = bAdd.isCheck();
			superior = bSup.isCheck();
			inferior = bInf.isCheck();
			clanPlayer= bClanPlayer.isCheck();
		}

		public boolean actionPerformed(MIButton button) {
			// A page list click also updates selected, so the latest pick is kept before save
			// runs. After that, the flag group and then the clan check box are tried.
			if(pageRepute.actionPerformed(button)){selected=pageRepute.getSelect();return true;}
			if (group.actionPerformed(button)) return true;
			if (bClanPlayer.actionPerformed(button)) return true;
			return false;
		}
	}
}
