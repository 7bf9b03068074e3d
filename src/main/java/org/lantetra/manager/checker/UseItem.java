/*
 * Checker of type 4 that runs the item callback's checker each tick and reports the item's id and
 * name joined by a semicolon; parameters sent back are ignored.
 */
package org.lantetra.manager.checker;

import org.lantetra.manager.MiniChecker;

public class UseItem extends CheckerClient
{
	private MiniChecker.ICheckerUseItem cui;
	
	public UseItem(MiniChecker.ICheckerPlayer p, MiniChecker.ICheckerUseItem cui) {
		super(p, cui);
		this.cui = cui;
	}
	
	@Override
	public void tick() {
		cui.checker();
	}
	
	@Override
	public int getType() {
		return 4;
	}
	
	@Override
	public String getParams() {
		return cui.getIdItem() + ";" +cui.getNameItem();
	}
	
	@Override
	public void loadParams(String[] params) {}
}
