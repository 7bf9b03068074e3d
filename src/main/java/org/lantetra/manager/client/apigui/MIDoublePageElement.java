package org.lantetra.manager.client.apigui;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;

import unnamed.Minecraft;

/**
 * Composant de config d'élément entre 2 liste.
 * 
 * @see IDoublePage
 * @see IGuiElement
 */
public class MIDoublePageElement extends MIGui{

	public MILabel lTitle;
	public MIPageList pageLeft;
	public MIPageList pageRight;
	public MIButton bToRight;
	public MIButton bToLeft;
	
	/**
	 * The lists are kept by reference, not copied: moving elements adds to and removes from the
	 * caller's lists, and the getters return these same lists.
	 */
	private List<IGuiElement> lefts;
	private List<IGuiElement> rights;
	
	private List<String> nameLefts;
	private List<String> nameRights;
	
	private int nbLine, widhtLine;
	
	private IDoublePage doublepage;
	
	private IGuiElement currentLeft;
	private IGuiElement currentRight;
	
	/**
	 * Crée un nouveau widget.
	 * 
	 * @param screen : l'ecran
	 * @param left : l'ensemble des éléments à gauche.
	 * @param right : L'ensemble des éléments à droite
	 * @param title : le titre de la collonee
	 * @param nbLine : le nombre de ligne de chaque colonee
	 * @param x : la pos x du composant
	 * @param y : la po y du composant
	 * @param widhtLine : la largeur de chaque ligne
	 */
	public MIDoublePageElement(MIScreen screen, List<IGuiElement> left, List<IGuiElement> right, String title, int nbLine, int x, int y, int widhtLine) {
		this(screen, null, left, right, title, nbLine, x, y, widhtLine);
	}
	
	/**
	 * Crée un nouveau widget.
	 * 
	 * @param screen : l'ecran
	 * @param doublepage : l'interface d'appel lors d'interaction
	 * @param lefts : l'ensemble des éléments à gauche.
	 * @param rights : L'ensemble des éléments à droite
	 * @param title : le titre de la collonee
	 * @param nbLine : le nombre de ligne de chaque colonee
	 * @param x : la pos x du composant
	 * @param y : la po y du composant
	 * @param widhtLine : la largeur de chaque ligne
	 */
	public MIDoublePageElement(MIScreen screen, IDoublePage doublepage, List<IGuiElement> lefts, List<IGuiElement> rights, String title, int nbLine, int x, int y, int widhtLine) {
		super(screen);
		this.doublepage = doublepage;
		
		this.lefts = lefts;
		this.rights = rights;
		
		this.nbLine = nbLine;
		this.x = x;
		this.y = y;
		this.widhtLine = widhtLine;
		
		
		// The widget spans 2*widhtLine+60 pixels, and widhtLine+30 is its middle. With widhtLine
		// 100 the left page covers 0-100, the buttons 120-140 and the right page 160-260.
		lTitle = new MILabel(title, widhtLine+30, 0);
		lTitle.setCenter(true);
		// newPageList and newButton run during construction, so an override in a subclass runs
		// before that subclass's own fields are initialised.
		pageLeft = this.newPageList(nbLine, 0, 20, widhtLine, 20);
		pageRight = this.newPageList(nbLine, widhtLine+60, 20, widhtLine, 20);
		
		bToRight = this.newButton(">", widhtLine+20, 40, 20, 20);
		bToLeft = this.newButton("<", widhtLine+20, 65, 20, 20);
		
		this.pageLeft.setBackGround(true);
		this.pageLeft.setExtendNavAuto(true);
		this.pageRight.setBackGround(true);
		this.pageRight.setExtendNavAuto(true);
		
		// nameLefts and nameRights stay index-aligned with lefts and rights. Every add or remove
		// below changes both lists at the same index.
		nameLefts = new ArrayList<>();
		nameRights = new ArrayList<>();
		for(IGuiElement elem : lefts) {
			nameLefts.add(elem.getName());
		}
		for(IGuiElement elem : rights) {
			nameRights.add(elem.getName());
		}
		
		this.addWidgets(lTitle, pageLeft, pageRight, bToRight, bToLeft);
	}
	
	/**
	 * The chosen elements of a gui on the right, in the box x, y, width, height of that gui: the
	 * free elements on the left come with receive.
	 */
	public MIDoublePageElement(Minecraft mc, MIGui parent, int x, int y, int width, int height, List<IGuiElement> rights) {
		this(parent.screen, new ArrayList<IGuiElement>(), rights, "", (height - 40) / 20, x, y, (width - 60) / 2);
	}
	
	/**
	 * Retourne une nouvelle page list.
	 * 
	 * @param nbLine : le nombre de ligne
	 * @param x : la pos x
	 * @param y : la pos y
	 * @param widhtLine : la largeur
	 * @param heightLine : la hauteur
	 */
	public MIPageList newPageList(int nbLine, int x, int y, int widhtLine, int heightLine) {
		return new MIPageList(nbLine, x, y, widhtLine, heightLine);
	}
	
	/**
	 * Retourne un button.
	 * 
	 * @param txt : le texte du label
	 * @param x : la pos x
	 * @param y : la pos y
	 * @param widht : la largeur
	 * @param height : la hauteur
	 */
	public MIButton newButton(String txt, int x, int y, int widht, int height) {
		return new MIButton(txt, x, y, widht, height);
	}

