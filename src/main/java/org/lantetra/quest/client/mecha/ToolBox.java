/*
 * Backs a quest mechanism whose editor picks a type, a category of that type and a mekabox in that
 * category, and keeps the choice as three ids. When the GUI loads with no categories known, it
 * asks the server for them. The LISTCAT reply replaces the category lists, corrects idCat and
 * sends LISTMEKA. The LISTMEKA reply replaces the box lists, resets an idBox that is not among
 * them, and loads the GUI again. Choosing a type or a category in the GUI starts this same chain
 * at the matching step.
 */
package org.lantetra.quest.client.mecha;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.manager.client.command.AbsMiniCommand;
import org.lantetra.quest.client.MekaBox;

public class ToolBox extends Mechanism {

	private static final int LISTCAT = 0;
	private static final int LISTMEKA = 1;
	
	private static final int ENTER = 0;
	private static final int EXIT = 1;
	
	/**
	 * Parallel id and name lists: idCatbox.get(i) is the id of the category named
	 * nameCatbox.get(i), and the box lists pair the same way. The reply handlers swap in new list
	 * objects instead of editing these ones.
	 */
	public List<Integer> idCatbox = new ArrayList<>();
	public List<String> nameCatbox = new ArrayList<>();
	public List<Integer> idMekabox = new ArrayList<>();
	public List<String> nameMekabox = new ArrayList<>();
	
	//params
	private int idType;
	private int idCat;
	private int idBox;
	
	//GUI
	private GUIToolBox gui;
	// Set by the first category list, so that a server with no category is asked once.
	private boolean listed = false;
	
	@Override
	public int getType()
	{
		return TOOMEKABOX;
	}
	
	@Override
	public AbsMiniCommand newCommandData()
	{
		return new CmdBox();
	}
	
	@Override
	public MIGui loadModGUI(MIScreen screen)
	{
		return gui = new GUIToolBox(screen);
	}
	
	@Override
	public String getParams()
	{
		// The params are written as "idType;idCat;idBox", for example "2;5;17", and loadParams
		// reads the three fields back in the same order.
		return idType+";"+idCat+";"+idBox;
	}
	
	@Override
	protected void loadParams(String[] params)
	{
		// Each of the first three fields must parse as an int, or Integer.valueOf throws
		// NumberFormatException.
		idType = Integer.valueOf(params[0]);
		idCat = Integer.valueOf(params[1]);
		idBox = Integer.valueOf(params[2]);
	}

	@Override
	protected void loadParamsGUI(String[] params)
	{
		// Reads a count, then that many id and name pairs for categories, then the same for boxes.
		// For example, "2;3;A;7;B;0" gives categories (3,A) and (7,B) and no boxes. The entries
		// are added to whatever the lists already hold.
		int index = 0;
		int size = Integer.valueOf(params[index++]);
		for(int i=0;i<size;i++)
		{
			idCatbox.add(Integer.valueOf(params[index++]));
			nameCatbox.add(params[index++]);
		}
		size = Integer.valueOf(params[index++]);
		for(int i =0;i<size;i++)
		{
			idMekabox.add(Integer.valueOf(params[index++]));
			nameMekabox.add(params[index++]);
		}
	}
	
	public class GUIToolBox extends MIGui {

		public MILabel lType = new MILabel(MITranslate.translate("quest.gui.type"), 140, 70);
		public MIPageList pageType = new MIPageListTech(1, 190, 65, 70, 20);
		
		public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
		public MITextField tName = new MITextField("", 190, 90, 90, 20);
		
		public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
		public MITextField tMessage = new MITextField("", 190, 115, 200, 20);
		
		public MILabel lCat = new MILabel("Category", 120, 145);
		public MIPageList pageCat = new MIPageListTech(1, 190, 140, 70, 20);
		
		public MILabel lNameBox = new MILabel(MITranslate.translate("quest.gui.name")+" mekabox", 120, 170);
		public MITextField tNameBox = new MITextField("", 190, 165, 110, 20);
		public MIPageList pageBox = new MIPageListTech(4, 320, 140, 100, 20);
		
		public GUIToolBox(MIScreen screen) {
			super(screen);
			pageType.initHorizontal();
			pageType.setSelect(0);
			pageCat.initHorizontal();
			pageCat.setSelect(0);
			pageBox.setBackGround(true);
			pageBox.setExtendNavAuto(true);
			tName.setMaxStringLength(15);
			tMessage.setMaxStringLength(100);
			// The field only shows the name of the chosen box; load and actionPerformed fill it.
			tNameBox.setEnabledW(false);
			addWidgets(new MIWidget[]{lType, pageType,
					lName, tName,
					lMessage, tMessage,
					lCat, pageCat,
					lNameBox, tNameBox, pageBox});
		}

