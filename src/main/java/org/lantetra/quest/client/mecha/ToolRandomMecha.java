/*
 * Defines a mechanism that holds a list of candidate mechanisms, each with an id, a permanent
 * flag, a unique flag and a rate, plus iteration, minimum and maximum counts, and a two-tab editor
 * for them. getParams and loadParams write and read the same semicolon-separated layout, while
 * loadParamsGUI fills the parallel id and name lists the editor uses to show names.
 * getRandomMechas turns the entries into display names and also recomputes currentTotalRate, which
 * the second tab reads for its rate label and default. The editor tabs write straight into the
 * fields of the enclosing object.
 */
package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITabPaneButton;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.manager.client.apigui.tech.MITabTech;
import org.lantetra.quest.client.guimecha.GUIMechaTabList;

public class ToolRandomMecha extends Mechanism{

	//modifiable
	public IntegerData nbIteration = new IntegerData(1);
	public IntegerData nbMin = new IntegerData();
	public IntegerData nbMax = new IntegerData();
	public List<RandomMecha> randomMechas = new ArrayList<RandomMecha>();
	
	/**
	 * idmechas and namemechas are parallel: the name at a given index belongs to the id at the
	 * same index, and the page list buttons are built from namemechas in that same order.
	 */
	private List<Integer> idmechas = new ArrayList<Integer>();
	private List<String> namemechas = new ArrayList<String>();
	/**
	 * Sum of the rates of non-permanent entries; it is only current after getRandomMechas has run
	 * and goes stale after an edit until that method is called again.
	 */
	private float currentTotalRate;
	
