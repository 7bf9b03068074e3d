/*
 * Tests the GUI toolkit by displaying each widget in a real screen and driving it with clicks and
 * key presses through the game. show wraps the widgets in one gui that records every press in
 * presses before passing it on. drawn clears the font log and runs one tick, so only the texts of
 * that frame remain. Click coordinates are screen positions that follow from each widget's bounds.
 */
package org.lantetra.manager.client.apigui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lantetra.GameRun;
import org.lwjgl.input.Keyboard;

import unnamed.Minecraft;

/**
 * The toolkit's rules, played as the game plays a screen: a screen showing one gui is displayed,
 * then clicked, typed into and drawn.
 */
class ToolkitTest
{
	private Minecraft mc;
	/** Each press the shown gui gets. */
	private final List<MIButton> presses = new ArrayList<MIButton>();

	@BeforeEach
	void start()
	{
		mc = GameRun.game();
		// Closes any screen a previous test left, so each test starts with no screen shown.
		mc.displayGuiScreen(null);
	}

	/** Displays a screen showing one gui of these widgets; the gui hands each press to them. */
	private MIScreen show(final MIWidget... widgets)
	{
		final MIGui gui = new MIGuiContainer(null)
		{
			@Override
			public boolean actionPerformed(MIButton button)
			{
				presses.add(button);
				// Recording the press first and then calling the default handling lets the widgets
				// still react.
				return super.actionPerformed(button);
			}
		};
		MIScreen screen = new MIScreen()
		{
			@Override
			public void initGui()
			{
				gui.addWidgets(widgets);
				// The widgets are added in initGui, which runs when displayGuiScreen shows the
				// screen.
				display(gui);
			}
		};
		mc.displayGuiScreen(screen);
		return screen;
	}

	private List<String> drawn()
	{
		mc.fontRenderer.drawn.clear();
		mc.runTick();
		return mc.fontRenderer.texts();
	}

	@Test
	void pageListShowsOnePageAtATimeAndSelectsTheLineClicked()
	{
		// Five lines at two per page give the pages a-b, c-d and e, so the counter runs from 1/3
		// to 3/3.
		MIPageList list = new MIPageList(Arrays.asList("a", "b", "c", "d", "e"), 2, 10, 10, 100, 20);
		show(list);
		List<String> texts = drawn();
		assertTrue(texts.containsAll(Arrays.asList("a", "b", "1/3")));
		assertFalse(texts.contains("c"));

		mc.clickMouse(100, 55, 0); // next, below the lines on the right
		texts = drawn();
		assertTrue(texts.containsAll(Arrays.asList("c", "d", "2/3")));
		assertFalse(texts.contains("a"));

		mc.clickMouse(20, 35, 0); // second line of the page: "d"
		assertEquals(3, list.getSelect());
		mc.clickMouse(100, 55, 0);
		mc.clickMouse(100, 55, 0); // past the last page
		assertEquals(2, list.getPage());

		list.setSelect(1); // a selection the code restores shows on its page
		assertTrue(drawn().containsAll(Arrays.asList("a", "b", "1/3")));
	}

	@Test
	void gridLaysRowsAcrossAndColumnsDownInEitherOrder()
	{
		MIButton[] cells = new MIButton[6];
		for(int i = 0; i < cells.length; i++) cells[i] = new MIButton("" + i, 0, 0, 0, 0);
		// A grid 90 by 40 split 3 by 2 has cells 30 wide and 20 high. (65,25) is third across and
		// second down, which is 2*2+1 = 5 when filled down first. Filled across, (35,5) is second
		// across and first down: 0*3+1 = 1.
		MIGrid grid = new MIGrid(0, 0, 90, 40, 3, 2);
		show(grid);
		grid.addWidgets(cells);
		mc.clickMouse(65, 25, 0); // third row, second column
		assertEquals(5, grid.getSelected());

		grid.setDrawVertical(false);
		grid.addWidgets(cells);
		mc.clickMouse(35, 5, 0); // second row, first column
		assertEquals(1, grid.getSelected());
	}

