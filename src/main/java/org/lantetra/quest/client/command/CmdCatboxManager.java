/*
 * Sends category requests from the client and takes their replies. Each static sender stores its
 * arguments on the one registered instance, then calls send with an action id, and the matching
 * inner action writes those stored values in sendWrite. Open and select also read a reply and pass
 * themselves to CatBox.receive, while create, save and delete only write. The instance must be
 * constructed before any sender is called, because catManager is assigned only in the constructor.
 */
package org.lantetra.quest.client.command;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.command.AbsMiniCommand;
import org.lantetra.quest.client.CatBox;

public class CmdCatboxManager extends AbsMiniCommand {

	/**
	 * Action ids returned by getId of the inner class of the same name; senders pass them to send,
	 * so each must stay distinct within this command.
	 */
	private static final int OPENCAT = 0;
	private static final int SELECTCAT = 1;
	private static final int CREATECAT = 2;
	private static final int SAVECAT = 3;
	private static final int DELETECAT = 4;
	
	/**
	 * The cat, idType and idCat fields of this one instance are shared by every send, so each
	 * sender sets them just before calling send.
	 */
	private static CmdCatboxManager catManager;
	
	public static void sendOpen(int type) {
		catManager.idType = type;
		catManager.send(CmdCatboxManager.OPENCAT);
	}
	
	public static void sendSelectCat(int idType, int idCat) {
		catManager.idType = idType;
		catManager.idCat = idCat;
		catManager.send(CmdCatboxManager.SELECTCAT);
	}
	
	public static void sendCreate(CatBox cat) {
		catManager.cat = cat;
		catManager.send(CmdCatboxManager.CREATECAT);
	}
	
	public static void sendSave(CatBox cat) {
		catManager.cat = cat;
		catManager.send(CmdCatboxManager.SAVECAT);
	}
	
	public static void sendDelete(CatBox cat) {
		catManager.cat = cat;
		catManager.send(CmdCatboxManager.DELETECAT);
	}
	
	private CatBox cat;
	private int idType;
	private int idCat;
	
	public CmdCatboxManager() {
		
		// Passes CmdQuestManager.CATBOX to the base command, then publishes this instance for the
		// static senders.
		super(null, CmdQuestManager.CATBOX, "");
		catManager = this;
	}
	
	@Override
	public void initChilds() {
		
	}

	@Override
	public void initActions() {
		
		// Each action is added once here, and its getId must equal the constant that its sender
		// passes to send.
		addAction(new OPENCAT());
		addAction(new SELECTCAT());
		addAction(new CREATECAT());
		addAction(new SAVECAT());
		addAction(new DELETECAT());
	}
	
	public class OPENCAT extends AbsMiniCommandAction {

		/**
		 * Filled from the reply by readList and read by CatBox.receive; clone returns a new action
		 * whose lists start empty.
		 */
		public List<Integer> idCatbox = new ArrayList<Integer>();
		public List<String> nameCatbox = new ArrayList<String>();
		
		@Override
		public int getId() {
			
			return OPENCAT;
		}

		@Override
		public AbsMiniCommandAction clone() {
			
			return new OPENCAT();
		}
		
		@Override
		public void initSend() {
			
		}

		@Override
		public void sendWrite() throws IOException {

			// This class declares no idType of its own, so this writes the outer field set by
			// sendOpen.
			write(idType);
		}

		@Override
		public void receiveRead() throws IOException {
			
			readList(idCatbox, nameCatbox);
		}

		@Override
		public void receive() {
			
			CatBox.receive(this);
		}
	}
	
	public class SELECTCAT extends AbsMiniCommandAction {
				
		public int idType;
		public int idCat;
		public String name;
		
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
			
			// Copies the ids set by sendSelectCat into this action; receiveRead later overwrites
			// them with the type, category and name from the reply.
			idType = CmdCatboxManager.this.idType;
			idCat = CmdCatboxManager.this.idCat;
		}

		@Override
		public void sendWrite() throws IOException {

			write(idType);
			write(idCat);
		}

		@Override
		public void receiveRead() throws IOException {
			
			idType = readInt();
			idCat = readInt();
			name = readStr();
		}

		@Override
		public void receive() {
			
			CatBox.receive(this);
		}
	}
	
	class CREATECAT extends AbsMiniCommandAction {
				
		@Override
		public int getId() {
			
			return CREATECAT;
		}

		@Override
		public AbsMiniCommandAction clone() {
			
			return new CREATECAT();
		}
		
		@Override
		public void initSend() {
		
		}

		@Override
		public void sendWrite() throws IOException {

			// Create sends type and name with no id; save puts the id between them, and delete
			// sends type and id without the name.
			write(cat.getType());
			write(cat.name);
		}

		@Override
		public void receiveRead() throws IOException {
			
		}

		@Override
		public void receive() {
		
		}
	}
	
	class SAVECAT extends AbsMiniCommandAction {
						
		@Override
		public int getId() {
			
			return SAVECAT;
		}

		@Override
		public AbsMiniCommandAction clone() {
			
			return new SAVECAT();
		}
		
		@Override
		public void initSend() {
		
		}

		@Override
		public void sendWrite() throws IOException {

			write(CmdCatboxManager.this.cat.getType());
			write(CmdCatboxManager.this.cat.getId());
			write(CmdCatboxManager.this.cat.name);
		}

		@Override
		public void receiveRead() throws IOException {
			
		}

		@Override
		public void receive() {
			
		}
	}
	
	class DELETECAT extends AbsMiniCommandAction {
								
		@Override
		public int getId() {
			
			return DELETECAT;
		}

		@Override
		public AbsMiniCommandAction clone() {
			
			return new DELETECAT();
		}
		
		@Override
		public void initSend() {
			
		}

		@Override
		public void sendWrite() throws IOException {
			
			write(cat.getType());
			write(cat.getId());
		}

		@Override
		public void receiveRead() throws IOException {
			
		}

		@Override
		public void receive() {
			
		}
	}
}
