package org.lantetra.manager.client.apigui;

/**
 * 
 * Contiens un ensemble de widget activable, 
 * lorsque l'un est sélectionné (désactivé), les autres sont activés. 
 * 
 * <ul> 
 * <li>{@link org.lantetra.manager.client.apigui.MIGroupBox}</li>
 * </ul>
 *
 */
public class MIGroup {
	
	private MIWidget[] widgets;
	private int selected;
	private MIWidget current;
	
	public MIGroup() {
		selected = -1;
		widgets = new MIWidget[0];
	}
	/**
	 * Ajoute un ou plusieurs widgets
	 * 
	 * @param widgets
	 */
	public void add(MIWidget... widgets) {
		// This replaces the whole set rather than appending to it. The last disabled widget
		// becomes the selection, and every other widget is enabled. If none is disabled, selected
		// and current keep their former values.
		this.widgets = widgets;
		int index = 0;
		for(MIWidget w : widgets) {
			if(!w.isEnabled()) {
				this.selected = index;
				this.current = w;
			}
			index++;
		}
		
		for(MIWidget w : widgets) {
			if(current == null)
				w.setEnabledW(true);
			else {
				// Widgets are matched by getId(), so one sharing the current id keeps its state.
				if(current.getId() != w.getId())
					w.setEnabledW(true);
			}
		}
	}
	public void setSelected(int select) {
		// An out-of-range value is stored as it is, yet every widget ends enabled and current
		// becomes null.
		this.selected = select;
		for(MIWidget w : widgets) {
			w.setEnabledW(true);
		}
		if(select >= 0 && select < this.widgets.length) {
			this.current = this.widgets[select];
			this.current.setEnabledW(false);
		}
		else
			this.current = null;
	}
	/**
	 * Retourne le widget a une pos.
	 * Si ça sort de la list, retourn null.
	 * 
	 * @param selected
	 */
	public MIWidget getWidget(int selected) {
		if(selected >= 0 && selected < this.widgets.length) {
			return widgets[selected];
		}
		return null;
	}
	/**
	 * Retourne le current widget actif,
	 * retourne null si ça sort de la liste.
	 */
	public MIWidget getCurrentWidget() {
		return this.current;
	}
	/**
	 * Retourne l'indice du widget sélectionné.
	 */
	public int getSelected() {
		return this.selected;
	}

	public boolean actionPerformed(MIButton button) {
		int index = 0;
		for(MIWidget w : widgets) {
			if(w.actionPerformed(button)) {
				// With no selection or a repeated click, all widgets are enabled. Otherwise only
				// the previous one is.
				if(current == null || current.getId() == w.getId())
					for(MIWidget w2 : widgets) {
						w2.setEnabledW(true);
					}
				else
					current.setEnabledW(true);
				w.setEnabledW(false);
				this.selected = index;
				this.current = w;
				return true;
			}
			index++;
		}
		return false;
	}

}
