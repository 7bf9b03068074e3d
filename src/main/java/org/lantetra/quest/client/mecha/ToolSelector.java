/*
 * Edits a mecha entry of type 25 that picks one of three selection modes (block location, target
 * entity, players) and shares one relative direction across all of them. The outer params string
 * holds a version token followed by the direction fields, and each mode class writes and reads its
 * own semicolon-separated fields in a fixed order. GUITab1 maps a four-button group onto the
 * modes: it swaps the inherited select field, then clears and rebuilds the screen's tabs. Each
 * mode then supplies its own tab plus the direction tab built by directR.
 */
package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITab;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.manager.client.apigui.tech.MITabTech;

public class ToolSelector extends AbsMechaList {

	// selection type.
	private static final int BLOCK=1;
	/**
	 * These ids serve as keys when registering the mode classes, as the values each mode's getId
	 * returns, and as the cases GUITab1.load compares against.
	 */
	private static final int TARGET=2;
	private static final int PLAYERS=3;
	
	// definition: 1 by block, 2 target entity, 3 players
	// orientation.
	private static final int ORIENTATION=4;

	// add orientation or relative.
	private MechaDirectionRelative directR=new MechaDirectionRelative();

	/**
	 * Registers the three mode classes under their ids, with BLOCK going through addParamDefault
	 * instead of addParam.
	 */
	public ToolSelector(){
		// default parameters
		addParamDefault(BLOCK, BLOCK.class);
		// parameters
		addParam(TARGET, TARGET.class);
		addParam(PLAYERS, PLAYERS.class);

	}

	@Override
	public int getType(){
		return 25;
	}


	@Override
	protected String getStringParams(){
		// The output is the version token "100;" followed by directR's fields, and loadParams must
		// read the tokens back in this order.
		StringBuilder builder=new StringBuilder();
		builder.append(100).append(";");
		builder.append(directR.getParams());
		return builder.toString();
	}
	@Override
	protected int loadParams(int index,String[]params){
		// Consumes the version token so that directR starts at its own first field, and returns
		// the index directR hands back so the caller can keep reading after it.
		int API_version=Integer.valueOf(params[index++]);
		index=directR.loadParams(index, params);
		return index;
	}



	@Override
	public MITab loadTab1(MIScreen screen){
		return new GUITab1(screen,"1");
	}
	public class GUITab1 extends MITabTech{
		public MILabel lName=new MILabel(MITranslate.translate("quest.gui.name"),0,0);
		public MITextField tName=new MITextField("",70,-5,90,20);
		public MILabel lMessage=new MILabel(MITranslate.translate("quest.gui.message"),0,25);
		public MITextField tMessage=new MITextField("",70,20,200,20);

		public MILabel lSelect=new MILabel("Selection",0,50);
		public MILabel lInfo=new MILabel("add on coord. relative",180,50);
		public MIGroupBox bBlock=new MIGroupBoxTech("location",70,45,50,20);
		public MIGroupBox bTargetSelect=new MIGroupBoxTech("target",120,45,50,20);
		public MILabel lLaunch=new MILabel("Launch with",0,75);
		public MIGroupBox bTargetLaunch=new MIGroupBoxTech("target",120,70,50,20);
		public MIGroupBox bPlayers=new MIGroupBoxTech("entities",70,70,50,20);
		public MILabel lInfoLaunch=new MILabel("add entity source for",175,70);
		public MILabel lInfoLaunch2=new MILabel("entities launched",175,80);

		public MILabel lAddDirect=new MILabel("Add direction",0,100);
		public MILabel lAddDirectR=new MILabel("relative",95,100);
		public MICheckBox bAddDirect=new MICheckBoxTech(70,95);

