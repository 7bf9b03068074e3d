/*
 * Extends the list-and-editor command with a parent level: a horizontal page list picks a parent,
 * and the main list shows that parent's children. The open reply stores the parents and, if there
 * are any, requests the children with OPENCHILD; that reply stores the child list and selects a
 * child. Requests built from getIds carry the pair {child id, parent id}.
 */
package org.lantetra.manager.client.command;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;

public abstract class CmdGuiChild extends CmdGuiEnter {
	
	private AbsMiniCommandAction actOPEN = new OPENPARENT();
	/**
	 * Action code 4, following the codes 0 to 3 used by CmdGuiEnter.
	 */
	private static final int OPENCHILD = 4;
	private OPENCHILD actOPENCHILD = new OPENCHILD();
	
	protected List<Integer> idparents = new ArrayList<>();
	protected List<String> nameparents = new ArrayList<>();
	private int idSelectedParent = 0;
	
	protected ICmdGuiElementChild cmdGuiElementChild;
	
    private String titleParent = "Parent";
    private int titleParentX = 135;
	
	public CmdGuiChild(CmdGuiMain parent, int id, String title) {
		super(parent, id, title);
	}
	
    @Override
	public void initActions() {
		super.initActions();
		// Registers the child-list action in addition to the base open, select, save and delete
		// actions.
		addAction(new OPENCHILD());
	}
	
	@Override
	public MIGui newGuiCommand(MIScreen screen){
		return new GUIChild(screen);
	}
	
	protected class GUIChild extends GUIEnter{
		
		/**
		 * These widgets read titleParent and titleParentX when the GUI is built, so setLabelParent
		 * and setLabelParentX only affect GUIs created afterwards.
		 */
		public MILabel lParent = new MILabel(titleParent, titleParentX, 35);
		public MIPageList pageParent = new MIPageListTech(1, 155, 30, 80, 20);
		public int indexSelectedParent = 0;
		
		public GUIChild(MIScreen screen) {
			super(screen);
			
			pageParent.initHorizontal();
			pageParent.setSelect(0);
			
			addWidgets(lParent, pageParent);
		}
		
		@Override
		public void load() {
			super.load();
			// Same rule as the base list: keep the remembered parent id if still present, else
			// fall back to the current index (reset to 0 when out of range) and adopt its id, else
			// 0. Example: parents [7, 9], remembered id 5, index 3 gives index 0 and id 7.
			if(idparents.indexOf(idSelectedParent) != -1){
				indexSelectedParent = idparents.indexOf(idSelectedParent);
			}else
			if(!idparents.isEmpty()){
				if(indexSelectedParent >= idparents.size()) indexSelectedParent = 0;
				idSelectedParent = idparents.get(indexSelectedParent).intValue();
			}else{
				idSelectedParent = 0;
			}
			
			pageParent.addelementsButton(nameparents);
			pageParent.setSelect(indexSelectedParent);
		}
		
		@Override
		public boolean actionPerformed(MIButton button){
			// The parent selector is checked before the base widgets; choosing a parent requests
			// its children.
			if(pageParent.actionPerformed(button)){
				indexSelectedParent = pageParent.getSelect();
				idSelectedParent = idparents.get(indexSelectedParent);
				selectElementParent();
				return true;
			}
			return super.actionPerformed(button);
		}
		
	}
	
	public int[] getIds(){ 
		return new int[]{getIdSelected(), idSelectedParent};
	}
	
	@Override
	public OPEN getOpen(){
		return new OPENPARENT();
	}
	
	public class OPENPARENT extends OPEN{
		
		@Override
		public OPEN clone() {
			return new OPENPARENT();
		}
		
		@Override
		public void receive() {
			reset();
			// Inside these actions idlists, namelists and ids resolve to the action's own fields
			// read from the reply; the reply's ids must hold at least two entries, child then
			// parent.
			idparents = idlists;
			nameparents = namelists;
			idSelected = ids[0];
			idSelectedParent = ids[1];
			
			draw();
			if(!idlists.isEmpty()){
				sendOpenChild();
			}
		}
	}
	
	public class OPENCHILD extends OPEN{

		@Override
		public int getId() {
			return OPENCHILD;
		}
		
		@Override
		public OPENCHILD clone() {
			return new OPENCHILD();
		}
		
		@Override
		public void receive() {
			// With a null argument the child overload is chosen, which clears both the child
			// element and the base element.
			addElement(null);
			// Qualified because the unqualified names refer to the action's own lists.
			CmdGuiChild.this.idlists = idlists;
			CmdGuiChild.this.namelists = namelists;
			idSelectedParent = ids[1];
			idSelected = ids[0];
			
			draw();
			if(!idlists.isEmpty()){
				selectElementChild();
			}
		}
	}
	
	public ICmdGuiElement addElement(){
		return cmdGuiElementChild = addElementChild();
	}
	
	public abstract ICmdGuiElementChild addElementChild();
	
	/**
	 * addElement(null) pour ré-initialiser
	 * @param cgec
	 */
	public void addElement(ICmdGuiElementChild cgec){
		cmdGuiElementChild = cgec;
		super.addElement(cgec);
	}
	
	public int getIdSelectedParent(){
		return idSelectedParent;
	}
	
	/**
	 * On selected element
	 */
	public void selectElementParent(){
		sendOpenChild();
	}
	
	private void sendOpenChild(){
		send(actOPENCHILD.clone().init(getIds()));
	}
	
	/**
	 * Base page selections are routed to the child-level select, which sends both ids.
	 */
	public final void selectElement(){
		selectElementChild();
	}
	
	public void selectElementChild(){
		send(getSelect().clone().init(getIds()));
	}
	
	/**
	 * Also clears the parent id, which OPENPARENT then overwrites from the reply.
	 */
	public void reset(){
		super.reset();
		idSelectedParent = 0;
	}
	
	public void setLabelParent(String title){
		this.titleParent = title;
	}
	
	public void setLabelParentX(int x){
		this.titleParentX = x;
	}
	
	//================================================================================
	// Interface
	//================================================================================
	
    public interface ICmdGuiElementChild extends ICmdGuiElement{
    	public int getIdParent();
    }
}
