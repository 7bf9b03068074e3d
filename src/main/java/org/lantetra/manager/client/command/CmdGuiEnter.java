/*
 * Base for an editor command built from a list of named entries and a tabbed editor for the
 * selected one, driven by four network actions with codes 0 to 3. Opening sends OPEN with ids; the
 * reply carries the id and name lists and the selected id, redraws the screen and, when the list
 * is not empty, sends SELECT for the current id. The SELECT reply is read and applied by a fresh
 * ICmdData from getCmdData, then the GUI reloads so the tab pane shows the element. SAVE writes
 * the element through ICmdData and DELETE sends the ids from getSendDeleteId; neither handles a
 * reply.
 */
package org.lantetra.manager.client.command;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.tech.MIButtonConfirmTech;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.mecha.IMechaContainer;

public abstract class CmdGuiEnter extends CmdGui {
	
	private static final int OPEN = 0;
	/**
	 * Template actions: each send uses a clone, and the addAction methods replace a template with
	 * whatever its overridable getter returns.
	 */
	private OPEN actOPEN = new OPEN();
	private static final int SELECT = 1;
	private SELECT actSELECT = new SELECT();
	private static final int SAVE = 2;
	private AbsMiniCommandAction actSAVE = new SAVE();
	private static final int DELETE = 3;
	private AbsMiniCommandAction actDELETE = new DELETE();
	
	public String title = "";
	/**
	 * Read when a GUIEnter is built, so setColorTitle must be called before the GUI is created.
	 */
	private int colorTitle = 0xFFFFFF;
	
	/**
	 * Parallel lists from the last OPEN reply: entry i of idlists is the id for name i.
	 */
	protected List<Integer> idlists = new ArrayList<>();
	protected List<String> namelists = new ArrayList<>();
	protected int idSelected = 0;
	
	/**
	 * The element being edited, or null when none; getMechaContainer and initTab hand it out.
	 */
	protected ICmdGuiElement cmdGuiElement;

	public CmdGuiEnter(CmdGuiMain parent, int id, String title) {
		super(parent, id);
		this.title = title;
	}
	
	public OPEN getOpen(){
		return actOPEN;
	}
	
	public void addActionOPEN(){
		addAction(actOPEN = getOpen());
	}
	
	private void sendOpen(int... ids){
		send(actOPEN.clone().init(ids));
	}
	
	public SELECT getSelect(){
		return actSELECT;
	}
	
	public void addActionSELECT(){
		addAction(actSELECT = getSelect());
	}
	
	private void sendSelect(int... ids){
		send(actSELECT.clone().init(ids));
	}
	
	public AbsMiniCommandAction getSave(){
		return actSAVE;
	}
	
	public void addActionSAVE(){
		addAction(actSAVE = getSave());
	}
	
	private void sendSave(){
		send(actSAVE.clone());
	}
	
	public AbsMiniCommandAction getDelete(){
		return actDELETE;
	}
	
	public void addActionDELETE(){
		addAction(actDELETE = getDelete());
	}
	
	private void sendDelete(){
		send(actDELETE.clone());
	}

	@Override
	public void initActions() {
		addActionOPEN();
		addActionSELECT();
        addActionSAVE();
        addActionDELETE();
	}
	
	@Override
	public MIGui newGuiCommand(MIScreen screen){
		return new GUIEnter(screen);
	}

	protected class GUIEnter extends MIGui{
		
		public MILabel lId = new MILabel("id:", 10, 71);
		public MILabel lTitle = new MILabel(title, 10, 62);
		public MIPageList page = new MIPageListTech(5, 8, 80, 100, 20);
		public MITabPaneButton tabpane = new MITabPaneButton(120, 95, 140);
		public MIButton bAdd = new MIButtonTech(MITranslate.translate("quest.gui.add"), 290, 30, 70, 20);
		public MIButtonConfirmTech bDel = new MIButtonConfirmTech(screen, MITranslate.translate("quest.gui.delete"), 370, 30, 55, 20);
		public MIButton bSave = new MIButtonTech(MITranslate.translate("quest.gui.save"), 20, 210, 80, 20);
		
