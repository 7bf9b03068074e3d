package org.lantetra.manager.client.command;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MIWidget;

import org.lantetra.quest.client.guimecha.GUIMechaMenu;
import org.lantetra.quest.client.mecha.IMechaContainer;

/**
 * Base for a command whose GUI is a paged menu, with one page and one menu button per child entry.
 */
public abstract class CmdGuiMain extends CmdGui
{
	private static final int OPEN = 0;
	
	protected List<CmdGuiEnter> childs = new ArrayList<CmdGuiEnter>();

	public CmdGuiMain(int id)
	{
		// A main command has no parent. Children are set up before actions.
		super(null, id);
		
		initChilds();
		initActions();
	}
	
	/**
	 * Keeps mainData and childs in step, so a child's position in childs is the page index the
	 * menu uses.
	 */
	public void addChild(CmdGuiEnter c)
	{
		clearStaticDataList = false;
		mainData.add(c);
		childs.add(c);
		c.initChilds();
		c.initActions();
	}
	
	public CmdGuiEnter getMainChild(int i)
	{
		return (CmdGuiEnter)getMainData(i);
	}

	@Override
	public void initActions()
	{
		addAction(new OPEN());
	}
	
	public void openGui()
	{
		sendData(getMainData(0), new OPEN());
	}
	
	public void sendOpenMenuSelected(CmdGuiEnter entry, int... ids)
	{
		OPEN openA = new OPEN();
		// Becomes -1 when the entry was never added through addChild.
		openA.idSelectedMain = childs.indexOf(entry);
		openA.ids = ids;
		
		getMainData(0).sendData(openA);
	}
	
	@Override
	public MIGui newGuiCommand(MIScreen screen)
	{
		return getGuiMenu(screen);
	}
	
	public GUIMenu getGuiMenu(MIScreen screen)
	{
		return new GUIMenu(screen);
	}
	
	@Override
	public IMechaContainer getMechaContainer()
	{
		return super.getMechaContainer();
	}
	
	class GUIMain extends MIGui
	{
		public GUIMain(MIScreen screen)
		{
			super(screen);
		}

		@Override
		public void load()
		{
		}

		@Override
		public boolean actionPerformed(MIButton button)
		{
			return false;
		}
	}
	
	public class GUIMenu extends MIGui
	{
		public MIPageList pageCmdGui;
		public MIButton bExit;
		public MIButton bNext;
		public MIButton bBack;
		public GUIMechaMenu menuMecha;
		
		protected int indexSelectedMain;
		protected List<MIButton> menu;
		
		public GUIMenu(MIScreen screen)
		{
			super(screen);
			
			// Leaves room for one button per child plus the back and next buttons that load adds.
			menu = new ArrayList<MIButton>(childs.size() + 2);
			for (int i = 0; i < childs.size(); i++)
			{
				menu.add(new MIButton(childs.get(i).title, 0, 0, 0, 0));
			}
		}

		@Override
		public void load()
		{
			// the last two entries of the menu are the back and next buttons, added on the first load
			if (bBack == null)
			{
				bBack = new MIButton("<", 0, 0, 0, 0);
				menu.add(bBack);
				bNext = new MIButton(">", 0, 0, 0, 0);
				menu.add(bNext);
			}
			for (int i = 0; i < menu.size(); i++)
			{
				// The buttons fill the left side of the screen, beside the editor's area (as wide as
				// screen.x). With 3 children the menu holds 5 buttons. Child 0 gets y = 1/5 of the
				// height minus 5% of it, and a height of 0.9 of the height divided by 5.
				if (i != menu.size() - 1 && i != menu.size() - 2)
					setPosition(menu.get(i), screen.x * 0.05F, screen.height * ((float)i + 1F) / menu.size() - screen.height * 0.05F, screen.x * 0.9F, screen.height * 0.9F / menu.size());
			}
			
			setPosition(bNext, screen.x * 0.05F, screen.height * 0.95F, screen.x * 0.2F, screen.height * 0.05F);
			setPosition(bBack, screen.x * 0.3F, screen.height * 0.95F, screen.x * 0.2F, screen.height * 0.05F);
			
			// One page per child, each holding that child's mecha menu, across the editor's area.
			pageCmdGui = new MIPageList(1, 0, 0, screen.width - 2 * screen.x, 20);
			removeAllWidgets();
			addWidgets(menu.toArray(new MIWidget[menu.size()]));
			addWidgets(pageCmdGui);
			
			for (int i = 0; i < childs.size(); i++)
			{
				pageCmdGui.addElementWidget(new GUIMechaMenu(screen));
			}

			// Advances the selection once, so it starts at index 1 with two or more children, or
			// wraps back to 0 with one.
			clicNext();
		}
		
