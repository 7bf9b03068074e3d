/*
 * Holds a plain set of widgets and hands each button event to them in list order; load does
 * nothing.
 */
package org.lantetra.manager.client.apigui;

import java.util.Iterator;

/**
 * Conteneur simple de widgets.
 */
public class MIGuiContainer extends MIGui{

	public MIGuiContainer(MIScreen screen) {
		super(screen);
	}

	@Override
	public void load() {}

	@Override
	public boolean actionPerformed(MIButton button) {
		Iterator iterator = widgets.iterator();
		while(iterator.hasNext()) {
			MIWidget w = (MIWidget) iterator.next();
			// The first widget that handles the event ends the search.
			if(w.actionPerformed(button)) {
				return true;
			}
		}
		return false;
	}

}
