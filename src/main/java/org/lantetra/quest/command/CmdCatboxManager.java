/*
 * Handles player requests to list, view, create, rename and delete quest categories. Each nested
 * action takes its fields from the incoming data in recieveRead and acts on them in receive. A
 * reply is filled in by initSend and written out by sendWrite. The create, save and delete actions
 * need the miniquest.questedit permission; without it they return silently and send no reply. When
 * the permission is present, they reply with an OPENCAT built through init, so the player gets the
 * refreshed category list for the same type.
 */
package org.lantetra.quest.command;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.lantetra.manager.command.AbsMiniCommand;
import org.lantetra.quest.CatBox;

public class CmdCatboxManager extends AbsMiniCommand
{
	/**
	 * Each nested action's getId returns one of these constants, so the values 0 to 4 must stay
	 * distinct within this command.
	 */
	private static final int OPENCAT = 0;
	private static final int SELECTCAT = 1;
	private static final int CREATECAT = 2;
	private static final int SAVECAT = 3;
	private static final int DELETECAT = 4;

	/**
	 * Creates a new command that is use to open the categories,
	 * create new categories and modify or delete existing ones
	 */
	public CmdCatboxManager()
	{
		// Registers under CmdQuestManager.CATBOX, which is 3 and differs from the MEKABOX value 2
		// used by the box manager.
		super(null, CmdQuestManager.CATBOX, "");
	}

	@Override
	public void initActions()
	{
		// One instance of each action is added; each instance reports its own id through getId,
		// and clone returns a new empty instance of the same class.
		addAction(new OPENCAT());
		addAction(new SELECTCAT());
		addAction(new CREATECAT());
		addAction(new SAVECAT());
		addAction(new DELETECAT());
	}

	@Override
	public void initChilds()
	{
	}

	/**
	 * Open the category with the type number
	 */
	class OPENCAT extends AbsMiniCommandAction
	{
		private int idType;
		/**
		 * These lists run in parallel, so index i of idCatbox is the id of the category whose name
		 * is at index i of nameCatbox; both start empty and only initSend fills them.
		 */
		private List<Integer> idCatbox = new ArrayList<Integer>();
		private List<String> nameCatbox = new ArrayList<String>();

		OPENCAT()
		{
			super(CmdCatboxManager.this);
		}

		/**
		 * Sets the type on an instance created on the server, such as the reply after an edit,
		 * because such an instance never runs recieveRead.
		 */
		public OPENCAT init(int idType)
		{
			this.idType = idType;
			return this;
		}

		@Override
		public int getId()
		{
			return OPENCAT;
		}

		@Override
		public AbsMiniCommandAction clone()
		{
			return new OPENCAT();
		}

		@Override
		public void initSend()
		{
			// If CatBox.get returns no categories for the type, both lists stay empty and an empty
			// list is written.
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
			// Only the type arrives from the client; the category list is built afterwards in
			// initSend.
			idType = readInt();
		}

		@Override
		public void receive(Player p)
		{
			// This reply has no permission check, so any player who sends this action gets the
			// category names of the type.
			CmdCatboxManager.this.send(p, this);
		}
	}

	/**
	 * Select a category and send its name
	 */
	class SELECTCAT extends AbsMiniCommandAction
	{
		private int idType;
		private int idCat;
		/**
		 * The name keeps this initial value when no category matches, so sendWrite never writes
		 * null.
		 */
		private String name = "";

		SELECTCAT()
		{
			super(CmdCatboxManager.this);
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
			if (cat != null)
				name = cat.name;
		}

		@Override
		public void sendWrite() throws IOException
		{
			// The ids are echoed back before the name, and a reader must take the three values in
			// this order.
			write(idType);
			write(idCat);
			write(name);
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
			CmdCatboxManager.this.send(p, this);
		}
	}

	/**
	 * Create a new category and reopen the category list
	 */
	class CREATECAT extends AbsMiniCommandAction
	{
		private int idType;
		private String name;

		CREATECAT()
		{
			super(CmdCatboxManager.this);
		}

		@Override
		public int getId()
		{
			return CREATECAT;
		}

		@Override
		public AbsMiniCommandAction clone()
		{
			return new CREATECAT();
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
			name = readStr();
		}

		@Override
		public void receive(Player p)
		{
			if (!p.hasPermission("miniquest.questedit"))
				return;
			// newCatbox may return null; in that case nothing is created, but the list for the
			// type is still sent back.
			CatBox cat = CatBox.newCatbox(idType, name);
			if (cat != null)
				cat.create();
			CmdCatboxManager.this.send(p, new OPENCAT().init(idType));
		}
	}

	/**
	 * Save the category name
	 */
	class SAVECAT extends AbsMiniCommandAction
	{
		private int idType;
		private int idCat;
		private String name;

		SAVECAT()
		{
			super(CmdCatboxManager.this);
		}

		@Override
		public int getId()
		{
			return SAVECAT;
		}

		@Override
		public AbsMiniCommandAction clone()
		{
			return new SAVECAT();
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
			// The lookup uses both the type and the category id, so an id from another type finds
			// nothing and the rename is skipped.
			CatBox cat = CatBox.get(idType, idCat);
			if (cat != null)
			{
				// The new name is set in memory first and then saved, so save writes the renamed
				// category.
				cat.name = name;
				cat.save();
			}
			CmdCatboxManager.this.send(p, new OPENCAT().init(idType));
		}
	}

	/**
	 * Delete a category
	 */
	class DELETECAT extends AbsMiniCommandAction
	{
		private int idType;
		private int idCat;

		DELETECAT()
		{
			super(CmdCatboxManager.this);
		}

		@Override
		public int getId()
		{
			return DELETECAT;
		}

		@Override
		public AbsMiniCommandAction clone()
		{
			return new DELETECAT();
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
		}

		@Override
		public void receive(Player p)
		{
			if (!p.hasPermission("miniquest.questedit"))
				return;
			// A missing category is ignored; the player still receives the current list for the
			// type.
			CatBox cat = CatBox.get(idType, idCat);
			if (cat != null)
			{
				cat.delete();
			}
			CmdCatboxManager.this.send(p, new OPENCAT().init(idType));
		}
	}
}
