/*
 * Identity of a gui element: its numeric id and its name.
 */
package org.lantetra.manager.client.apigui;

public interface IGuiElement {

	public int getId();
	public String getName();
}