		private MIGroup group=new MIGroup();
		public GUITab1(MIScreen screen,String txt){
			super(screen,txt);
			tName.setMaxStringLength(15);
			tMessage.setMaxStringLength(100);

			lInfo.setEnabledW(false);
			lInfoLaunch.setEnabledW(false);
			lInfoLaunch2.setEnabledW(false);
			lAddDirectR.setEnabledW(false);

			group.add(new MIWidget[]{bBlock,bTargetSelect,bTargetLaunch,bPlayers});
			
			addWidgets(new MIWidget[]{lName,tName,lMessage,tMessage,
					lSelect,lInfo,bBlock,bTargetSelect,lLaunch,bTargetLaunch,lInfoLaunch2,lInfoLaunch,bPlayers,
					lAddDirect,lAddDirectR,bAddDirect});
		}
		@Override
		public void load(){
			// When id is 0, the name box shows "select" instead of the stored name.
			if(id==0){
				tName.setText("select");
			}else{
				tName.setText(name);
			}
			tMessage.setText(message);

			// Group indices follow the order of the add call in the constructor: BLOCK maps to 0,
			// TARGET to 1 when not launched or 2 when launched, and PLAYERS to 3.
			if       (select.getId()==BLOCK){
				group.setSelected(0);

			}else if (select.getId()==TARGET){
				if(((TARGET)select).isLaunched)
					group.setSelected(2);
				else
					group.setSelected(1);

			}else if (select.getId()==PLAYERS){
				group.setSelected(3);
			}
			
			bAddDirect.check(directR.useDirection());

		}
		/**
		 * Only the name, message and direction flag are saved here, because actionPerformed
		 * already switches the mode as soon as a group button is pressed.
		 */
		public void save(){
			name=tName.getText();
			message=tMessage.getText();

			directR.setUseDirect(bAddDirect.isCheck());

		}
		/**
		 * When the group consumes the button, the tabs are rebuilt so that the tabs of the newly
		 * chosen mode replace the old ones. Indices 1 and 2 fetch the same TARGET entry and differ
		 * only in isLaunched, which also reloads that entry's tab if one exists.
		 */
		public boolean actionPerformed(MIButton button){
			if(group.actionPerformed(button)){
				gui.clearTabs();
				if(group.getSelected()==0){
					select=getParam(BLOCK);
				}else if (group.getSelected()==1){
					select=getParam(TARGET);
					((TARGET)select).setIsLaunched(false);
				}else if (group.getSelected()==2){
					select=getParam(TARGET);
					((TARGET)select).setIsLaunched(true);
				}else if (group.getSelected()==3){
					select=getParam(PLAYERS);
				}
				gui.addTabs();
				return true;
			}
			// The checkbox only needs its toggle handled here, and its state is read back in save.
			if(bAddDirect.actionPerformed(button))return true;
			return false;
		}	
	}

	/**
	 * Location mode: its params are the version "0;" followed by the relative coordinate's fields.
	 */
	class BLOCK extends AbsList{
		private MechaCoordRelative coordR=new MechaCoordRelative();

		@Override
		public int getId(){
			return BLOCK;
		}
		@Override
		public String getParams(){
			StringBuilder builder=new StringBuilder();
			builder.append(0).append(";");
			builder.append(coordR.getParams());
			return builder.toString();
		}
		@Override
		public void loadParams(int index,String[]params){
			int API_version=Integer.valueOf(params[index++]);
			// The coordinate reads its fields starting right after the version token.
			coordR.loadParams(index, params);
		}

		@Override
		public MIGui newGui(MIScreen screen){
			return null;
		}
		@Override
		public List<MITab> newTabs(MIScreen screen){
			List<MITab> t=new ArrayList<>();
			// The tab order puts this mode's own tab first and the shared direction tab second.
			// BLOCK, TARGET and PLAYERS all build their lists this way.
			t.add(new GUIBlock(screen,"LOC."));
			t.add(directR.newTab(screen,"direct."));
			return t;
		}

		class GUIBlock extends MITabTech {
			private MILabel lTitle=new MILabel("Location selector",90,0);

			private MechaCoordRelative.GUICoordRelative guiCoordRelative;
			public GUIBlock(MIScreen screen,String txt){
				super(screen,txt);
				guiCoordRelative=coordR.newGui(screen);
				guiCoordRelative.init4Lines();
				addWidgets(new MIWidget[]{lTitle,guiCoordRelative});
			}
			@Override
			public void load(){
				guiCoordRelative.load();
			}
			public void save(){
				guiCoordRelative.save();
			}
			public boolean actionPerformed(MIButton button){
				if(guiCoordRelative.actionPerformed(button))return true;
				return false;
			}	
		}
	}
	/**
	 * Target mode: target 0 means location and 1 means entity, and the nested BLOCK and PLAYER
	 * constants shadow the outer ids inside this class. The three select flags filter which entity
	 * kinds count.
	 */
	class TARGET extends AbsList{
		private static final int BLOCK=0;
		private static final int PLAYER=1;
		private int target;
		private IntegerData distance=new IntegerData(10);

		private boolean isLaunched;
		//select target entity
		private boolean selectPlayer=true;
		private boolean selectEntity=true;
		private boolean selectNpc=false;

