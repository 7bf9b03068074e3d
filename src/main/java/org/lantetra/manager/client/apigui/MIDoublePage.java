/*
 * A gui with two page lists side by side: the left one offers items and the right one holds the
 * chosen ones. The > and < buttons between them copy the selected left item across or remove the
 * selected right item. Both lists are held by reference and right is changed in place, so it must
 * be mutable and the caller sees every change. load fills both lists, and an optional IDoublePage
 * is told of each move and of each right selection.
 */
package org.lantetra.manager.client.apigui;

import java.util.List;

public class MIDoublePage extends MIGui {
	
	public MILabel lTitle;
	public MIPageList pageLeft;
	public MIPageList pageRight;
	public MIButton bToRight;
	public MIButton bToLeft;
	private List<String> left;
	private List<String> right;
	private int nbLine;
	private int widhtLine;
	private IDoublePage doublepage;
	
	public MIDoublePage(MIScreen screen, List<String> addleft, List<String> addright, String title, int nbLine, int x, int y, int widhtLines) {
		this(screen, null, addleft, addright, title, nbLine, x, y, widhtLines);
	}
	
	public MIDoublePage(MIScreen screen, IDoublePage dp, List<String> addleft, List<String> addright, String title, int nbLine, int x, int y, int widhtLines) {
		super(screen);
		doublepage = dp;
		left = addleft;
		right = addright;
		this.nbLine = nbLine;
		this.x = x;
		this.y = y;
		widhtLine = widhtLines;
		// Layout for widhtLines 100: the left list spans x 0 to 100, the buttons sit at 120, the
		// right list spans 160 to 260, and the title is centred at 130, their middle.
		lTitle = new MILabel(title, widhtLines + 30, 0);
		lTitle.setCenter(true);
		
		pageLeft = newPageList(nbLine, 0, 20, widhtLines , 20);
		pageRight = newPageList(nbLine, widhtLines + 60, 20, widhtLines , 20);
		bToRight = newButton(">", widhtLines + 20, 40, 20, 20);
		bToLeft = newButton("<", widhtLines + 20, 65, 20, 20);
		pageLeft.setBackGround(true);
		pageLeft.setExtendNavAuto(true);
		pageRight.setBackGround(true);
		pageRight.setExtendNavAuto(true);
		
		
		addWidgets(lTitle, pageLeft, pageRight, bToRight, bToLeft);
	}

	public MIPageList newPageList(int nbLine, int x, int y, int widhtLine, int heightLine ){
		return new MIPageList(nbLine, x, y, widhtLine , heightLine);
	}
	
	public MIButton newButton(String txt, int x, int y, int widht, int height){
		return new MIButton(txt, x, y, widht, height);
	}
	
	@Override
	public void load() {
		pageLeft.addelementsButton(left);
		pageRight.addelementsButton(right);
		pageLeft.setSelect(0);
		pageRight.setSelect(0);
		if(doublepage != null && !right.isEmpty())
			doublepage.selectOnRight(0);
		
		
	}
	
	@Override
	public boolean actionPerformed(MIButton button) {
		
		//Ajout de l'element selectionne dans la liste de droite
		if(bToRight.actionPerformed(button)){
			int i = pageLeft.getSelect();
			// The left list keeps its items, and an item already on the right is not added twice,
			// but the press is still consumed.
			if(i >= 0 && i < left.size() && !right.contains(left.get(i))){
				right.add(left.get(i));
				pageRight.addelementsButton(right);
				pageRight.setSelect(right.size()-1);
				if(doublepage != null){
					doublepage.toRight(i);
					doublepage.selectOnRight(right.size()-1);
				}
			}
			return true;
		}
		
		//retrait de l'element selectionne
		if(bToLeft.actionPerformed(button)){
			int i = pageRight.getSelect();
			if(i >= 0 && i < right.size()){
				right.remove(i);
				pageRight.addelementsButton(right);
				if(doublepage != null)
					doublepage.toLeft(i);
				// The selection clamps to the new last row: removing row 2 of 3 selects row 1, and
				// emptying the list gives -1, which selectOnRight also receives.
				if(i >= right.size())
					i = right.size()-1;
				pageRight.setSelect(i);
				if(doublepage != null)
					doublepage.selectOnRight(i);
			}
			return true;
		}
		// A selection on the left list is not reported to the listener.
		if(pageLeft.actionPerformed(button))
			return true;
		if(pageRight.actionPerformed(button)){
			if(doublepage != null)
				doublepage.selectOnRight(pageRight.getSelect());
			return true;
		}
		
		return false;
	}

	public List<String> getLeft() {
		return left;
	}

	public List<String> getRight() {
		return right;
	}
	
	
}
