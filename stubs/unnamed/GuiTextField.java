/* Stand-in for the game's text field: text up to a maximum length, focus by click, typing and Backspace while focused. */
package unnamed;

import org.lwjgl.input.Keyboard;

public class GuiTextField extends Gui
{
	public int xPosition;
	public int yPosition;
	public int width;
	public int height;
	private String text = "";
	private int maxStringLength = 32;
	private boolean focused;
	private boolean enabled = true;
	private boolean visible = true;

	public GuiTextField(FontRenderer font, int x, int y, int width, int height)
	{
		this.xPosition = x;
		this.yPosition = y;
		this.width = width;
		this.height = height;
	}

	public void setText(String text)
	{
		this.text = text.length() > maxStringLength ? text.substring(0, maxStringLength) : text;
	}

	public String getText()
	{
		return text;
	}

	public void setMaxStringLength(int length)
	{
		maxStringLength = length;
		setText(text);
	}

	public int getMaxStringLength()
	{
		return maxStringLength;
	}

	public void setCursorPositionZero() {}

	public boolean isFocused()
	{
		return focused;
	}

	public void setFocused(boolean focused)
	{
		this.focused = focused;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public boolean getVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	/** Types a key into the field while it has the focus; true when the key was used. */
	public boolean textboxKeyTyped(char character, int key)
	{
		if(!focused || !enabled)
		{
			return false;
		}
		if(key == Keyboard.KEY_BACK)
		{
			if(!text.isEmpty()) text = text.substring(0, text.length() - 1);
			return true;
		}
		if(character >= ' ' && character != 127 && text.length() < maxStringLength)
		{
			text += character;
			return true;
		}
		return false;
	}

	public void mouseClicked(int mouseX, int mouseY, int mouseButton)
	{
		focused = visible && mouseX >= xPosition && mouseX < xPosition + width && mouseY >= yPosition && mouseY < yPosition + height;
	}
}
