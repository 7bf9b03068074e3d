package org.lantetra.manager.client.apigui;

import unnamed.ItemStack;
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
		throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.client cannot be resolved\n\tThe import net.minecraft.client cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tThe import org.lwjgl cannot be resolved\n\tItemStack cannot be resolved to a type\n\tRenderItem cannot be resolved to a type\n\tRenderItem cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tItem cannot be resolved\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tGL11 cannot be resolved\n\tRenderHelper cannot be resolved\n\tRenderItem cannot be resolved to a type\n\tThe method getFontRenderer() from the type MIScreen refers to the missing type FontRenderer\n\tMinecraft cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tRenderHelper cannot be resolved\n\tGL11 cannot be resolved\n");
	}

	public MIIcon(int x, int y, int icon) {
		throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.client cannot be resolved\n\tThe import net.minecraft.client cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tThe import org.lwjgl cannot be resolved\n\tItemStack cannot be resolved to a type\n\tRenderItem cannot be resolved to a type\n\tRenderItem cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tItem cannot be resolved\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tGL11 cannot be resolved\n\tRenderHelper cannot be resolved\n\tRenderItem cannot be resolved to a type\n\tThe method getFontRenderer() from the type MIScreen refers to the missing type FontRenderer\n\tMinecraft cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tRenderHelper cannot be resolved\n\tGL11 cannot be resolved\n");
	}

	public MIIcon(int x, int y, int icon, int data) {
		throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.client cannot be resolved\n\tThe import net.minecraft.client cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tThe import net.minecraft.item cannot be resolved\n\tThe import org.lwjgl cannot be resolved\n\tItemStack cannot be resolved to a type\n\tRenderItem cannot be resolved to a type\n\tRenderItem cannot be resolved to a type\n\tItem cannot be resolved to a type\n\tItem cannot be resolved\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tGL11 cannot be resolved\n\tRenderHelper cannot be resolved\n\tRenderItem cannot be resolved to a type\n\tThe method getFontRenderer() from the type MIScreen refers to the missing type FontRenderer\n\tMinecraft cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tRenderHelper cannot be resolved\n\tGL11 cannot be resolved\n");
	}

	private void initIcon() {
		throw new Error("Unresolved compilation problems: \n\tItem cannot be resolved to a type\n\tItem cannot be resolved\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n");
	}

	@Override
	public void drawWidget(int posX, int posY, int mouseX, int mouseY) {
		throw new Error("Unresolved compilation problems: \n\tItemStack cannot be resolved to a type\n\tGL11 cannot be resolved\n\tRenderHelper cannot be resolved\n\tRenderItem cannot be resolved to a type\n\tThe method getFontRenderer() from the type MIScreen refers to the missing type FontRenderer\n\tMinecraft cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tRenderHelper cannot be resolved\n\tGL11 cannot be resolved\n");
	}

	public void setIcon(int icon) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void setData(int data) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public int getX() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setX(int x) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public int getY() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setY(int y) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public boolean isVisible() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setVisibleW(boolean visible) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton, int width, int height) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void keyTyped(char typedChar, int keyCode) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public int getId() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setEnabledW(boolean enabled) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public boolean actionPerformed(MIButton button) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setColor(int color) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public int getColor() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public int getWidthW() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setWidth(int widthW) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public int getHeight() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setHeight(int height) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public boolean isEnabled() {
		throw new Error("Unresolved compilation problem: \n");
	}
	
}
