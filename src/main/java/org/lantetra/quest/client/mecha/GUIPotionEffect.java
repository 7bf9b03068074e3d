/*
 * Tab for editing a list of potion effects, each with a name picked from namePotionEffects, a
 * duration, an amplifier and random data edited through one shared MechaRandom GUI. The effects
 * list passed in is kept by reference, so addElement and removeElement change the caller's list.
 * Base list rows and effects share indexes: loadGui seeds the rows from getEffects, and addElement
 * grows both together. selectElement copies an effect into the fields, saveGui writes the fields
 * back for a given index, and emptyElement and fullElement disable or enable the editors.
 */
package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.List;

import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIPageList;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIPageListTech;
import org.lantetra.quest.client.guimecha.GUIMechaTabList;

class GUIPotionEffect extends GUIMechaTabList {
	public MIPageList pageListEffects = new MIPageListTech(4, 210, -5, 90, 20);
	public MITextField tNamePopo = new MITextField("", 100, 0, 100, 20);
	// Duration power
	public MILabel lDuration = new MILabel("duration", 100, 30);
	public MITextField tDuration = new MITextField("", 160, 25, 40, 20);
	// Amplifier
	public MILabel lAmplifier = new MILabel("amplifier", 100, 55);
	public MITextField tAmplifier = new MITextField("", 160, 50, 40, 20);

	private List<String> namePotionEffects = new ArrayList<String>();
	private List<MechaPotionEffect> effects = new ArrayList<MechaPotionEffect>();
	
	private MechaRandom mRand;
	private MechaRandom.GUIRandom guiRandom;
	
	public GUIPotionEffect(MIScreen screen, String title, List<String> namePotionEffects, List<MechaPotionEffect> effects, MechaRandom mRand) {
		super(screen, title);
		this.namePotionEffects = namePotionEffects;
		this.effects = effects;
		this.mRand = mRand;
		// guiRandom is built once from mRand and reused for every effect, and each effect's own
		// random data is passed to it on select and save.
		guiRandom = mRand.newGUI(screen);
		
		lTitle.setText("nb Potion effects");
		
		// popo
		tNamePopo.setEnabledW(false);

		// liste powers
		pageListEffects.setBackGround(true);
		pageListEffects.setExtendNavAuto(true);
		
		addWidgets(lAmplifier, tAmplifier, pageListEffects, tNamePopo, lDuration, tDuration, guiRandom);
	}

	@Override
	public void loadGui() {
		pageListEffects.addelementsButton(namePotionEffects);
		pageListEffects.setColor(0xbbbbbb);
		
		setList(getEffects());
		
		guiRandom.load();
	}
	
	@Override
	public void saveGui(int index) {
		
		// guiRandom.save() runs even for an out-of-range index; the per-effect save runs only for
		// a valid index, and any exception from it is dropped.
		guiRandom.save();
		
		try {
		if (index >= 0 && index < effects.size()) {
			MechaPotionEffect mpe = effects.get(index);
			// The name comes from tNamePopo, so a name picked in pageListEffects reaches the
			// effect only when this runs.
			mpe.setNameEffect(tNamePopo.getText());
			mpe.setDuration(tDuration.getText());
			mpe.setAmplifier(tAmplifier.getText());
			guiRandom.save(mpe.getRandomData());
		}} catch (Exception e) {}
	}
	
	@Override
	public void emptyElement() {
		// Blanks and disables every editor; fullElement re-enables them but leaves filling the
		// texts to selectElement.
		tNamePopo.setText("");
		
		tDuration.setText("0");
		lDuration.setEnabledW(false);
		tDuration.setEnabledW(false);
		
		lAmplifier.setEnabledW(false);
		tAmplifier.setText("0");
		tAmplifier.setEnabledW(false);
		
		pageListEffects.setSelect(-1);
		pageListEffects.setEnabledW(false);
		
		guiRandom.emptyElement();
	}
	@Override
	public void fullElement() {
		lDuration.setEnabledW(true);
		tDuration.setEnabledW(true);
		lAmplifier.setEnabledW(true);
		tAmplifier.setEnabledW(true);
		pageListEffects.setEnabledW(true);
		
		guiRandom.fullElement();
	}
	@Override
	public void addElement() {
		// A new effect defaults to the first known name with duration 0 and amplifier 0; with no
		// known names, neither list grows.
		if (!namePotionEffects.isEmpty()) {
			String nameeffect = namePotionEffects.get(0);
			getList().add(nameeffect);
			effects.add(new MechaPotionEffect(nameeffect, 0, 0, mRand));
		}
	}
	@Override
	public void removeElement(int index) {
		// The effect is fetched before removal so its random data can still be handed to
		// guiRandom.
		MechaPotionEffect mpe = effects.get(index);
		effects.remove(index);
		guiRandom.removeElement(mpe.getRandomData());
	}
	@Override
	public void selectElement(int index) {
		if (index >= 0 && index < effects.size()) {
    		MechaPotionEffect mpe = effects.get(index);
    		tNamePopo.setText(mpe.getNameEffect());
    		tNamePopo.setCursorPositionZero();
    		
    		tDuration.setText(mpe.getDuration());
    		tAmplifier.setText(mpe.getAmplifier());
    		
    		// index is reused for the name's position; an unknown name leaves the page selection
    		// unchanged.
    		index = namePotionEffects.indexOf(mpe.getNameEffect());
    		if (index >= 0)
    			pageListEffects.setSelect(index);
    		
    		guiRandom.selectElement(mpe.getRandomData());
		}
	}
	
	@Override
	public boolean actionPerformedGui(MIButton button) {
		if (pageListEffects.actionPerformed(button)) {
			// A name click updates the text field and passes the name to renameSelect; the effect
			// object changes only on the next saveGui.
			String nameeffect = namePotionEffects.get(pageListEffects.getSelect());
    		tNamePopo.setText(nameeffect);
    		tNamePopo.setCursorPositionZero();
    		renameSelect(nameeffect);
			return true;
		} else if (guiRandom.actionPerformed(button))
			return true;
		
		return false;
	}
	
	// =================================================================
	// get effects 
	// =================================================================
	
	public List<String> getEffects() {
		// Names come out in effects order, which keeps the list rows aligned with effects indexes.
		List<String> list = new ArrayList<String>();
		for (MechaPotionEffect mpe : effects)
			list.add(mpe.getNameEffect());
		return list;
	}
}
