package org.lantetra.manager.client.apigui;

/**
 *  Implemente IGuiElement
 *  Fournis un nom et un id.
 *  
 * @see IGuiElement
 */
public class MIGuiElement implements IGuiElement{

	public int id;
	/**
	 * Starts non-null, so getName() returns null only if a caller assigns it.
	 */
	public String name = "";
	
	@Override
	public int getId() {
		return this.id;
	}

	@Override
	public String getName() {
		return this.name;
	}

}