		@Override
		public int getId(){
			return TARGET;
		}
		@Override
		public String getParams(){
			// Writes seven tokens: version, isLaunched, target, distance, then the player, entity
			// and npc flags. loadParams reads the same seven in the same order.
			StringBuilder builder=new StringBuilder();
			builder.append(1).append(";");
			builder.append(isLaunched).append(";");
			builder.append(target).append(";");
			builder.append(distance).append(";");
			builder.append(selectPlayer).append(";");
			builder.append(selectEntity).append(";");
			builder.append(selectNpc);
			return builder.toString();
		}
		@Override
		public void loadParams(int index,String[]params){
			int API_version=Integer.valueOf(params[index++]);
			isLaunched=Boolean.valueOf(params[index++]);
			target=    Integer.valueOf(params[index++]);
			distance.load(params[index++]);
			selectPlayer=Boolean.valueOf(params[index++]);
			selectEntity=Boolean.valueOf(params[index++]);
			selectNpc   =Boolean.valueOf(params[index++]);
		}
		/**
		 * Keeps the last tab created by newTabs, so that setIsLaunched can refresh it. It stays
		 * null until tabs have been built.
		 */
		private GUITarget gui;
		public void setIsLaunched(boolean b){
			this.isLaunched=b;
			if(gui!=null)gui.load();
		}

		@Override
		public MIGui newGui(MIScreen screen){
			return null;
		}
		@Override
		public List<MITab> newTabs(MIScreen screen){
			List<MITab> t=new ArrayList<>();
			t.add(gui=new GUITarget(screen,"TARGET"));
			t.add(directR.newTab(screen,"direct."));
			return t;
		}

		// target entity.
		class GUITarget extends MITabTech {
			private MILabel lTitle=new MILabel("Entity target",90,0);

			private MILabel lTarget=new MILabel("target",            0,25);
			private MIGroupBox bLocation=new MIGroupBoxTech("location",70,20,50,20);
			private MIGroupBox bTargetEntity=new MIGroupBoxTech("entity",   120,20,50,20);
			private MILabel lDistance=new MILabel("distance",0,50);
			private MITextField tDistance=new MITextField("",70,45,50,20);

			private MILabel lPlayer=new MILabel("Player",0,0);
			private MICheckBox bPlayer=new MICheckBoxTech(50,-5);

			private MILabel lEntity=new MILabel("Entity",90,0);
			private MICheckBox bEntity=new MICheckBoxTech(130,-5);
			private MILabel lNpc=new MILabel("Npc",165,0);
			private MICheckBox bNpc=new MICheckBoxTech(195,-5);

			private MIGroup group=new MIGroup();

			public GUITarget(MIScreen screen,String txt){
				super(screen,txt);
				
				group.add(new MIWidget[]{bLocation,bTargetEntity});
				
				addWidgets(new MIWidget[]{lTitle,lTarget,bLocation,bTargetEntity,lDistance,tDistance,lPlayer,bPlayer,lEntity,bEntity,lNpc,bNpc});
			}
			@Override
			public void load(){
				// When launched, the entity button is forced on (index 1) whatever target holds.
				// Otherwise the stored target (0 or 1) picks the button.
				group.setSelected(isLaunched?1:target);
				
				tDistance.setText(distance.toString());
				bPlayer.check(selectPlayer);
				bEntity.check(selectEntity);
				bNpc.check(   selectNpc);

				// The launched layout hides the location button and shows the entity-kind
				// checkboxes. Those checkboxes sit at y 0, so the title moves up to -25 to stay
				// clear of them.
				lTitle.setY(isLaunched?-25:0);
				bLocation.setVisibleW(!isLaunched);
				lPlayer.setVisibleW(isLaunched);
				bPlayer.setVisibleW(isLaunched);
				lEntity.setVisibleW(isLaunched);
				bEntity.setVisibleW(isLaunched);
				lNpc.setVisibleW(isLaunched);
				bNpc.setVisibleW(isLaunched);
			}
			public void save(){
				// Because launched mode forces index 1 in load, saving while launched stores
				// target as 1.
				target=group.getSelected();
				// Any exception from saving the distance text is caught, so the checkbox flags
				// below are still saved.
				try{
					distance.save(tDistance.getText());
				}catch(Exception e){
				}
				selectPlayer=bPlayer.isCheck();
				selectEntity=bEntity.isCheck();
				selectNpc   =bNpc.isCheck();
			}
			/**
			 * Checks the widgets one by one and stops at the first one that consumes the button.
			 */
			public boolean actionPerformed(MIButton button){
				if(group.actionPerformed(button)) return true;
				if(bPlayer.actionPerformed(button))return true;
				if(bEntity.actionPerformed(button))return true;
				if(bNpc.actionPerformed(button))return true;
				return false;
				
			}	
		}
	}
	/**
	 * Players mode: pairs a relative coordinate with four entity-kind flags, one of which is
	 * "himself".
	 */
	class PLAYERS extends AbsList{
		private MechaCoordRelative coordR=new MechaCoordRelative();
		private boolean selectPlayer=true;
		private boolean selectEntity=true;
		private boolean selectNpc=false;
		private boolean selectHimself=false;
		
