/*
 * Builds an editor command with two children: one edits boxes (MekaBox) within a category and
 * type, the other edits categories (CatBox) by type. On load, each child fills a horizontal page
 * list with the type names in MekaBox.nameTypebox and maps the chosen position back to an id
 * through MekaBox.idTypebox. When the type changes, the child reopens its element with getIds and
 * creates new elements of that type. Each child serializes its element through an ICmdData, whose
 * write and read orders must match what the other side expects.
 */
package org.lantetra.quest.client.command;

import java.io.IOException;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.manager.client.command.AbsMiniCommand;
import org.lantetra.manager.client.command.CmdGuiChild;
import org.lantetra.manager.client.command.CmdGuiEnter;
import org.lantetra.manager.client.command.CmdGuiMain;
import org.lantetra.quest.client.CatBox;
import org.lantetra.quest.client.MekaBox;

public class CmdMekaBox extends CmdGuiMain {
	public class CmdMeka extends CmdGuiChild {
		/**
		 * Box being edited. It is set by addElementChild or by a received record, and it is read
		 * by UPDATEBOX, initTab and initSend, which all need it to be non-null.
		 */
		private MekaBox mbox;
		private static final int UPDATEBOX = 5; 
		private UPDATEBOX cmdUpdateBox;
		
		public CmdMeka() {
			super(CmdMekaBox.this, CMDBOX, "MEKABOX");
			this.setColorTitle(0x33FF33);
		}
		@Override
		public void initChilds() {}
		@Override
		public void initActions() {
			super.initActions();
			// Kept in a field so that sendUpdateTool can send fresh clones of it.
			addAction(cmdUpdateBox = new UPDATEBOX());
		}
		class UPDATEBOX extends AbsMiniCommandAction {
			UPDATEBOX() {
			}
			@Override
			public int getId() { return UPDATEBOX; }
			@Override
			public AbsMiniCommandAction clone() { return new UPDATEBOX(); }
			@Override
			public void initSend() {}
			@Override
			public void sendWrite() throws IOException {
				write(mbox.getType());
				write(mbox.idCat);
				write(mbox.getId()); 
			} @Override
			public void receiveRead() throws IOException {}
			@Override
			public void receive() {} 
		}
		/**
		 * Sends a clone of the update action; its sendWrite writes the current box's type,
		 * category and id, in that order.
		 */
		public void sendUpdateTool() {
			send(cmdUpdateBox.clone());
		}
		
		@Override
		public MIGui newGuiCommand(MIScreen screen) {
			return new GUIMekaType(screen);
		}
		class GUIMekaType extends GUIChild {
			public MILabel lType = new MILabel(MITranslate.translate("quest.gui.type"),1,35);
			public MIPageList pageType = new MIPageListTech(1, 25, 30, 60, 20);
			private int indexSelectType;
			
			public GUIMekaType(MIScreen screen) {
				super(screen); 
				lParent.setText("Cat.");
				pageType.initHorizontal();
				pageType.setSelect(0);
				addWidgets(lType, pageType);
			}
			@Override
			public void load() {
				super.load();
				// A type that is still listed sets the index; otherwise the stored index, reset to
				// 0 when past the end, picks the type. Example: idTypebox [3, 7], idSelectType 9
				// and index 2 give index 0 and type 3. With an empty list, both stay unchanged.
				if(MekaBox.idTypebox.indexOf(idSelectType) != -1) 
					indexSelectType = MekaBox.idTypebox.indexOf(idSelectType);
				else if(!MekaBox.idTypebox.isEmpty()) {
					if(indexSelectType >= MekaBox.idTypebox.size()) indexSelectType = 0;
					idSelectType = MekaBox.idTypebox.get(indexSelectType);
				}
				
				// Buttons are filled by position, so nameTypebox must line up with idTypebox for a
				// selected index to map to the right id.
				pageType.addelementsButton(MekaBox.nameTypebox);
				pageType.setSelect(indexSelectType);
			}
			@Override
			public boolean actionPerformed(MIButton button) {
				// A click handled by the type list switches the type, resets the parent selection
				// to its first entry and reopens with the new ids; other buttons go to the base
				// GUI.
				if(pageType.actionPerformed(button)) {
					indexSelectType =  pageType.getSelect();
					idSelectType = MekaBox.idTypebox.get(indexSelectType);
					indexSelectedParent = 0;
					openElement(getIds());
					return true;
				} 
				return super.actionPerformed(button);
			} 
		}
		public void initTab(MITabPaneButton button, int index) { 
			// Delegates tab building to the edited box with the parent ids and names, then selects
			// the given tab; mbox must already be set.
			mbox.initTab(button, this, idparents, nameparents);
			button.select(index);
		}
		@Override
		public int[] getIds() {
			// Order is element, parent, type; the category editor's version leaves out the parent.
			return new int[]{getIdSelected(),getIdSelectedParent(),idSelectType}; 
		}
		@Override
		public ICmdGuiElementChild addElementChild() {
			// A new box takes the selected type and parent and becomes the box that later sends
			// read from.
			mbox = MekaBox.newMekabox(idSelectType, getIdSelectedParent());
			return mbox;
		}
		@Override
		public ICmdData getCmdData() { 
			return new ICmdData() {
				public int idtype,idcat,idbox,newIdcat;
				public String name = "",params = "";
				// Copies the box's values into these fields, which sendWrite then writes.
				public void initSend() {
					idtype = mbox.getType();
					idbox = mbox.id; 
					idcat = mbox.idCat;
					newIdcat = mbox.newIdcat;
					name = mbox.name;
					params = mbox.getParams();
				} public void sendWrite(AbsMiniCommandAction cmd) throws IOException {
					// Six values go out, with newIdcat between the old category and the box id;
					// the read side below reads five and has no newIdcat.
					cmd.write(idtype); 
					cmd.write(idcat);
					cmd.write(newIdcat);
					cmd.write(idbox);
					cmd.write(name);
					cmd.write(params);
				}	public void receiveRead(AbsMiniCommandAction cmd) throws IOException {
					idtype = cmd.readInt();
					idcat = cmd.readInt();
					idbox = cmd.readInt(); 
					name = cmd.readStr();
					params = cmd.readStr();
				} public void receive() {
					mbox = new MekaBox();
					mbox.type = idtype;
					mbox.id = idbox;
					mbox.idCat = mbox.newIdcat = idcat;
					mbox.name = name; 
					mbox.loadParams(params);
					addElement(mbox);
				}
			}; 
		}
		@Override
		public void clearGui() {
			super.clearGui();
			// Unless 0 is itself a listed type, the next load falls back to the stored index.
			idSelectType = 0;
		}
	} 
	class CmdCat extends CmdGuiEnter {
		private CatBox cat;
		