		public int indexSelected = 0;

		public GUIEnter(MIScreen screen) {
			super(screen);
			lTitle.setColor(colorTitle);
			
			page.setBackGround(true);
			page.setExtendNavAuto(true);
			
			addWidgets(lId, page, tabpane, bAdd, bDel, bSave, lTitle);
		}
		
		@Override
		public void load(){
			// Keep the remembered id if the list still has it; otherwise fall back to the current
			// index, reset to 0 when past the end, and adopt its id; with an empty list the id
			// becomes 0. Example: ids [4, 8], idSelected 6, indexSelected 2 gives index 0 and
			// idSelected 4.
			if(idlists.indexOf(idSelected) != -1){
				indexSelected = idlists.indexOf(idSelected);
			}else
			if(!idlists.isEmpty()){
				if(indexSelected >= idlists.size()) indexSelected = 0;
				idSelected = idlists.get(indexSelected).intValue();
			}else{
				idSelected = 0;
			}
			
			lId.setText("id:"+getIdSelected());
			
			page.addelementsButton(namelists);
			
			page.setSelect(indexSelected);
			// The selected tab is read before clearing so initTab can reopen the same tab; with no
			// element the pane stays empty.
			int tabselected = tabpane.getSelected();
			tabpane.clear();
			if(cmdGuiElement != null){
				initTab(tabpane, tabselected);
			}
			tabpane.load();
		}
		
		@Override
		public void save(){
			tabpane.save();
		}
		
		@Override
		public boolean actionPerformed(MIButton button){
			if(bAdd.actionPerformed(button)){
				// The list selection is reloaded first, then the index is moved one past the last
				// name with id 0, marking an element not yet in the list.
				cmdGuiElement = addElement();
				load();
				indexSelected = namelists.size();
				idSelected = 0;
				tabpane.select(0);
				return true;
			}else
			if(bDel.actionPerformed(button) && bDel.isConfirmed()){
				addElement(null);
				deleteElement();
				// When the last entry is deleted the index moves back one, e.g. three names with
				// index 2 gives index 1; the first entry keeps index 0.
				if(indexSelected > 0 && indexSelected == namelists.size()-1){
					indexSelected = indexSelected - 1;
				}
				return true;
			}else
			if(bSave.actionPerformed(button)){
				// Widget values are written into the element before SAVE serializes it.
				save();
				saveElement();
				return true;
			}else
			if(tabpane.actionPerformed(button)){
				return true;
			}else
			if(page.actionPerformed(button)){
				// idlists.get relies on the page having been built from the same lists as idlists.
				indexSelected = page.getSelect();
				idSelected = idlists.get(indexSelected);
				selectElement();
				return true;
			}else
			if(currentChild != null && currentChild.gui.actionPerformed(button)){
				return true;
			}
			return false;
		}
		
	}
	
	public int getIdSelected(){
		return idSelected;
	}
	
	public int[] getIds(){ 
		return new int[]{idSelected};
	}
	
	public abstract ICmdGuiElement addElement();
	
	/**
	 * addElement(null) pour ré-initialiser
	 * @param cge
	 */
	public void addElement(ICmdGuiElement cge){
		cmdGuiElement = cge;
	}
	
	/**
	 * ids are sent unchanged; the reply's ids must contain at least one entry, taken as the
	 * selected id.
	 */
	public void openElement(int... ids){
		sendOpen(ids);
	}
	
	public void selectElement(){
		sendSelect(getIds());
	}
	
	public void saveElement(){
		sendSave();
	}
	
	public void deleteElement(){
		sendDelete();
	}
	
	/**
	 * Overridable hook read by DELETE when the send is prepared; by default the ids of the current
	 * selection.
	 */
	public int[] getSendDeleteId(){
		return getIds();
	}
	
	public void reset(){
		addElement(null);
		idSelected = 0;
	}
	
	public abstract ICmdData getCmdData();
	
	@Override
	public IMechaContainer getMechaContainer(){
		return cmdGuiElement;
	}
	
