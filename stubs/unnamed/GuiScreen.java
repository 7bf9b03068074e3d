/* Stand-in for the game's screen: sized and initialised when displayed, its buttons drawn and pressed, Escape closes it. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class GuiScreen extends Gui
{
	public Minecraft mc;
	public int width;
	public int height;
	protected FontRenderer fontRendererObj;
	protected List<GuiButton> buttonList = new ArrayList<GuiButton>();

	public void setWorldAndResolution(Minecraft mc, int width, int height)
	{
		this.mc = mc;
		this.fontRendererObj = mc.fontRenderer;
		this.width = width;
		this.height = height;
		this.buttonList.clear();
		this.initGui();
	}

	public void initGui() {}

	public void drawScreen(int mouseX, int mouseY, float partialTicks)
	{
		for(GuiButton button : buttonList)
		{
			button.drawButton(mc, mouseX, mouseY);
		}
	}

	/**
	 * Draws nothing in this stub, whereas the game's screen fills the background behind it.
	 */
	public void drawDefaultBackground() {}

	protected void keyTyped(char character, int key)
	{
		if(key == Keyboard.KEY_ESCAPE)
		{
			mc.displayGuiScreen(null);
			mc.setIngameFocus();
		}
	}

	protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
	{
		if(mouseButton == 0)
		{
			for(GuiButton button : new ArrayList<GuiButton>(buttonList))
			{
				if(button.mousePressed(mc, mouseX, mouseY))
				{
					actionPerformed(button);
				}
			}
		}
	}

	protected void actionPerformed(GuiButton button) {}

	public void onGuiClosed() {}

	/**
	 * Takes the character and key as arguments here; the game's screen reads them from LWJGL's
	 * Keyboard itself.
	 */
	public void handleKeyboardInput(char character, int key)
	{
		keyTyped(character, key);
	}

	public void handleMouseInput(int mouseX, int mouseY, int mouseButton)
	{
		mouseClicked(mouseX, mouseY, mouseButton);
	}
}