		public CmdCat() {
			super(CmdMekaBox.this, CMDCAT, "CATEGORY");
			this.setColorTitle(0x33FF33);
		}

		@Override
		public void initChilds() {}
		
		@Override
		public MIGui newGuiCommand(MIScreen screen) {
			return new GUICatType(screen);
		}
		
		class GUICatType extends GUIEnter {
			public MILabel lType = new MILabel(MITranslate.translate("quest.gui.type"),1,35);
			public MIPageList pageType = new MIPageListTech(1, 25, 30, 60, 20);
			private int indexSelectType;
			
			public GUICatType(MIScreen screen) {
				super(screen);
				pageType.initHorizontal();
				pageType.setSelect(0);
				addWidgets(lType, pageType);
			}
			@Override
			public void load() {
				super.load();
				// 0, or a type no longer listed, means no type chosen yet, so the type is taken from
				// the stored index, reset to 0 when past the end.
				if(idSelectType != 0 && MekaBox.idTypebox.indexOf(idSelectType) != -1) 
					indexSelectType = MekaBox.idTypebox.indexOf(idSelectType);
				else if(!MekaBox.idTypebox.isEmpty()) {
					if(indexSelectType >= MekaBox.idTypebox.size()) indexSelectType = 0;
					idSelectType = MekaBox.idTypebox.get(indexSelectType);
				}
				pageType.addelementsButton(MekaBox.nameTypebox);
				pageType.setSelect(indexSelectType);
			}
			@Override
			public boolean actionPerformed(MIButton button) {
				if(pageType.actionPerformed(button)) {
					indexSelectType =  pageType.getSelect();
					idSelectType = MekaBox.idTypebox.get(indexSelectType);
					openElement(getIds());
					return true;
				} 
				return super.actionPerformed(button);
			} 
		}
		
		@Override
		public int[] getIds() { return new int[]{getIdSelected(),idSelectType}; }
		
		@Override
		public ICmdGuiElement addElement() {
			// Category for the selected type; getCmdData's initSend reads its type, id and name.
			cat = CatBox.newCatbox(idSelectType);
			return cat;
		}

		@Override
		public ICmdData getCmdData() { 
			return new ICmdData() {
				public int idtype,idcat;
				public String name;
				public void initSend() {
					idtype = cat.type;
					idcat = cat.id; 
					name = cat.name;
				} public void sendWrite(AbsMiniCommandAction cmd) throws IOException {
					// Writes type, id and name; the read side reads the same three values in the
					// same order.
					cmd.write(idtype); 
					cmd.write(idcat);
					cmd.write(name);
				}	public void receiveRead(AbsMiniCommandAction cmd) throws IOException {
					idtype = cmd.readInt();
					idcat = cmd.readInt();
					name = cmd.readStr();
				} public void receive() {
					// Builds a fresh CatBox from the received values and adds it to the list.
					cat = new CatBox();
					cat.type = idtype;
					cat.id = idcat;
					cat.type = idtype;
					cat.name =name; 
					addElement(cat);
				}
			}; 
		}
	}
	
	public CmdMekaBox() {
		super(CmdQuestManager.MEKABOX);
	}
	@Override
	public void initChilds() { 
		this.addChild(new CmdMeka());
		this.addChild(new CmdCat());
	}
	@Override
	public GUIMenu getGuiMenu(MIScreen screen) {
		return new GUIMenuBox(screen); 
	}
	public static final int 
		CMDBOX = 1, //box creator
		CMDCAT = 2; 
	class GUIMenuBox extends GUIMenu {
		public GUIMenuBox(MIScreen screen) {
			super(screen);
			// All three colors are the same green, so the menu buttons look alike when enabled,
			// disabled or hovered.
			for(MIButton m : menu) {
				m.setColor(0x33FF33);
				m.setColorDisable(0x33FF33);
				m.setColorHover(0x33FF33);
			}
		}
	}
	
	private int idSelectType;
}
