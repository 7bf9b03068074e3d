/*
 * Handles player requests that manage boxes grouped into categories, with two levels of listing.
 * OPENBOX lists the categories of a type, and SELECTCAT lists the boxes of one category. The
 * create, save, delete and update actions check miniquest.questedit; when it is present, they
 * reply with a SELECTCAT built through init, so the player sees the affected category again.
 * sendOpen goes through a static instance that the constructor sets, so it only works after a
 * CmdMekaboxManager has been built, as CmdQuestManager.init does.
 */
package org.lantetra.quest.command;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.lantetra.manager.command.AbsMiniCommand;
import org.lantetra.quest.CatBox;
import org.lantetra.quest.MekaBox;

public class CmdMekaboxManager extends AbsMiniCommand
{
	private static final int OPENBOX = 0;
	private static final int SELECTCAT = 1;
	private static final int SELECTBOX = 2;
	private static final int CREATEBOX = 3;
	private static final int SAVEBOX = 4;
	private static final int DELETEBOX = 5;
	private static final int UPDATEBOX = 6;
	/**
	 * The constructor sets this field, and the most recently built manager replaces any earlier
	 * one; before any construction it is null and sendOpen would throw a NullPointerException.
	 */
	private static CmdMekaboxManager mboxManager;

	/**
	 * Open the categories for the player
	 * @param p Send to the player the open of category
	 */
	public static void sendOpen(Player p)
	{
		// Passes the action id OPENBOX, which is 0, instead of an action instance.
		mboxManager.send(p, OPENBOX);
	}

	/**
	 * Create a command Mekabox Manager that manages the mekabox
	 * inside their categories
	 */
	public CmdMekaboxManager()
	{
		super(null, CmdQuestManager.MEKABOX, "");
		mboxManager = this;
	}

	@Override
	public void initActions()
	{
		addAction(new OPENBOX());
		addAction(new SELECTCAT());
		addAction(new SELECTBOX());
		addAction(new CREATEBOX());
		addAction(new SAVEBOX());
		addAction(new DELETEBOX());
		addAction(new UPDATEBOX());
	}

	@Override
	public void initChilds()
	{
	}

	/**
	 * Open all the categories of the type, for players allowed to edit quests
	 */
	class OPENBOX extends AbsMiniCommandAction
	{
		private int idType;
		private List<Integer> idCatbox = new ArrayList<Integer>();
		/**
		 * Although this action belongs to the box manager, these lists hold category ids and
		 * names, not boxes.
		 */
		private List<String> nameCatbox = new ArrayList<String>();

		OPENBOX()
		{
			super(CmdMekaboxManager.this);
		}

		@Override
		public int getId()
		{
			return OPENBOX;
		}

		@Override
		public AbsMiniCommandAction clone()
		{
			return new OPENBOX();
		}

		@Override
		public void initSend()
		{
			for (CatBox cat : CatBox.get(idType))
			{
				idCatbox.add(cat.getId());
				nameCatbox.add(cat.name);
			}
		}

		@Override
		public void sendWrite() throws IOException
		{
			writeList(idCatbox, nameCatbox);
		}

		@Override
		public void recieveRead() throws IOException
		{
			idType = readInt();
		}

		@Override
		public void receive(Player p)
		{
			// Players without the edit permission get no reply, unlike the category manager's
			// OPENCAT, which answers everyone.
			if (p.hasPermission("miniquest.questedit"))
				CmdMekaboxManager.this.send(p, this);
		}
	}

	/**
	 * Open the category of mekabox with the idcategory
	 */
	class SELECTCAT extends AbsMiniCommandAction
	{
		private int idType;
		private int idCat;
		private List<Integer> idMekabox = new ArrayList<Integer>();
		private List<String> nameMekabox = new ArrayList<String>();

		SELECTCAT()
		{
			super(CmdMekaboxManager.this);
		}

		/**
		 * Sets the type and category on an instance created on the server, which is how the edit
		 * actions choose which category to list again.
		 */
		public SELECTCAT init(int idType, int idCat)
		{
			this.idType = idType;
			this.idCat = idCat;
			return this;
		}

		@Override
		public int getId()
		{
			return SELECTCAT;
		}

		@Override
		public AbsMiniCommandAction clone()
		{
			return new SELECTCAT();
		}

		@Override
		public void initSend()
		{
			CatBox cat = CatBox.get(idType, idCat);
			// An unknown category leaves both lists empty, so the client is sent an empty box
			// list.
			if (cat == null)
				return;
			for (MekaBox mb : cat.getMekabox())
			{
				idMekabox.add(mb.getId());
				nameMekabox.add(mb.name);
			}
		}

		@Override
		public void sendWrite() throws IOException
		{
			writeList(idMekabox, nameMekabox);
		}

		@Override
		public void recieveRead() throws IOException
		{
			idType = readInt();
			idCat = readInt();
		}

		@Override
		public void receive(Player p)
		{
			CmdMekaboxManager.this.send(p, this);
		}
	}

	/**
	 * Open the mekabox that you want to modify
	 */
	class SELECTBOX extends AbsMiniCommandAction
	{
		private int idType;
		private int idCat;
		private int idBox;
		private String name = "";

		SELECTBOX()
		{
			super(CmdMekaboxManager.this);
		}

		@Override
		public int getId()
		{
			return SELECTBOX;
		}

		@Override
		public AbsMiniCommandAction clone()
		{
			return new SELECTBOX();
		}

