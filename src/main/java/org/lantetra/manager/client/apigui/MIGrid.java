package org.lantetra.manager.client.apigui;

import org.lantetra.manager.client.MIHandler;

/**
 * Grille de widgets dont un seul peut être sélectionné à la fois.
 * 
 * @see #isDrawVertical()
 * @see #setDrawVertical(boolean)
 * @see #setSelected(int)
 * @see #actionPerformed(MIButton)
 */
public class MIGrid extends MIGui {

	private int nbRows;
	private int nbcolumns;
	
	private boolean visible = true;
	
	private int selected = -1;
	private MIWidget selectedWidget;
	/**
	 * Définie quelle ordre va l'axe décroissante. 
	 * Si false, va d'abord dans l'axe des X.
	 * Sinon, va d'abord dans l'axe des Y.
	 */
	private boolean drawVertical = true;
	/**
	 * Grid avec <b>nbRows</b> ligne et <b>nbcolumns</b> colonnes. 
	 * <ul>
	 * <li><b>nbRows</b> défini X.</li>
	 * </ul>
	 *  <ul>
	 * <li><b>nbcolumns</b> défini Y.</li>
	 * </ul>
	 * @param x pos x du composant
	 * @param y pos y du composant
	 * @param width
	 * @param height
	 * @param nbRows
	 * @param nbColumns
	 */
	public MIGrid(int x, int y, int width, int height, int nbRows, int nbColumns) {
		// Children are placed at absolute positions computed from these values when addWidgets
		// runs.
		super(MIHandler.screen);
		super.x = x;
		super.y = y;
		super.width = width;
		super.height = height;
		this.nbRows = nbRows;
		this.nbcolumns = nbColumns;
	}

	@Override
	public boolean actionPerformed(MIButton button) {
		// The first widget that handles the press becomes the selected one, and the rest are not
		// asked.
		for(int i = 0; i < widgets.size(); i++) {
			MIWidget w = this.widgets.get(i);
			if(w.actionPerformed(button)) {
				this.setSelected(i);
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void addWidgets(MIWidget... widgets) {
		// Each call replaces the whole content, and the layout is computed only here. New row or
		// column counts or a new drawVertical value apply at the next addWidgets.
		this.setSelected(-1);
		this.removeAllWidgets();
		super.addWidgets(widgets);
		if(drawVertical)
			drawVertical(widgets);
		else
			drawHorizontal(widgets);
	}
	/**
	 * Incremente sur Y puis sur X.
	 */
	private void drawVertical(MIWidget[] widgets) {
		int i = 0;
		// This is integer division: a width of 101 over 2 rows gives cells 50 wide. An nbRows
		// or nbcolumns of 0 throws ArithmeticException. Widgets past nbRows*nbcolumns are added
		// but not positioned.
		int wdh = this.width/nbRows;
		int hgt = this.height/nbcolumns;
		// With 2 rows, 2 columns, width 100 and height 60, widgets 0-3 go to (0,0), (0,30),
		// (50,0), (50,30).
		for(int row = 0;  row<nbRows;row++) {
			for(int column = 0;  column<nbcolumns; column++) {
				//testing max
				if(i >= widgets.length)
					break;
				
				widgets[i].setX(this.x+(row*wdh));
				widgets[i].setY(this.y+(column*hgt));
				widgets[i].setWidth(wdh);
				widgets[i].setHeight(hgt);
				i++;
			}
		}
	}
	/**
	 * Incremente sur X puis sur Y.
	 */
	private void drawHorizontal(MIWidget[] widgets) {
		int i = 0;
		int wdh = this.width/nbRows;
		int hgt = this.height/nbcolumns;
		// The same grid filled in this order gives (0,0), (50,0), (0,30), (50,30).
		for(int column = 0;  column<nbcolumns; column++) {
			for(int row = 0;  row<nbRows;row++) {
				//testing max
				if(i >= widgets.length)
					break;
				
				widgets[i].setX(this.x+(row*wdh));
				widgets[i].setY(this.y+(column*hgt));
				widgets[i].setWidth(wdh);
				widgets[i].setHeight(hgt);
				i++;
			}
		}
	}
	
	/**
	 * Défini le num du widget a désactiver (sélectionné).
	 * Les autres seront activés.
	 * @param select
	 */
	public void setSelected(int select) {
		// Any out-of-range value, including -1, clears the selection and enables every widget.
		if(select < 0 || select >= widgets.size()) {
			selected = -1;
			selectedWidget = null;
			for(MIWidget w : widgets) {
				w.setEnabledW(true);
			}
			return;
		}

		selected = select;

		// Only the previous selection is re-enabled, and other widgets keep their state.
		if(selectedWidget != null)
			selectedWidget.setEnabledW(true);
		selectedWidget = widgets.get(select);
		selectedWidget.setEnabledW(false);
	}
	/**
	 * Retourne le num du widget sélectionné, -1 si aucun.
	 */
	public int getSelected() {
		return selected;
	}
	
	/**
	 * Retourne le nombre de lignes.
	 */
	public int getNbRows() {
		return nbRows;
	}
	/**
	 * Modifie le nombre de lignes.
	 * @param rows
	 */
	public void setNbRows(int rows) {
		this.nbRows = rows;
	}
	/**
	 * Retourne le nombre de colonnes.
	 */
	public int getNbcolumns() {
		return nbcolumns;
	}
	/**
	 * Modifie le nombre de colonnes.
	 * @param columns
	 */
	public void setNbcolumns(int columns) {
		this.nbcolumns = columns;
	}
	@Override
	public void load() {}
	@Override
	public void drawWidget(int x, int y, int mouseX, int mouseY) {
		super.drawGui(x, y, mouseX, mouseY);
	}
	/**
	 * Retourne le sens de decroissance.
	 */
	public boolean isDrawVertical() {
		return drawVertical;
	}
	/**
	 * Définie quelle ordre va l'axe décroissante. 
	 * Si false, va d'abord dans l'axe des X.
	 * Sinon, va d'abord dans l'axe des Y.
	 * @param drawVertical
	 */
	public void setDrawVertical(boolean drawVertical) {
		this.drawVertical = drawVertical;
	}
	
}
