/*
 * Keeps a mechanism's direction setting and turns it into six ';'-separated fields and back.
 * loadParams starts at a given index and returns the index after its last field, so a caller can
 * read this block in the middle of its own params, as ActionBuildBlock does after the coordinates.
 * GUIDirectionRelative edits the relative mode and the yaw flag, and its setters write the
 * cardinal faces straight into this object. GUITabDirection wraps that editor in a tab and passes
 * load, save and clicks through.
 */
package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITab;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;
import org.lantetra.manager.client.apigui.tech.MITabTech;

/**
 * Direction, none or taken from the entity or the location that launched the mechanism, with
 * the yaw relative or not, and the cardinal faces (north/south, up/down, east/west). Block:
 * "useDirect;relative;yawRelative;northSouth;upDown;eastWest".
 */
public class MechaDirectionRelative {

	/**
	 * The editor stores relative as its group's selection, with the boxes added in the order bNo,
	 * bEntity, bLocation.
	 */
	public static final int NO = 0;
	public static final int ENTITY = 1;
	public static final int LOCATION = 2;

	/**
	 * No editor widget shows this flag; after loading, only setUseDirect changes it.
	 */
	private boolean useDirect = false;
	private int relative = NO;
	private boolean yawRelative = false;
	private String northSouth = "NORTH";
	private String upDown = "UP";
	private String eastWest = "WEST";

	public String getParams() {
		// All six fields are always written, even when useDirect is false, because loadParams
		// reads all six.
		return new StringBuilder().append(useDirect).append(";").append(relative).append(";").append(yawRelative)
				.append(";").append(northSouth).append(";").append(upDown).append(";").append(eastWest).toString();
	}

	/**
	 * For example, in ActionBuildBlock the coordinates take fields 1 to 7 and return 8, so this
	 * block reads 8 to 13 and returns 14, where length is read. Fewer than six fields after index
	 * throws ArrayIndexOutOfBoundsException, and the cardinal names are stored as given.
	 */
	public int loadParams(int index, String[] params) {
		useDirect = Boolean.valueOf(params[index++]);
		relative = Integer.valueOf(params[index++]);
		yawRelative = Boolean.valueOf(params[index++]);
		northSouth = params[index++];
		upDown = params[index++];
		eastWest = params[index++];
		return index;
	}

	public boolean useDirection() {
		return useDirect;
	}

	public void setUseDirect(boolean useDirect) {
		this.useDirect = useDirect;
	}

	public boolean isNo() {
		return relative == NO;
	}

	public boolean isYawRelative() {
		return yawRelative;
	}

	public String getCardinalNorthSouth() {
		return northSouth;
	}

	public String getCardinalUpDown() {
		return upDown;
	}

	public String getCardinalEastWest() {
		return eastWest;
	}

	public GUIDirectionRelative newGui(MIScreen screen) {
		return new GUIDirectionRelative(screen);
	}

	public MITab newTab(MIScreen screen, String txt) {
		return new GUITabDirection(screen, txt);
	}

	public class GUIDirectionRelative extends MIGui {
		public MILabel lDirection = new MILabel("Direction", 0, 125);
		public MIGroupBox bNo = new MIGroupBoxTech("No", 70, 120, 50, 20);
		public MIGroupBox bEntity = new MIGroupBoxTech("Entity", 120, 120, 50, 20);
		public MIGroupBox bLocation = new MIGroupBoxTech("Location", 170, 120, 50, 20);
		public MILabel lYawRelative = new MILabel("yaw relative", 225, 125);
		public MICheckBox bYawRelative = new MICheckBoxTech(290, 120);
		public MIGroup group = new MIGroup();

		public GUIDirectionRelative(MIScreen screen) {
			super(screen);
			group.add(bNo, bEntity, bLocation);
			addWidgets(lDirection, bNo, bEntity, bLocation, lYawRelative, bYawRelative);
		}

		/**
		 * Writes to the enclosing object at once rather than on save, so a face set here is kept
		 * even if save is never called.
		 */
		public void setCardinalNorthSouth(String face) {
			northSouth = face;
		}

		public void setCardinalUpDown(String face) {
			upDown = face;
		}

		public void setCardinalEastWest(String face) {
			eastWest = face;
		}

		@Override
		public void load() {
			// Only the mode and the yaw flag are shown; the cardinal faces have no widget in this
			// editor.
			group.setSelected(relative);
			bYawRelative.check(yawRelative);
		}

		@Override
		public void save() {
			// Only save copies the chosen mode and yaw flag into the fields that getParams writes.
			relative = group.getSelected();
			yawRelative = bYawRelative.isCheck();
		}

		@Override
		public boolean actionPerformed(MIButton button) {
			// Returns true as soon as a widget handles the click, so the caller stops passing it
			// on.
			if (group.actionPerformed(button)) return true;
			if (bYawRelative.actionPerformed(button)) return true;
			return false;
		}
	}

	/**
	 * A tab holding only the direction editor (ToolSelector).
	 */
	public class GUITabDirection extends MITabTech {
		/**
		 * Built from the same enclosing object, so this tab and any editor from newGui edit the
		 * same fields.
		 */
		private GUIDirectionRelative guiDirect;

		public GUITabDirection(MIScreen screen, String txt) {
			super(screen, txt);
			guiDirect = newGui(screen);
			addWidgets(guiDirect);
		}

		@Override
		public void load() {
			guiDirect.load();
		}

		@Override
		public void save() {
			guiDirect.save();
		}

		@Override
		public boolean actionPerformed(MIButton button) {
			return guiDirect.actionPerformed(button);
		}
	}
}
