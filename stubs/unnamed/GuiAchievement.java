/* Stand-in for the game's achievement toast: the one shown, drawn with its title and description on each frame for three seconds. */
package unnamed;

public class GuiAchievement extends Gui
{
	private final Minecraft mc;
	public Achievement shown;
	private long shownAt;

	public GuiAchievement(Minecraft mc)
	{
		this.mc = mc;
	}

	/** Shows the achievement's title and description as they are, untranslated. */
	public void displayUnformattedAchievement(Achievement achievement)
	{
		shown = achievement;
		shownAt = System.currentTimeMillis();
	}

	public void updateAchievementWindow()
	{
		if(shown == null) return;
		if(System.currentTimeMillis() - shownAt > 3000L)
		{
			shown = null;
			return;
		}
		int x = mc.displayWidth - 160;
		mc.fontRenderer.drawString(shown.title, x + 30, 7, -256);
		mc.fontRenderer.drawString(shown.description, x + 30, 18, -1);
	}
}