		@Override
		public void initSend()
		{
			CatBox cat = CatBox.get(idType, idCat);
			if (cat != null)
			{
				// The box is looked up inside the category that was found, so a box id that
				// belongs to another category yields no name.
				MekaBox mb = cat.getMekabox(idBox);
				if (mb != null)
					name = mb.name;
			}
		}

		@Override
		public void sendWrite() throws IOException
		{
			write(idType);
			write(idCat);
			write(idBox);
			write(name);
		}

		@Override
		public void recieveRead() throws IOException
		{
			idType = readInt();
			idCat = readInt();
			idBox = readInt();
		}

		@Override
		public void receive(Player p)
		{
			CmdMekaboxManager.this.send(p, this);

		}
	}

	/**
	 * Create the mekabox with the category and open the category
	 */
	class CREATEBOX extends AbsMiniCommandAction
	{
		private int idType;
		private int idCat;
		private String name;

		CREATEBOX()
		{
			super(CmdMekaboxManager.this);
		}

		@Override
		public int getId()
		{
			return CREATEBOX;
		}

		@Override
		public AbsMiniCommandAction clone()
		{
			return new CREATEBOX();
		}

		@Override
		public void initSend()
		{
		}

		@Override
		public void sendWrite() throws IOException
		{
		}

		@Override
		public void recieveRead() throws IOException
		{
			idType = readInt();
			idCat = readInt();
			name = readStr();
		}

		@Override
		public void receive(Player p)
		{
			if (!p.hasPermission("miniquest.questedit"))
				return;
			// The arguments go in the order type, name, category, which differs from the order
			// they were read; any return value is ignored.
			MekaBox.newMekaboxCmd(idType, name, idCat);
			CmdMekaboxManager.this.send(p, new SELECTCAT().init(idType, idCat));
		}
	}

	/**
	 * Save the mekabox new settings
	 */
	class SAVEBOX extends AbsMiniCommandAction
	{
		private int idType;
		private int idCat;
		private int idBox;
		private String name;

		SAVEBOX()
		{
			super(CmdMekaboxManager.this);
		}

		@Override
		public int getId()
		{
			return SAVEBOX;
		}

		@Override
		public AbsMiniCommandAction clone()
		{
			return new SAVEBOX();
		}

		@Override
		public void initSend()
		{
		}

		@Override
		public void sendWrite() throws IOException
		{
		}

		@Override
		public void recieveRead() throws IOException
		{
			idType = readInt();
			idCat = readInt();
			idBox = readInt();
			name = readStr();
		}

		@Override
		public void receive(Player p)
		{
			if (!p.hasPermission("miniquest.questedit"))
				return;
			// The received category is the fallback for the reply when no box matches idBox.
			int tmpidcat = idCat;
			// The box is found by its id alone; idType and idCat are not used in this lookup.
			MekaBox mb = MekaBox.get(idBox);
			if (mb != null)
			{
				// The old category is captured before setCat changes it. For example, if box 7
				// moves from category 2 to category 5, tmpidcat becomes 2, so the reply lists
				// category 2, which the box has just left.
				tmpidcat = mb.getCatbox().getId();
				mb.name = name;
				// The category change is applied before save, so the move is saved together with
				// the new name.
				mb.setCat(idCat);
				mb.save();
			}
			CmdMekaboxManager.this.send(p, new SELECTCAT().init(idType, tmpidcat));
		}
	}

	/**
	 * Delete the mekabox and reopen the category
	 */
	class DELETEBOX extends AbsMiniCommandAction
	{
		private int idType;
		private int idCat;
		private int idBox;

		DELETEBOX()
		{
			super(CmdMekaboxManager.this);
		}

		@Override
		public int getId()
		{
			return DELETEBOX;
		}

		@Override
		public AbsMiniCommandAction clone()
		{
			return new DELETEBOX();
		}

		@Override
		public void initSend()
		{
		}

		@Override
		public void sendWrite() throws IOException
		{
		}

		@Override
		public void recieveRead() throws IOException
		{
			idType = readInt();
			idCat = readInt();
			idBox = readInt();
		}

		@Override
		public void receive(Player p)
		{
			if (!p.hasPermission("miniquest.questedit"))
				return;
			// The lookup uses only the box id; idCat only chooses which category is listed in the
			// reply.
			MekaBox mb = MekaBox.get(idBox);
			if (mb != null)
			{
				mb.delete();
			}
			CmdMekaboxManager.this.send(p, new SELECTCAT().init(idType, idCat));
		}
	}

	/**
	 * Update the mekabox with his tool and reopen the category
	 */
	class UPDATEBOX extends AbsMiniCommandAction
	{
		private int idType;
		private int idCat;
		private int idBox;

		UPDATEBOX()
		{
			super(CmdMekaboxManager.this);
		}

		@Override
		public int getId()
		{
			return UPDATEBOX;
		}

		@Override
		public AbsMiniCommandAction clone()
		{
			return new UPDATEBOX();
		}

		@Override
		public void initSend()
		{
		}

		@Override
		public void sendWrite() throws IOException
		{
		}

		@Override
		public void recieveRead() throws IOException
		{
			idType = readInt();
			idCat = readInt();
			idBox = readInt();
		}

		@Override
		public void receive(Player p)
		{
			if (!p.hasPermission("miniquest.questedit"))
				return;
			MekaBox mb = MekaBox.get(idBox);
			if (mb != null)
			{
				// Any box that is found gets updateTool; a missing box is skipped, and the
				// category is listed again either way.
				mb.updateTool();
			}
			CmdMekaboxManager.this.send(p, new SELECTCAT().init(idType, idCat));
		}
	}
}
