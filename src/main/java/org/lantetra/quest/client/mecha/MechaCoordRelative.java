package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGroup;
import org.lantetra.manager.client.apigui.MIGroupBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIGroupBoxTech;

/**
 * Coordinates, absolute (world;x;y;z) or relative to the entity or the location that launched
 * the mechanism, plus "on the ground" and a random radius. The block is always seven fields:
 * "relative;world;x;y;z;ground;radius" (ActionPopEntity.loadParams relies on it).
 */
public class MechaCoordRelative {

	public static final int NO = 0;
	public static final int ENTITY = 1;
	public static final int LOCATION = 2;

	public int relative = NO;
	public String world = "";
	public IntegerData x = new IntegerData();
	public IntegerData y = new IntegerData();
	public IntegerData z = new IntegerData();
	public boolean ground = false;
	public IntegerData radius = new IntegerData();

	public String getParams() {
		return new StringBuilder().append(relative).append(";").append(world).append(";").append(x).append(";")
				.append(y).append(";").append(z).append(";").append(ground).append(";").append(radius).toString();
	}

	public int loadParams(int index, String[] params) {
		relative = Integer.valueOf(params[index++]);
		world = params[index++];
		x.load(params[index++]);
		y.load(params[index++]);
		z.load(params[index++]);
		ground = Boolean.valueOf(params[index++]);
		radius.load(params[index++]);
		return index;
	}

	public GUICoordRelative newGui(MIScreen screen) {
		return new GUICoordRelative(screen);
	}

	/**
	 * The world field is shown only for absolute coordinates. Show widgets are the caller's own
	 * widgets laid out under the coordinates; they follow the visibility of this editor.
	 */
	public class GUICoordRelative extends MIGui {
		public MILabel lRelative = new MILabel("Coord.", 0, 50);
		public MIGroupBox bNo = new MIGroupBoxTech("No", 70, 45, 50, 20);
		public MIGroupBox bEntity = new MIGroupBoxTech("Entity", 120, 45, 50, 20);
		public MIGroupBox bLocation = new MIGroupBoxTech("Location", 170, 45, 50, 20);
		// Laid out around the callers' own widgets: at 85 and from 180 on the third line, from 185
		// on the second line (where a caller that removes the radius puts its own).
		public MILabel lWorld = new MILabel("world", 0, 100);
		public MITextField tWorld = new MITextField("", 35, 95, 45, 20);
		public MILabel lX = new MILabel("x", 0, 75);
		public MITextField tX = new MITextField("", 10, 70, 45, 20);
		public MILabel lY = new MILabel("y", 60, 75);
		public MITextField tY = new MITextField("", 70, 70, 45, 20);
		public MILabel lZ = new MILabel("z", 120, 75);
		public MITextField tZ = new MITextField("", 130, 70, 45, 20);
		public MILabel lGround = new MILabel("ground", 225, 50);
		public MICheckBox bGround = new MICheckBoxTech(265, 45);
		public MILabel lRadius = new MILabel("radius", 185, 75);
		public MITextField tRadius = new MITextField("", 225, 70, 40, 20);

		private MIGroup group = new MIGroup();
		private List<MIWidget> showWidgets = new ArrayList<MIWidget>();

		public GUICoordRelative(MIScreen screen) {
			super(screen);
			group.add(bNo, bEntity, bLocation);
			addWidgets(lRelative, bNo, bEntity, bLocation, lWorld, tWorld, lX, tX, lY, tY, lZ, tZ, lGround, bGround,
					lRadius, tRadius);
		}

		/**
		 * Lays the fields out on four lines (tabs with a title on the first line).
		 */
		public void init4Lines() {
			moveY(25);
		}

		/**
		 * Lays the fields out for a screen without tab, whose first lines are the caller's own:
		 * where a tab would put them, under its name and message.
		 */
		public void initNoTab() {
			setX(120);
			setY(95);
		}

		private void moveY(int dy) {
			for (MIWidget w : new MIWidget[] {lRelative, bNo, bEntity, bLocation, lWorld, tWorld, lX, tX, lY, tY, lZ,
					tZ, lGround, bGround, lRadius, tRadius})
				w.setY(w.getY() + dy);
		}

		public void addShowWidget(MIWidget w) {
			showWidgets.add(w);
		}

		@Override
		public void setVisibleW(boolean b) {
			super.setVisibleW(b);
			for (MIWidget w : showWidgets)
				w.setVisibleW(b);
		}

		@Override
		public void load() {
			group.setSelected(relative);
			tWorld.setText(world);
			tX.setText(MechaCoordRelative.this.x.toString());
			tY.setText(MechaCoordRelative.this.y.toString());
			tZ.setText(z.toString());
			bGround.check(ground);
			tRadius.setText(radius.toString());
			showWorld();
		}

		@Override
		public void save() {
			relative = group.getSelected();
			world = tWorld.getText();
			ground = bGround.isCheck();
			try { MechaCoordRelative.this.x.save(tX.getText()); } catch (Exception e) {}
			try { MechaCoordRelative.this.y.save(tY.getText()); } catch (Exception e) {}
			try { z.save(tZ.getText()); } catch (Exception e) {}
			try { radius.save(tRadius.getText()); } catch (Exception e) {}
		}

		private void showWorld() {
			lWorld.setEnabledW(group.getSelected() == NO);
			tWorld.setEnabledW(group.getSelected() == NO);
		}

		@Override
		public boolean actionPerformed(MIButton button) {
			if (group.actionPerformed(button)) {
				showWorld();
				return true;
			}
			if (bGround.actionPerformed(button)) return true;
			return false;
		}
	}
}