	@Test
	void aShownGuiThatIsAlsoALayerTakesAClickOnce()
	{
		MIScreen screen = show(new MIButton("b", 10, 10, 50, 20));
		// A gui that is both the current gui and a layer must not get the same click twice.
		screen.addLayer(screen.currentGui);
		mc.clickMouse(20, 15, 0);
		assertEquals(1, presses.size());
	}

	@Test
	void pageFieldGoesToThePageTypedOnEnter()
	{
		// One line per page gives five pages. Typing 4 goes to page index 3, which shows "d" next
		// to the "/5" counter.
		MIPageList list = new MIPageList(Arrays.asList("a", "b", "c", "d", "e"), 1, 0, 0, 100, 20);
		list.setExtendNavAuto(true);
		show(list);
		mc.clickMouse(45, 25, 0); // page field: after first and back, below the line
		// Backspace removes the page number already in the field before the new number is typed.
		mc.pressKey('\0', Keyboard.KEY_BACK);
		GameRun.typeText("4");
		mc.pressKey('\n', Keyboard.KEY_RETURN);
		assertEquals(3, list.getPage());
		assertTrue(drawn().containsAll(Arrays.asList("d", "/5")));
	}

	@Test
	void fieldTakesTypingOnlyWhenFocusedAndUpToItsLimit()
	{
		MITextField name = new MITextField("", 10, 10, 100, 20);
		name.setMaxStringLength(5);
		MITextField other = new MITextField("x", 10, 40, 100, 20);
		show(name, other);
		// No field has focus yet, so this typing is dropped.
		GameRun.typeText("ab");
		assertEquals("", name.getText());
		mc.clickMouse(20, 15, 0);
		// The limit of 5 cuts the seven letters to "abcde", and the other field keeps its text.
		GameRun.typeText("abcdefg");
		assertEquals("abcde", name.getText());
		assertEquals("x", other.getText());
		assertTrue(drawn().contains("abcde"));
	}

	@Test
	void multiLineFieldTakesEnterAndDrawsEachLine()
	{
		MITextField text = new MITextField("", 10, 10, 200, 100);
		text.setMultiLine(true);
		MITextField line = new MITextField("", 10, 120, 200, 20);
		show(text, line);
		mc.clickMouse(20, 20, 0);
		GameRun.typeText("ab");
		// In a multi-line field Enter inserts a line break, and each line is drawn one font height
		// below the one before.
		mc.pressKey('\n', Keyboard.KEY_RETURN);
		GameRun.typeText("cd");
		assertEquals("ab\ncd", text.getText());
		drawn();
		assertEquals("ab", mc.fontRenderer.drawn.get(0).text);
		assertEquals("cd", mc.fontRenderer.drawn.get(1).text);
		assertEquals(mc.fontRenderer.FONT_HEIGHT, mc.fontRenderer.drawn.get(1).y - mc.fontRenderer.drawn.get(0).y);

		mc.clickMouse(20, 125, 0);
		// A single-line field ignores Enter.
		mc.pressKey('\n', Keyboard.KEY_RETURN);
		assertEquals("", line.getText());
	}

	/** A tab showing one label; show() counts its selections. */
	private static class LabelTab extends MITab
	{
		/**
		 * Counts the calls to show, so the test can check the tab was shown exactly once on
		 * switching.
		 */
		int shown;

		LabelTab(String name)
		{
			super(null, name);
			addWidgets(new MILabel("in " + name, 0, 0));
		}

		@Override
		public void load() {}

		@Override
		public void show()
		{
			shown++;
		}
	}

