/*
 * Holds the settings of a random draw, plus the data that goes with each element, as ';'-separated
 * fields. getParams and load cover only the four head fields. Each element's permanent, unique and
 * rate come from its own RandomData, which the caller writes and reads next to that element. load
 * empties the list, so elements must be added again through add after each load. GUIRandom edits
 * the head fields through load and save, and one element at a time through selectElement and
 * save(RandomData).
 */
package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;

/**
 * Random draw over a list of elements (potion effects): when used, nbIteration draws of nbMin to
 * nbMax elements, each element by its rate; permanent elements are always kept, unique ones are
 * drawn at most once. Block: "use;iteration;min;max", and "permanent;unique;rate" per element.
 */
public class MechaRandom {

	public boolean use = false;
	public IntegerData nbIteration = new IntegerData(1);
	public IntegerData nbMin = new IntegerData();
	public IntegerData nbMax = new IntegerData();
	/**
	 * Filled through add and emptied by load; getParams writes none of it.
	 */
	private List<RandomData> datas = new ArrayList<RandomData>();

	public RandomData newRandomData() {
		return new RandomData();
	}

	/**
	 * Nothing checks for duplicates, so an element added twice is listed twice.
	 */
	public void add(RandomElement element) {
		datas.add(element.getRandomData());
	}

	public String getParams() {
		return new StringBuilder().append(use).append(";").append(nbIteration).append(";").append(nbMin)
				.append(";").append(nbMax).toString();
	}

	/**
	 * Reads four fields and returns index + 4, for example 3 gives 7, the caller's next field.
	 */
	public int load(int index, String[] params) {
		datas.clear();
		use = Boolean.valueOf(params[index++]);
		nbIteration.load(params[index++]);
		nbMin.load(params[index++]);
		nbMax.load(params[index++]);
		return index;
	}

	public GUIRandom newGUI(MIScreen screen) {
		return new GUIRandom(screen);
	}

	public class RandomData {
		public boolean permanent = false;
		public boolean unique = false;
		/**
		 * A new element has rate 100 until it is edited.
		 */
		public IntegerData rate = new IntegerData(100);

		public String getParams() {
			return new StringBuilder().append(permanent).append(";").append(unique).append(";").append(rate).toString();
		}

		/**
		 * Reads three fields and returns index + 3; missing fields throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public int load(int index, String[] params) {
			permanent = Boolean.valueOf(params[index++]);
			unique = Boolean.valueOf(params[index++]);
			rate.load(params[index++]);
			return index;
		}
	}

	/**
	 * Editor of the draw (use, iteration, min, max) and of the selected element's rate, permanent
	 * and unique flags.
	 */
	public class GUIRandom extends MIGui {
		public MILabel lUse = new MILabel("random", 100, 80);
		public MICheckBox bUse = new MICheckBoxTech(160, 75);
		public MILabel lIteration = new MILabel("iteration", 200, 80);
		public MITextField tIteration = new MITextField("", 260, 75, 40, 20);
		public MILabel lMin = new MILabel("min", 100, 105);
		public MITextField tMin = new MITextField("", 160, 100, 40, 20);
		public MILabel lMax = new MILabel("max", 200, 105);
		public MITextField tMax = new MITextField("", 260, 100, 40, 20);
		public MILabel lRate = new MILabel("rate", 100, 130);
		public MITextField tRate = new MITextField("", 160, 125, 40, 20);
		public MILabel lPermanent = new MILabel("permanent", 200, 130);
		public MICheckBox bPermanent = new MICheckBoxTech(260, 125);
		public MILabel lUnique = new MILabel("unique", 200, 155);
		public MICheckBox bUnique = new MICheckBoxTech(260, 150);

		public GUIRandom(MIScreen screen) {
			super(screen);
			addWidgets(lUse, bUse, lIteration, tIteration, lMin, tMin, lMax, tMax, lRate, tRate, lPermanent,
					bPermanent, lUnique, bUnique);
		}

		@Override
		public void load() {
			bUse.check(use);
			tIteration.setText(nbIteration.toString());
			tMin.setText(nbMin.toString());
			tMax.setText(nbMax.toString());
		}

		@Override
		public void save() {
			use = bUse.isCheck();
			// Each field is saved in its own try, so one rejected text does not stop the others,
			// and the exception is dropped without a message.
			try { nbIteration.save(tIteration.getText()); } catch (Exception e) {}
			try { nbMin.save(tMin.getText()); } catch (Exception e) {}
			try { nbMax.save(tMax.getText()); } catch (Exception e) {}
		}

		/**
		 * Unlike save(), this lets a bad rate's exception reach the caller. By then, permanent and
		 * unique have already been set on rd.
		 */
		public void save(RandomData rd) throws Exception {
			rd.permanent = bPermanent.isCheck();
			rd.unique = bUnique.isCheck();
			rd.rate.save(tRate.getText());
		}

		/**
		 * Shows the element's values but does not enable the widgets; fullElement does that.
		 */
		public void selectElement(RandomData rd) {
			tRate.setText(rd.rate.toString());
			bPermanent.check(rd.permanent);
			bUnique.check(rd.unique);
		}

		/**
		 * ArrayList.remove matches by equals, which RandomData does not override, so only that
		 * same object is removed; the widgets keep showing its values.
		 */
		public void removeElement(RandomData rd) {
			datas.remove(rd);
		}

		/**
		 * Used when no element is selected: the rate reads 0 and the element widgets stay disabled
		 * until fullElement.
		 */
		public void emptyElement() {
			tRate.setText("0");
			setElementEnabled(false);
		}

		public void fullElement() {
			setElementEnabled(true);
		}

		private void setElementEnabled(boolean b) {
			lRate.setEnabledW(b);
			tRate.setEnabledW(b);
			lPermanent.setEnabledW(b);
			bPermanent.setEnabledW(b);
			lUnique.setEnabledW(b);
			bUnique.setEnabledW(b);
		}

		@Override
		public boolean actionPerformed(MIButton button) {
			// Only the checkboxes react to clicks; the text fields are read when saving.
			if (bUse.actionPerformed(button)) return true;
			if (bPermanent.actionPerformed(button)) return true;
			if (bUnique.actionPerformed(button)) return true;
			return false;
		}
	}
}
