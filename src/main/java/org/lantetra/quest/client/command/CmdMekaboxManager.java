/*
 * Sends box requests from the client and takes their replies, with the same pattern as the
 * category manager. Static senders set mbox, idType, idCat or idBox on the single registered
 * instance and then call send with an action id from 0 to 6. OPENBOX and SELECTCAT fill lists from
 * the reply, SELECTBOX fills its own fields, and all three pass themselves to MekaBox.receive. The
 * other four actions only write fields of mbox. Construction must come first, since mboxManager is
 * set only in the constructor.
 */
package org.lantetra.quest.client.command;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.command.AbsMiniCommand;
import org.lantetra.quest.client.MekaBox;

public class CmdMekaboxManager extends AbsMiniCommand {

	/**
	 * Ids 0 to 6 match getId of the inner classes. SELECTCAT is 1 here as in the category manager,
	 * but the two commands are registered under different command ids.
	 */
	private static final int OPENBOX = 0;
	private static final int SELECTCAT = 1;
	private static final int SELECTBOX = 2;
	private static final int CREATEBOX = 3;
	private static final int SAVEBOX = 4;
	private static final int DELETEBOX = 5;
	private static final int UPDATEBOX = 6;
	
	private static CmdMekaboxManager mboxManager;
	
	public static void sendOpen(int type) {
		mboxManager.idType = type;
		mboxManager.send(CmdMekaboxManager.OPENBOX);
	}
	
	public static void sendSelectCat(int idType, int idCat) {
		mboxManager.idType = idType;
		mboxManager.idCat = idCat;
		mboxManager.send(CmdMekaboxManager.SELECTCAT);
	}

	/**
	 * Sets all three ids because SELECTBOX.initSend copies every one of them into the action.
	 */
	public static void sendSelectbox(int idType, int idCat, int idBox) {
		mboxManager.idType = idType;
		mboxManager.idCat = idCat;
		mboxManager.idBox = idBox;
		mboxManager.send(CmdMekaboxManager.SELECTBOX);
	}
	
	public static void sendCreate(MekaBox mbox) {
		mboxManager.mbox = mbox;
		mboxManager.send(CmdMekaboxManager.CREATEBOX);
	}
	
	public static void sendSave(MekaBox mbox) {
		mboxManager.mbox = mbox;
		mboxManager.send(CmdMekaboxManager.SAVEBOX);
	}
	
	public static void sendDelete(MekaBox mbox) {
		mboxManager.mbox = mbox;
		mboxManager.send(CmdMekaboxManager.DELETEBOX);
	}
	
	/**
	 * UPDATEBOX writes the same type, idCat and id as DELETEBOX, so the two requests differ only
	 * in their action id.
	 */
	public static void sendUpdateTool(MekaBox mbox) {
		mboxManager.mbox = mbox;
		mboxManager.send(CmdMekaboxManager.UPDATEBOX);
	}
	
	private MekaBox mbox;
	private int idType;
	private int idCat;
	private int idBox;
	
	public CmdMekaboxManager() {
		
		// Passes CmdQuestManager.MEKABOX to the base command, then makes this instance reachable
		// from the static senders.
		super(null, CmdQuestManager.MEKABOX, "");
		mboxManager = this;		
	}
	
	@Override
	public void initChilds() {
	
	}

	@Override
	public void initActions() {
		
		addAction(new OPENBOX());
		addAction(new SELECTCAT());
		addAction(new SELECTBOX());
		addAction(new CREATEBOX());
		addAction(new SAVEBOX());
		addAction(new DELETEBOX());
		addAction(new UPDATEBOX());
	}
	
	public class OPENBOX extends AbsMiniCommandAction {
	
		/**
		 * Filled by readList from the reply to an open request, then read by MekaBox.receive.
		 */
		public List<Integer> idCatbox = new ArrayList<Integer>();
		public List<String> nameCatbox = new ArrayList<String>();
		
		@Override
		public int getId() {
			
			return OPENBOX;
		}

		@Override
		public AbsMiniCommandAction clone() {
			
			return new OPENBOX();
		}
		
		@Override
		public void initSend() {
			
		}

		@Override
		public void sendWrite() throws IOException {
			
			write(idType);
		}

		@Override
		public void receiveRead() throws IOException {
			
			readList(idCatbox, nameCatbox);
		}

		@Override
		public void receive() {
			
			MekaBox.receive(this);
		}	
	}
	
	public class SELECTCAT extends AbsMiniCommandAction {
		