	@Test
	void tabButtonSwitchesTheTabShown()
	{
		LabelTab one = new LabelTab("one");
		LabelTab two = new LabelTab("two");
		MITabPaneButton pane = new MITabPaneButton(120, 95, 140);
		pane.addTab(one);
		pane.addTab(two);
		show(pane);
		List<String> texts = drawn();
		assertTrue(texts.contains("in one"));
		assertFalse(texts.contains("in two"));

		// Selecting a tab disables its own button and enables the others.
		mc.clickMouse(155, 220, 0); // the second tab button, beside the first at the pane's foot
		texts = drawn();
		assertTrue(texts.contains("in two"));
		assertFalse(texts.contains("in one"));
		assertEquals(1, pane.getSelected());
		assertEquals(1, two.shown);
		assertFalse(two.getButton().isEnabled());
		assertTrue(one.getButton().isEnabled());
	}

	@Test
	void confirmButtonAsksASecondClickOrACancel()
	{
		MIButtonConfirm delete = new MIButtonConfirm(null, "Delete", 10, 10, 80, 20);
		show(delete);
		// The first click shows Cancel in the button's place and moves the button 20 lower. Cancel
		// undoes this, and only a click on the moved button confirms.
		mc.clickMouse(20, 15, 0);
		assertFalse(delete.isConfirmed());
		assertTrue(drawn().contains("Cancel"));

		mc.clickMouse(20, 15, 0); // Cancel, shown where the button was
		assertFalse(delete.isConfirmed());
		assertFalse(drawn().contains("Cancel"));

		mc.clickMouse(20, 15, 0);
		mc.clickMouse(20, 35, 0); // the button, moved below Cancel
		assertTrue(delete.isConfirmed());
		assertFalse(drawn().contains("Cancel"));
	}

	@Test
	void groupKeepsOneBoxChecked()
	{
		final MIGroupBox a = new MIGroupBox("A", 0, 0, 40, 20);
		final MIGroupBox b = new MIGroupBox("B", 40, 0, 40, 20);
		final MIGroupBox c = new MIGroupBox("C", 80, 0, 40, 20);
		final MIGroup group = new MIGroup();
		a.check();
		group.add(a, b, c);
		// Presses go straight to the group, which keeps exactly one box checked.
		final MIGui gui = new MIGuiContainer(null)
		{
			@Override
			public boolean actionPerformed(MIButton button)
			{
				return group.actionPerformed(button);
			}
		};
		gui.addWidgets(a, b, c);
		mc.displayGuiScreen(new MIScreen()
		{
			@Override
			public void initGui()
			{
				display(gui);
			}
		});
		mc.clickMouse(50, 5, 0);
		assertEquals(Arrays.asList(false, true, false), Arrays.asList(a.isCheck(), b.isCheck(), c.isCheck()));
		mc.clickMouse(90, 5, 0);
		assertEquals(Arrays.asList(false, false, true), Arrays.asList(a.isCheck(), b.isCheck(), c.isCheck()));
		// Clicking the checked box again changes nothing, so the selection stays at index 2.
		mc.clickMouse(90, 5, 0); // the checked box takes no press
		assertEquals(2, group.getSelected());
	}

	@Test
	void disabledOrHiddenWidgetsTakeNoPressAndHiddenOnesAreNotDrawn()
	{
		MIButton off = new MIButton("Off", 0, 0, 50, 20);
		MIButton hidden = new MIButton("Hidden", 0, 30, 50, 20);
		MICheckBox box = new MICheckBox(0, 60);
		off.setEnabledW(false);
		hidden.setVisibleW(false);
		show(off, hidden, box);
		// Neither the disabled nor the hidden button records a press; the disabled one is still
		// drawn.
		mc.clickMouse(10, 10, 0);
		mc.clickMouse(10, 40, 0);
		assertTrue(presses.isEmpty());
		List<String> texts = drawn();
		assertTrue(texts.contains("Off"));
		assertFalse(texts.contains("Hidden"));

		mc.clickMouse(10, 70, 0);
		assertTrue(box.isCheck());
		box.setEnabledW(false);
		// Once disabled, the box ignores the click and stays checked, so only its first click
		// counted.
		mc.clickMouse(10, 70, 0);
		assertTrue(box.isCheck());
		assertEquals(1, presses.size());
	}
}
