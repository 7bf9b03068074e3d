/*
 * Draws one item icon, picked by an item id and damage data, offset from the position its parent
 * passes in. Every constructor ends in the four-argument one, which builds the item stack, and
 * setIcon and setData rebuild it, so the stack follows the latest id and data. An id that names no
 * item leaves the stack null, and nothing is drawn. Size is fixed at 16 by 16. The enabled, colour
 * and input methods do nothing, so the icon only displays.
 */
package org.lantetra.manager.client.apigui;

import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Minecraft;
import unnamed.RenderItem;

/**
 * Affiche une icone.
 */
public class MIIcon implements MIWidget{

	private int icon;
	private int data;
	private int x;
	private int y;
	private ItemStack item;
	private boolean visible;
	private RenderItem renderItem;
	
	public MIIcon(int x, int y) {
		this(x, y, 0);
	}

	/**
	 * No icon yet; an icon keeps its own 16 by 16 size.
	 */
	public MIIcon(MIScreen screen, int x, int y, int width, int height, String name, int size) {
		this(x, y);
	}

	public MIIcon(int x, int y, int icon) {
		this(x, y, icon, 0);
	}

	public MIIcon(int x, int y, int icon, int data) {
		this.x = x;
		this.y = y;
		this.icon = icon;
		this.data = data;
		this.visible = true;
		this.renderItem = new RenderItem();
		initIcon();
	}

	/**
	 * The stack of the item icon with damage data; none for an id that names no item.
	 */
	private void initIcon() {
		Item it = Item.getItemById(icon);
		// The stack holds a count of 1, with data as its damage value.
		item = it != null ? new ItemStack(it, 1, data) : null;
	}

	@Override
	public void drawWidget(int posX, int posY, int mouseX, int mouseY) {
		if(item != null) {
			Minecraft mc = Minecraft.getMinecraft();
			// The stored x and y are relative to posX and posY, so moving the parent moves the
			// icon.
			renderItem.renderItemAndEffectIntoGUI(mc.fontRenderer, mc.renderEngine, item, posX + x, posY + y);
		}
	}

	public void setIcon(int icon) {
		this.icon = icon;
		initIcon();
	}

	public void setData(int data) {
		this.data = data;
		initIcon();
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public void setX(int x) {
		this.x = x;
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public void setY(int y) {
		this.y = y;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisibleW(boolean visible) {
		this.visible = visible;
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton, int x, int y) {
	}

	@Override
	public void keyTyped(char typedChar, int keyCode) {
	}

	@Override
	public int getId() {
		// The id reported is the item id, so two icons of the same item share one id.
		return icon;
	}

	@Override
	public void setEnabledW(boolean enabled) {
	}

	@Override
	public boolean actionPerformed(MIButton button) {
		return false;
	}

	@Override
	public void setColor(int color) {
	}

	@Override
	public int getColor() {
		return 0;
	}

	@Override
	public int getWidthW() {
		return 16;
	}

	@Override
	public void setWidth(int widthW) {
	}

	@Override
	public int getHeight() {
		return 16;
	}

	@Override
	public void setHeight(int height) {
	}

	@Override
	public boolean isEnabled() {
		return true;
	}
	
}