		/**
		 * Filled by readList from the reply and read by MekaBox.receive; a clone starts with empty
		 * lists.
		 */
		public List<Integer> idMekabox = new ArrayList<Integer>();
		public List<String> nameMekabox = new ArrayList<String>();
		
		@Override
		public int getId() {
			
			return SELECTCAT;
		}

		@Override
		public AbsMiniCommandAction clone() {
			
			return new SELECTCAT();
		}
		
		@Override
		public void initSend() {
			
		}

		@Override
		public void sendWrite() throws IOException {
			
			// Both values are the outer fields that sendSelectCat sets just before calling send.
			write(idType);
			write(idCat);
		}

		@Override
		public void receiveRead() throws IOException {
			
			readList(idMekabox, nameMekabox);
		}

		@Override
		public void receive() {
			
			MekaBox.receive(this);
		}
	}
	
	public class SELECTBOX extends AbsMiniCommandAction {
				
		public int idType;
		public int idCat;
		public int idBox;
		public String name;
		
		@Override
		public int getId() {
			
			return SELECTBOX;
		}

		@Override
		public AbsMiniCommandAction clone() {
			
			return new SELECTBOX();
		}
		
		@Override
		public void initSend() {
			
			// Copies the three ids set by sendSelectbox; receiveRead then replaces them with the
			// ids and name from the reply.
			idType = CmdMekaboxManager.this.idType;
			idCat = CmdMekaboxManager.this.idCat;
			idBox = CmdMekaboxManager.this.idBox;
		}

		@Override
		public void sendWrite() throws IOException {

			write(idType);
			write(idCat);
			write(idBox);
		}

		@Override
		public void receiveRead() throws IOException {
			
			idType = readInt();
			idCat = readInt();
			idBox = readInt();
			name = readStr();
		}

		@Override
		public void receive() {
			
			MekaBox.receive(this);
		}
	}

	class CREATEBOX extends AbsMiniCommandAction {
				
		@Override
		public int getId() {
			
			return CREATEBOX;
		}

		@Override
		public AbsMiniCommandAction clone() {
		
			return new CREATEBOX();
		}
		
		@Override
		public void initSend() {
		
		}

		@Override
		public void sendWrite() throws IOException {
		
			// Create writes mbox.idCat as the category, while save writes mbox.newIdcat in the
			// same position.
			write(mbox.getType());
			write(mbox.idCat);
			write(mbox.name);
		}

		@Override
		public void receiveRead() throws IOException {
		
		}

		@Override
		public void receive() {
		
		}
	}
	
	class SAVEBOX extends AbsMiniCommandAction {
						
		@Override
		public int getId() {
			
			return SAVEBOX;
		}

		@Override
		public AbsMiniCommandAction clone() {
		
			return new SAVEBOX();
		}
		
		@Override
		public void initSend() {
		
		}

		@Override
		public void sendWrite() throws IOException {
		
			write(mbox.getType());
			write(mbox.newIdcat);
			// The order is type, the category the box moves to, id, name, and the receiving side
			// reads in this same order.
			write(mbox.getId());
			write(mbox.name);
		}

		@Override
		public void receiveRead() throws IOException {
		
		}

		@Override
		public void receive() {
		
		}
	}
	
	class DELETEBOX extends AbsMiniCommandAction {
								
		@Override
		public int getId() {
			
			return DELETEBOX;
		}

		@Override
		public AbsMiniCommandAction clone() {
		
			return new DELETEBOX();
		}
		
		@Override
		public void initSend() {
		
		}

		@Override
		public void sendWrite() throws IOException {
			
			// Type, then category, then id. Save writes the name as well, and create writes no id.
			write(mbox.getType());
			write(mbox.idCat);
			write(mbox.getId());
		}

		@Override
		public void receiveRead() throws IOException {
		
		}

		@Override
		public void receive() {
		
		}
	}
	
	class UPDATEBOX extends AbsMiniCommandAction {
								
		@Override
		public int getId() {
			
			return UPDATEBOX;
		}

		@Override
		public AbsMiniCommandAction clone() {
		
			return new UPDATEBOX();
		}
		
		@Override
		public void initSend() {
		
		}

		@Override
		public void sendWrite() throws IOException {
			
			write(mbox.getType());
			write(mbox.idCat);
			write(mbox.getId());
		}

		@Override
		public void receiveRead() throws IOException {
		
		}

		@Override
		public void receive() {
		
		}
	}
}
