package org.lantetra.manager.client.apigui.tech;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITab;

public abstract class MITabTech extends MITab {

	public MITabTech(MIScreen screen, String txt) {
		super(screen, txt);
		// Every tab button starts at 0,0 with size 30 by 20 and reuses txt, translated, as its label.
		setButton(newButton(MITranslate.translate(txt), 0, 0, 30, 20));
	}
	
	@Override
	protected MIButton newButton(String txt, int x, int y, int width, int height) {
		return new MIButtonTech(txt, x, y, width, height);
	}

}