		@Override
		public void load() {
			// With no categories yet, the lists are requested, once. The reply chain calls load
			// again once the boxes arrive.
			if(idCatbox.isEmpty() && !listed)
				sendCmdMecha(LISTCAT);
			pageType.addelementsButton(MekaBox.nameTypebox);
			// idType is used directly as the position in MekaBox.nameTypebox.
			pageType.setSelect(idType);
			// A mechanism whose id is 0 is given the default name "box".
			if(ToolBox.this.id == 0)
				tName.setText("box");
			else tName.setText(name);
			tMessage.setText(message);
			pageCat.addelementsButton(nameCatbox);
			tNameBox.setText("");
			pageBox.addelementsButton(nameMekabox);
			// Selects the category whose id equals idCat. If none matches, setSelect is not called
			// here.
			for(int i =0;i<idCatbox.size();i++)
			{
				if(idCatbox.get(i) == idCat)
				{
					pageCat.setSelect(i);break;
				}
			}
			for(int i =0;i<idMekabox.size();i++)
			{
				if(idMekabox.get(i) == idBox)
				{
					pageBox.setSelect(i);
					tNameBox.setText(nameMekabox.get(i));
					break;
				}
			}
			// Puts the cursor back at the start after the text was set above.
			tNameBox.setCursorPositionZero();
		}

		@Override
		public void save() {
			name = tName.getText();
			message = tMessage.getText();
		}

		@Override
		public boolean actionPerformed(MIButton button) {
			// Each page list checks whether the button belongs to it, and the first match handles
			// it. A type change fetches the categories again, and through the LISTCAT reply the
			// boxes too.
			if(pageType.actionPerformed(button))
			{
				idType = pageType.getSelect();
				sendCmdMecha(LISTCAT);
				return true;
			}
			if(pageCat.actionPerformed(button))
			{
				// The selected position is mapped to an id through idCatbox, then the boxes of
				// that category are fetched.
				idCat = idCatbox.get(pageCat.getSelect());
				sendCmdMecha(LISTMEKA);
				return true;
			}
			if(pageBox.actionPerformed(button))
			{
				// Choosing a box changes only local state and sends nothing.
				idBox = idMekabox.get(pageBox.getSelect());
				tNameBox.setText(nameMekabox.get(pageBox.getSelect()));
				tNameBox.setCursorPositionZero();
				return true;
			}
			return false;
		}
		
	}
	
	public class CmdBox extends AbsMiniCommand {

		public CmdBox() {
			// The command is tied to the id of the enclosing mechanism.
			super(ToolBox.this.id);
		}

		public void initChilds() {}

		public void initActions() {
			addAction(new LISTCAT());
			addAction(new LISTMEKA());
		}

		public class LISTCAT extends AbsMiniCommand.AbsMiniCommandAction {

			public List<Integer> idcb = new ArrayList<>();
			public List<String> namecb = new ArrayList<>();
			
			public LISTCAT() {
				super();
			}

			@Override
			public int getId() {
				return LISTCAT;
			}

			@Override
			public AbsMiniCommand.AbsMiniCommandAction clone() {
				return new LISTCAT();
			}

			@Override
			public void initSend() {}

			public void sendWrite() throws IOException {
				// The request carries only the type, and the reply is read into idcb and namecb.
				write(idType);
			}

			public void receiveRead() throws IOException {
				readList(idcb, namecb);
			}

			/**
			 * A new category list makes the old box list stale, so it is emptied and then
			 * refetched for the current idType and a category of that type.
			 */
			@Override
			public void receive() {
				idMekabox.clear();
				nameMekabox.clear();
				// The reply's own lists become the shared ones, so the next load reads them.
				idCatbox = idcb;
				nameCatbox = namecb;
				// A category that is not of this type is not kept: the first one listed is taken.
				if(!idCatbox.contains(idCat))
					idCat = idCatbox.isEmpty() ? 0 : idCatbox.get(0);
				// Set even when the reply is empty, so load does not ask again.
				listed = true;
				sendCmdMecha(LISTMEKA);
			}
			
		}
		
		public class LISTMEKA extends AbsMiniCommand.AbsMiniCommandAction {

			public List<Integer> idmb = new ArrayList<>();
			public List<String> namemb = new ArrayList<>();
			
			public LISTMEKA() {
				super();
			}

			@Override
			public int getId() {
				return LISTMEKA;
			}

			@Override
			public AbsMiniCommand.AbsMiniCommandAction clone() {
				return new LISTMEKA();
			}

			@Override
			public void initSend() {}

			public void sendWrite() throws IOException {
				// Type first, then category; the server reads them in this order.
				write(idType);
				write(idCat);
			}

			public void receiveRead() throws IOException {
				readList(idmb, namemb);
			}

			@Override
			public void receive() {
				idMekabox = idmb;
				nameMekabox = namemb;
				// A box that is not of this category is not kept.
				if(!idMekabox.contains(idBox))
					idBox = 0;
				// Uses the GUI made by loadModGUI to show the new lists and selections.
				gui.load();
			}
			
		}
		
	}
}