	@Override
	public int getType() {
		return TOORANDMECHA;
	}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		return new GUIRandomMecha(screen);
	}
	
	@Override
	public String getParams() {
		
		StringBuilder params = new StringBuilder().append(randomMechas.size());
		for(RandomMecha rm : randomMechas)
			params.append(";").append(rm.idMecha).append(";").append(rm.permanent).append(";").append(rm.unique).append(";").append(rm.rate).toString();
		
		// Layout is version, nbIteration, nbMin, nbMax, entry count, then four fields per entry
		// (id, permanent, unique, rate); loadParams reads the fields back at exactly these
		// positions.
		return new StringBuilder("2;").append(nbIteration).append(";").append(nbMin).append(
				";").append(nbMax).append(";").append(params).toString();
	}

	@Override
	protected void loadParams(String[] params) {
		
		int version = Integer.valueOf(params[0]); //version, unused
		
		nbIteration.load(params[1]);
		nbMin.load(params[2]);
		nbMax.load(params[3]);
		
		// Entries start at index 5 and each takes four slots, so entry i begins at 5 + 4*i; a
		// string shorter than 5 + 4*size throws ArrayIndexOutOfBoundsException.
		int size = Integer.valueOf(params[4]);
		// Clearing first makes a reload replace the entries rather than append to them.
		randomMechas.clear();
		int index = 5;
		for(int i=0; i<size; i++) {
			RandomMecha rm = new RandomMecha();
			rm.idMecha = Integer.valueOf(params[index++]);
			rm.permanent = Boolean.valueOf(params[index++]);
			rm.unique = Boolean.valueOf(params[index++]);
			rm.rate.load(params[index++]);
			randomMechas.add(rm);
		}
	}
	
	@Override
	protected void loadParamsGUI(String[] params) {

		// Layout is a count followed by id and name pairs; both lists grow together so their
		// indexes stay aligned.
		int size = Integer.valueOf(params[0]);
		int index = 1;
		
		for(int i=0; i<size; i++) {
			idmechas.add(Integer.valueOf(params[index++]));
			namemechas.add(params[index++]);
		}
	}
	
	/**
	 * A new entry has id 0 and is permanent and unique by default.
	 */
	class RandomMecha {
		
		public int idMecha;
		public boolean permanent = true;
		public boolean unique = true;
		public FloatData rate = new FloatData();
	}
	
	/*
	 * return name mechas
	 */
	public List<String> getRandomMechas() {
		 // The total is rebuilt from scratch and only non-permanent entries count toward it.
		 currentTotalRate = 0;
		 List<String> list = new ArrayList<String>();
		 
		 for(RandomMecha rm : randomMechas) {
			
			if (!rm.permanent) currentTotalRate += rm.rate.get();
			//get name
			int index = idmechas.indexOf(rm.idMecha);
			String name = "";
			// An id missing from the loaded ids shows as, for example, "12 no exist" instead of
			// failing.
			if (index >= 0) name = namemechas.get(index);
			else name += rm.idMecha + " no exist";
			
			list.add(name);
		}
		return list;
	}

	
	
	public class GUIRandomMecha extends MIGui{
		
		public MITabPaneButton tabpane = new MITabPaneButton(120, 95, 140);

		public GUIRandomMecha(MIScreen screen) {
			super(screen);
			addWidgets(tabpane);
		}

		@Override
		public void load() {
			//create tab
			tabpane.addTab(new GUITab1(screen, "1"));
			tabpane.addTab(new GUITab2(screen, "2"));
			tabpane.load();
		}

		@Override
		public void save() {
			tabpane.save();
		}

		@Override
		public boolean actionPerformed(MIButton button) {
			if (tabpane.actionPerformed(button))
				return true;
			
			return false;
		}
	}
	
	
	private class GUITab1 extends MITabTech{
		public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 0, 0);
		public MITextField tName = new MITextField("", 70, -5, 90, 20);
		public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 0, 25);
		public MITextField tMessage = new MITextField("", 70, 20, 200, 20);
		public MILabel lIteration = new MILabel("iteration", 0, 50);
		public MITextField tIteration = new MITextField("", 70, 45, 30, 20);
		public MILabel lNbLaunched = new MILabel("number of launched (0 = default) :", 0, 75);
		public MILabel lNbMin = new MILabel("minimum", 0, 100);
		public MITextField tNbMin = new MITextField("", 50, 95, 30, 20);
		public MILabel lNbMax = new MILabel("maximum", 90, 100);
		public MITextField tNbMax = new MITextField("", 140, 95, 30, 20);
		
		public GUITab1(MIScreen screen, String txt) {
			super(screen, txt);
			
			tName.setMaxStringLength(15);
			tMessage.setMaxStringLength(100);
			
			addWidgets(lName, tName, lMessage, tMessage, lIteration, tIteration, lNbLaunched,
					lNbMin, tNbMin, lNbMax, tNbMax);
		}

		/**
		 * Fills the fields from the enclosing mechanism; when id is 0 the name field is prefilled
		 * with "random" instead of the stored name.
		 */
		@Override
		public void load() {
			//name
			if (id == 0)
				tName.setText("random");
			else tName.setText(name);
			//text
			tMessage.setText(message);
			//iteration*
			tIteration.setText(nbIteration.toString());
			//min/max
			tNbMin.setText(nbMin.toString());
			tNbMax.setText(nbMax.toString());
		}
		
		public void save() {
			//name and text
			name = tName.getText();
			message = tMessage.getText();
			//iteration*
			try { nbIteration.save(tIteration.getText()); }catch(Exception e) {}
			try { nbMin.save(tNbMin.getText()); }catch(Exception e) {}
			try { nbMax.save(tNbMax.getText()); }catch(Exception e) {}
		}

		public boolean actionPerformed(MIButton button) {
			
			return false;
		}
	}
	
	private class GUITab2 extends GUIMechaTabList{
		
		public MIPageList pageMecha = new MIPageListTech(4, 210, 0, 90, 20);
		public MILabel lIdMecha = new MILabel("id Mecha", 100, 5);
		public MITextField tIdMecha = new MITextField("", 160, 0, 35, 20);
		public MILabel lUnique = new MILabel("only one time", 100, 30);
		public MICheckBox bUnique = new MICheckBoxTech(180, 25);
		public MILabel lPermanent = new MILabel("permanent", 100, 55);
		public MICheckBox bPermanent = new MICheckBoxTech(180, 50);
		public MILabel lRate = new MILabel("rate", 100, 80);
		public MITextField tRate = new MITextField("", 160, 75, 35, 20);
		
		public GUITab2(MIScreen screen, String txt) {
			super(screen, txt);
			lTitle.setText("random mechas");
			
			pageMecha.setBackGround(true);
			pageMecha.setExtendNavAuto(true);
			
			addWidgets(lPermanent, bPermanent, pageMecha, lIdMecha, tIdMecha, lRate, tRate,
					lUnique, bUnique);
		}
		
		/**
		 * getRandomMechas both gives the list labels and refreshes currentTotalRate before any
		 * entry is selected.
		 */
		public void loadGui() {
			//page
			pageMecha.addelementsButton(namemechas);
			pageMecha.setColor(0XBBBBBB);

			setList(getRandomMechas());
		}

		/**
		 * An index outside the entry list skips the write but still rebuilds the total below.
		 */
		public void saveGui(int index) {
			// A field whose text fails to parse skips no other field.
			if (index >= 0 && index < randomMechas.size()) {
				
				RandomMecha rm = randomMechas.get(index);
				try { rm.idMecha = Integer.valueOf(tIdMecha.getText()); }catch(Exception e) {}
				//rate
				try { rm.rate.save(tRate.getText()); }catch(Exception e) {}
				rm.unique = bUnique.isCheck();
				rm.permanent = bPermanent.isCheck();
			}
			// The total is rebuilt, so a rate that fails to parse or a permanent flag changed
			// leaves it right.
			getRandomMechas();
		}

		/**
		 * Used when no entry is selected: fields are reset to defaults, the rate is hidden, and
		 * every input and the page list are disabled so nothing can be edited.
		 */
		public void emptyElement() {
			tIdMecha.setText("0");
			tIdMecha.setEnabledW(false);
			tRate.setText("100");
			lRate.setVisibleW(false);
			tRate.setVisibleW(false);
			bUnique.check(true);
			bUnique.setEnabledW(false);
			bPermanent.check(true);
			bPermanent.setEnabledW(false);
			pageMecha.setSelect(-1);
			pageMecha.setEnabledW(false);
		}
		
		public void fullElement() {
			tIdMecha.setEnabledW(true);
			bUnique.setEnabledW(true);
			bUnique.check(true);
			bPermanent.setEnabledW(true);
			bPermanent.check(true);
			pageMecha.setEnabledW(true);
		}

		/**
		 * Adds only when at least one mechanism name is loaded; the blank label and the new entry
		 * are appended together so list and entry indexes match.
		 */
		public void addElement() {
			if (!namemechas.isEmpty()) {
				String nameM = namemechas.get(0);
				getList().add("");	//placeholder entry
				randomMechas.add(new RandomMecha());
				pageMecha.setSelect(-1);
			}
		}
		
		/**
		 * Removes this exact entry object, since RandomMecha does not override equals, then
		 * rebuilds the total so the removed rate no longer counts.
		 */
		public void removeElement(int index) {
			RandomMecha rm = randomMechas.get(index);
			randomMechas.remove(rm);
			getRandomMechas();
		}

		public void selectElement(int index) {
			if (index >= 0 && index < randomMechas.size()) {
				RandomMecha rm = randomMechas.get(index);
				
				tIdMecha.setText(""+rm.idMecha);
				// The label shows the total of all non-permanent rates from the last rebuild, not
				// this entry's own share.
				lRate.setText("rate " + currentTotalRate +"%");
				tRate.setText(rm.rate.toString());
				bUnique.check(rm.unique);
				bPermanent.check(rm.permanent);
				lRate.setVisibleW(!bPermanent.isCheck());
				tRate.setVisibleW(!bPermanent.isCheck());
				
				int indexM = idmechas.indexOf(rm.idMecha);
				// indexOf gives -1 for an id not in the loaded list, the same value emptyElement
				// uses to leave nothing selected.
				pageMecha.setSelect(indexM);
			}
		}

		public boolean actionPerformedGui(MIButton button) {
			if (bUnique.actionPerformed(button))
				return true;
			if (bPermanent.actionPerformed(button)) {
				if (bPermanent.isCheck()) {
					lRate.setVisibleW(false);
					tRate.setVisibleW(false);
				}
				else {
					lRate.setVisibleW(true);
					tRate.setVisibleW(true);
					// Prefills the remainder up to 100: with other non-permanent rates of 30 and
					// 45 the total is 75 and the field shows 25.0.
					tRate.setText("" + (100-currentTotalRate));
				}
				return true;
			}
			if (pageMecha.actionPerformed(button)) {
				// The page index is valid in both idmechas and namemechas, so the id field and the
				// list label both follow the picked mechanism.
				tIdMecha.setText("" +idmechas.get(pageMecha.getSelect()));
				renameSelect(namemechas.get(pageMecha.getSelect()));
				return true;
			}
			return false;
		}
	}
}