		@Override
		public boolean actionPerformed(MIButton button)
		{
			if (menu.contains(button))
			{
				for (int i = 0; i < menu.size(); i++)
				{
					if (button == menu.get(i))
					{
						// The last button is next and the second to last is back. Any other index
						// is the child page with that same index.
						if (i == menu.size() - 1)
						{
							clicNext();
							break;
						}
						if (i == menu.size() - 2)
						{
							clicBack();
							break;
						}
						pageCmdGui.setPage(i);
						indexSelectedMain = i;
						
						menuMecha = (GUIMechaMenu)pageCmdGui.getElements().get(indexSelectedMain);
						childs.get(i).openElement(childs.get(i).getIds());
						
						break;
					}
				}
				
				// Any menu button counts as handled.
				return true;
			}
			
			// The mecha menu of the page shown works on the open child's element.
			return menuMecha.actionPerformed(button, getMechaContainer());
		}

		protected void clicNext()
		{
			final int d = indexSelectedMain;
			int id = d;
			id++;
			// Wraps to the first child, so index 2 of 3 becomes 0.
			if (id >= childs.size())
				id -= childs.size();
			
			indexSelectedMain = id;
			menuMecha = (GUIMechaMenu)pageCmdGui.getElements().get(indexSelectedMain);
			
			// Stops at the latest when id comes back round to the starting index d.
			while (childs.get(id).getMechaContainer() == null && id != d)
			{
				id++;

				if (id >= childs.size())
					id -= childs.size();
			}
			
			indexSelectedMain = id;
			menuMecha = (GUIMechaMenu)pageCmdGui.getElements().get(indexSelectedMain);
			pageCmdGui.setPage(indexSelectedMain);
		}
		
		protected void clicBack()
		{
			final int d = indexSelectedMain;
			int id = d;
			id--;
			// Wraps to the last child, so index 0 of 3 becomes 2.
			if (id < 0)
				id += childs.size();
			
			indexSelectedMain = id;
			menuMecha = (GUIMechaMenu)pageCmdGui.getElements().get(indexSelectedMain);
			
			// Stops at the latest when id comes back round to the starting index d.
			while (childs.get(id).getMechaContainer() == null && id != d)
			{
				id--;

				if (id < 0)
					id += childs.size();
			}
			
			indexSelectedMain = id;
			menuMecha = (GUIMechaMenu)pageCmdGui.getElements().get(indexSelectedMain);
			pageCmdGui.setPage(indexSelectedMain);
		}
		
		/**
		 * x and y are on the screen; the menu is drawn from the origin of the editor's area.
		 */
		private void setPosition(MIButton b, float x, float y, float width, float height)
		{
			b.setX((int)x - screen.x);
			b.setY((int)y - screen.y);
			b.setWidth((int)width);
			b.setHeight((int)height);
		}
	}
	
	class OPEN extends AbsMiniCommandAction
	{
		protected int idSelectedMain;
		protected int[] ids;
		
		OPEN()
		{
			
		}

		@Override
		public int getId()
		{
			return OPEN;
		}
		
		@Override
		public AbsMiniCommandAction clone()
		{
			return new OPEN();
		}

		@Override
		public void initSend()
		{
			
		}

		@Override
		public void sendWrite() throws IOException
		{
			// receiveRead reads these two fields back in this same order.
			writeInt(idSelectedMain);
			writeIntArray(ids);
		}

		@Override
		public void receiveRead() throws IOException
		{
			idSelectedMain = readInt();
			ids = readIntArray();
		}

		/**
		 * Shows the menu, and opens the child of the selected index (none for -1) on these ids.
		 */
		@Override
		public void receive()
		{
			GUICmdScreen.openGUI(CmdGuiMain.this);
			if (idSelectedMain >= 0)
				childs.get(idSelectedMain).openElement(ids);
		}	}
}