	public void initTab(MITabPaneButton tabs, int selected){
		cmdGuiElement.initTab(tabs, selected);
	}
	
	public void setColorTitle(int color){
		this.colorTitle = color;
	}
	
	public class OPEN extends AbsMiniCommandAction{
		
		protected int[] ids;
		/**
		 * These shadow the outer lists, so receiveRead fills fresh lists that receive then
		 * installs as the command's lists.
		 */
		protected List<Integer> idlists = new ArrayList<>();
		protected List<String> namelists = new ArrayList<>();
		
		public OPEN init(int... ids){
			this.ids = ids;
			return this;
		}
		
		@Override
		public int getId() {
			return OPEN;
		}
		
		@Override
		public OPEN clone() {
			return new OPEN();
		}
		
		@Override
		public void initSend() {

		}
		
		@Override
		public void sendWrite() throws IOException {
			 write(ids);
		}
		
		@Override
		public void receiveRead() throws IOException {
			readList(idlists, namelists);
			ids = readListInt();
		}
		
		@Override
		public void receive() {
			// reset clears the element and the selected id before the reply's id is taken.
			reset();
			CmdGuiEnter.this.idlists = idlists;
			CmdGuiEnter.this.namelists = namelists;
			idSelected = ids[0];
			
			draw();
			if(!idlists.isEmpty()){
				selectElement();
			}
		}
	}
	
	public class SELECT extends AbsMiniCommandAction{
		
		protected int[] ids;
		protected ICmdData cd;
		
		public SELECT init(int... ids){
			this.ids = ids;
			return this;
		}
		
		@Override
		public int getId() {
			return SELECT;
		}
		
		@Override
		public SELECT clone() {
			return new SELECT();
		}
		
		@Override
		public void initSend() {

		}
		
		@Override
		public void sendWrite() throws IOException {
			 write(ids);
		}
		
		@Override
		public void receiveRead() throws IOException {
			// A new ICmdData is fetched for each reply and must be read here before receive
			// applies it.
			cd = getCmdData();
			cd.receiveRead(this);
		}
		
		@Override
		public void receive() {
			cd.receive();
			gui.load();
		}
	}
	
	public class SAVE extends AbsMiniCommandAction{
		
		private ICmdData cd;
		
		@Override
		public int getId() {
			return SAVE;
		}
		
		@Override
		public AbsMiniCommandAction clone() {
			return new SAVE();
		}
		
		@Override
		public void initSend() {
			cd = getCmdData();
			cd.initSend();
		}
		
		@Override
		public void sendWrite() throws IOException {
			cd.sendWrite(this);
		}
		
		@Override
		public void receiveRead() throws IOException {
			
		}
		
		@Override
		public void receive() {

		}
	}
	
	public class DELETE extends AbsMiniCommandAction{
		
		protected int[] ids;
		
		@Override
		public int getId() {
			return DELETE;
		}
		
		@Override
		public AbsMiniCommandAction clone() {
			return new DELETE();
		}
		
		@Override
		public void initSend() {
			// Ids are captured when the send is prepared, from the overridable getSendDeleteId.
			this.ids = getSendDeleteId();
		}
		
		@Override
		public void sendWrite() throws IOException {
			write(ids);
		}
		
		@Override
		public void receiveRead() throws IOException {
		}
		
		@Override
		public void receive() {
		}
	}
    
	//================================================================================
	// Interface
	//================================================================================
	
    public interface ICmdData{

		/**
		 * initSend then sendWrite serve SAVE; receiveRead then receive serve SELECT.
		 */
		void initSend();

		void sendWrite(AbsMiniCommandAction cm) throws IOException;
		
		void receiveRead(AbsMiniCommandAction cm) throws IOException;
		
		void receive();
	}
    
    /**
     * An editable element: its id, the tabs it adds given the tab to select, and the container
     * returned by getMechaContainer.
     */
    public interface ICmdGuiElement extends IMechaContainer{
    	public int getId();
    	
    	public void initTab(MITabPaneButton tabs, int selected);
    }
}