	@Override
	public void load() {
		pageLeft.addelementsButton(nameLefts);
		pageLeft.setColor(0xFFA0A0A0);
		pageRight.addelementsButton(nameRights);
		
		// Selection starts on the first line. With an empty list nothing is current and the
		// listener is not told.
		pageLeft.setSelect(0);
		currentLeft = null;
		if(!lefts.isEmpty())
			currentLeft = lefts.get(0);
		pageRight.setSelect(0);
		currentRight = null;
		if(!rights.isEmpty())
			currentRight = rights.get(0);
		
		if(doublepage != null) {
			if(!lefts.isEmpty())
				doublepage.selectOnLeft(0);
			if(!rights.isEmpty())
				doublepage.selectOnRight(0);
		}
	}
	
	@Override
	public boolean actionPerformed(MIButton button) {
		// When the left list is empty, this press is not handled here and goes on to the later
		// checks.
		if(bToRight.actionPerformed(button) && !lefts.isEmpty()) {
			int selected = pageLeft.getSelect();
			if(selected >= 0 && selected < lefts.size()) {
				//On ne duplique pas l'éléments
				if(!rights.contains(lefts.get(selected))) {
					rights.add(lefts.get(selected));
					nameRights.add(nameLefts.get(selected));
					this.pageRight.addelementsButton(nameRights);
					this.pageRight.setSelect(rights.size()-1);
					currentRight = lefts.get(selected);

					if(doublepage != null) {
						// The listener gets the index in the left list first, then the new last
						// index on the right.
						doublepage.toRight(selected);
						doublepage.selectOnRight(rights.size()-1);
					}
				}
			}
			return true;
		}
		if(bToLeft.actionPerformed(button)) {
			int selected = pageRight.getSelect();
			if(selected >= 0 && selected < rights.size()) {
				rights.remove(selected);
				nameRights.remove(selected);
				this.pageRight.addelementsButton(nameRights);
				
				// toLeft gets the removed index before it is clamped below.
				if(doublepage != null)
					doublepage.toLeft(selected);
				
				// The line that took the removed one's place stays selected. Removing index 2 of 3
				// selects 1. Removing the only element selects -1, which is also passed to
				// selectOnRight.
				if(selected >= rights.size())
					selected = rights.size()-1;
				
				this.pageRight.setSelect(selected);
				currentRight = selected >= 0 ? rights.get(selected) : null;
				if(doublepage != null)
					doublepage.selectOnRight(selected);
			}
			return true;
		}
		
		if(pageLeft.actionPerformed(button)) {
			// The page buttons were built from nameLefts, so the page index is also the index in
			// lefts.
			currentLeft = lefts.get(pageLeft.getSelect());
			if(doublepage != null) {
				doublepage.selectOnLeft(pageLeft.getSelect());
			}
			return true;
		}
		
		if(pageRight.actionPerformed(button)) {
			currentRight = rights.get(pageRight.getSelect());
			if(doublepage != null)
				doublepage.selectOnRight(pageRight.getSelect());
			return true;
		}
		
		return false;
	}
	
	/**
	 * @return l'ensemble des nom des éléments de gauche
	 */
	public List<String> getLefts(){
		return this.nameLefts;
	}
	/**
	 * @return l'ensemble des nom des éléments de droite
	 */
	public List<String> getRights(){
		return this.nameRights;
	}
	/**
	 * @return l'ensemble des éléments de gauche
	 */
	public List<IGuiElement> getLeftElements(){
		return this.lefts;
	}
	/**
	 * @return l'ensemble des éléments de droite
	 */
	public List<IGuiElement> getRightElements(){
		return this.rights;
	}
	/**
	 * @return null si rien n'est selectioner,
	 * Sinon retourne l'élément sélectionné à gauche.
	 */
	public IGuiElement getLeftElement() {
		return currentLeft;
	}
	/**
	 * @return null si rien n'est selectioner,
	 * Sinon retourne l'élément sélectionné à droite.
	 */
	public IGuiElement getRightElement() {
		return currentRight;
	}
	
	/**
	 * Titles the free elements with a translation key.
	 */
	public void setTitleValidParent(String key) {
		lTitle.setText(MITranslate.translate(key));
	}
	
	/**
	 * The elements of these ids and names, those not chosen on the left, and the chosen ones
	 * named; then shows them.
	 */
	public void receive(List<Integer> ids, List<String> names) {
		List<IGuiElement> free = new ArrayList<>();
		List<Integer> chosen = new ArrayList<>();
		for(IGuiElement elem : rights) {
			chosen.add(elem.getId());
		}
		for(int i = 0; i < ids.size(); i++) {
			if(!chosen.contains(ids.get(i)))
				free.add(new Element(ids.get(i), names.get(i)));
		}
		setLeftElement(free);
		nameRights.clear();
		for(int id : chosen) {
			nameRights.add(ids.contains(id) ? names.get(ids.indexOf(id)) : "" + id);
		}
		load();
	}
	
	private static class Element implements IGuiElement {
		private int id;
		private String name;
		
		Element(int id, String name) {
			this.id = id;
			this.name = name;
		}
		
		public int getId() {
			return id;
		}
		
		public String getName() {
			return name;
		}
	}
	
	/**	
	 *  Change les éléments de gauche.
	 */
	public void setLeftElement(List<IGuiElement> list) {
		// The name list is refilled in place, so a list got from getLefts() sees the new names.
		// The page shows them once load() passes them again, and currentLeft keeps its earlier
		// value.
		nameLefts.clear();
		for(IGuiElement elem : list) {
			nameLefts.add(elem.getName());
		}
		this.lefts = list;
	}
	/**	
	 *  Change les éléments de droite.
	 */
	public void setRightElement(List<IGuiElement> list) {
		nameRights.clear();
		for(IGuiElement elem : list) {
			nameRights.add(elem.getName());
		}
		this.rights = list;
	}
	
}
