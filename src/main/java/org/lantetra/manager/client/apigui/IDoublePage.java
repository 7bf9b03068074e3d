/*
 * Listener that MIDoublePage tells of moves between its two lists and of selection changes.
 */
package org.lantetra.manager.client.apigui;

public interface IDoublePage {

	public void toRight(int key);
	public void toLeft(int key);
	public void selectOnLeft(int key);
	public void selectOnRight(int key);
}