		@Override
		public int getId(){
			return PLAYERS;
		}
		@Override
		public String getParams(){
			// Writes the version "1;", then the coordinate fields and a separator, then the four
			// flags.
			StringBuilder builder=new StringBuilder();
			builder.append(1).append(";");
			builder.append(coordR.getParams()).append(";");
			builder.append(selectPlayer).append(";");
			builder.append(selectEntity).append(";");
			builder.append(selectNpc).append(";");
			builder.append(selectHimself);
			return builder.toString();
		}
		@Override
		public void loadParams(int index,String[]params){
			int API_version=Integer.valueOf(params[index++]);
			// Taking the index returned by the coordinate reader makes the flags start right after
			// however many tokens the coordinate wrote.
			index=coordR.loadParams(index, params);
			selectPlayer=Boolean.valueOf(params[index++]);
			selectEntity=Boolean.valueOf(params[index++]);
			selectNpc   =Boolean.valueOf(params[index++]);
			selectHimself=Boolean.valueOf(params[index++]);
		}

		@Override
		public MIGui newGui(MIScreen screen){
			return null;
		}
		@Override
		public List<MITab> newTabs(MIScreen screen){
			List<MITab> t=new ArrayList<>();
			t.add(new GUIPlayers(screen,"PLAYERS"));
			t.add(directR.newTab(screen,"direct."));
			return t;
		}


		class GUIPlayers extends MITabTech {
			/**
			 * The title sits at y -25 so it stays above the checkbox row at y 0.
			 */
			private MILabel lTitle=new MILabel("Selector",90,-25);

			private MILabel lPlayer=new MILabel("Players",0,0);
			private MICheckBox bPlayer=new MICheckBoxTech(50,-5);
			private MILabel lEntity=new MILabel("Enties",90,0);
			private MICheckBox bEntity=new MICheckBoxTech(130,-5);
			private MILabel lNpc=new MILabel("Npc",165,0);
			private MICheckBox bNpc=new MICheckBoxTech(195,-5);
			private MILabel lHimself=new MILabel("Himself",235,0);
			private MICheckBox bHimself=new MICheckBoxTech(280,-5);
			private MechaCoordRelative.GUICoordRelative guiCoordRelative;
			
			public GUIPlayers(MIScreen screen,String txt){
				super(screen,txt);
				guiCoordRelative=coordR.newGui(screen);
				guiCoordRelative.init4Lines();
				addWidgets(new MIWidget[]{lTitle,lPlayer,bPlayer,lEntity,bEntity,lHimself,bHimself,lNpc,bNpc,
						guiCoordRelative});
			}
			@Override
			public void load(){
				guiCoordRelative.load();
				bPlayer.check(selectPlayer);
				bEntity.check(selectEntity);
				bNpc   .check(selectNpc   );
				bHimself.check(selectHimself);
			}
			public void save(){
				// The coordinate editor saves first, then the four checkboxes are copied back into
				// their flags.
				guiCoordRelative.save();
				selectPlayer=bPlayer.isCheck();
				selectEntity=bEntity.isCheck();
				selectNpc   =bNpc.isCheck();
				
				selectHimself=bHimself.isCheck();
			}
			/**
			 * The coordinate editor gets the button first, then each checkbox in turn, and the
			 * first one that consumes it ends the search.
			 */
			public boolean actionPerformed(MIButton button){
				if(guiCoordRelative.actionPerformed(button))return true;
				if(bPlayer.actionPerformed(button))return true;
				if(bEntity.actionPerformed(button))return true;
				if(bNpc.actionPerformed(button))return true;
				if(bHimself.actionPerformed(button))return true;
				return false;
			}	
		}
	}

}
