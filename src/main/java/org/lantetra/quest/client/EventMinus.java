/*
 * Defines the MINUS kind of EventParadise, reusing its first two editor tabs with many of their
 * fields hidden and adding a parameters tab.
 */
package org.lantetra.quest.client;

import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.quest.client.guimecha.GUIParams;

public class EventMinus extends EventParadise {

	@Override
	public void initTab(MITabPaneButton tabpane) {
		tabpane.addTab(new GUITab1bis(tabpane.screen, "1"));
		tabpane.addTab(new GUITab2bis(tabpane.screen, "2"));
		// The parameters tab works on the inherited mcon.
		tabpane.addTab(new GUIParams(mcon, tabpane.screen, "params"));
	}
	
	@Override
	public int getType() {
		// MINUS is one of the type constants inherited from the parent.
		return MINUS;
	}
	
	public class GUITab1bis extends GUITab1 {

		public GUITab1bis(MIScreen screen, String txt) {
			super(screen, txt);
		}
		
		@Override
		public void setVisibleW(boolean b) {
			// Hiding these after the parent's call keeps the notice, timer and flag fields hidden
			// even when b is true.
			super.setVisibleW(b);
			lNoticeTimer.setVisibleW(false); tNoticeTimer.setVisibleW(false);
			lGeneralTimer.setVisibleW(false); tGeneralTimer.setVisibleW(false);
			lNextEventTimer.setVisibleW(false); tNextEventTimer.setVisibleW(false);
			lNoticeMessage.setVisibleW(false); tNoticeMessage.setVisibleW(false);
			
			lPreparation.setVisibleW(false); bPreparation.setVisibleW(false);
			lFirst.setVisibleW(false); bFirst.setVisibleW(false);
			lOpen.setVisibleW(false); bOpen.setVisibleW(false);
			lAuto.setVisibleW(false); bAuto.setVisibleW(false);
			lObjCompleted.setVisibleW(false); bObjcompleted.setVisibleW(false);
		}
	}

	public class GUITab2bis extends GUITab2 {

		public GUITab2bis(MIScreen screen, String txt) {
			super(screen, txt);
		}
		
		@Override
		public void setVisibleW(boolean b) {
			// Uses the same order: the player limits, the win and lose values and the flow button
			// stay hidden whatever b is.
			super.setVisibleW(b);
			lPlayers.setVisibleW(false); lMin.setVisibleW(false); tMin.setVisibleW(false); lMax.setVisibleW(false); tMax.setVisibleW(false);
			lEvent.setVisibleW(false); lWin.setVisibleW(false); tWin.setVisibleW(false); lLose.setVisibleW(false); tLose.setVisibleW(false);
			lFlow.setVisibleW(false); bFlow.setVisibleW(false);
		}
	}
}
