/*
 * Edits one TriggerEventBlock: its flags, name, message, world and X/Y/Z position, event type,
 * material id and data, amount and cancelled flag. The text of bType is the only store for the
 * type. load turns the number into a label, clicks cycle the label, and save turns it back into 0,
 * 1 or 2. bSingle can be used only while the common box is checked, and bHere copies the player's
 * position into the coordinate fields.
 */
package org.lantetra.quest.client.guinpcmod.mecha;

import unnamed.Minecraft;
import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MIButtonTech;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.quest.client.mecha.TriggerEventBlock;

public class GUITriEventBlock extends MIGui {

	public MILabel lCommon = new MILabel(MITranslate.translate("quest.guimod.common"), 120, 70);
	public MICheckBox bCommon = new MICheckBoxTech(190, 65);

	public MILabel lPermanent = new MILabel(MITranslate.translate("quest.mecha.permanent"), 220, 70);
	public MICheckBox bPermanent = new MICheckBoxTech(280, 65);

	public MILabel lSingle = new MILabel(MITranslate.translate("quest.mecha.launchesone"), 310, 70);
	public MICheckBox bSingle = new MICheckBoxTech(380, 65);

	public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 120, 95);
	public MITextField tName = new MITextField("", 190, 90, 90, 20);
	/**
	 * This label is added to the screen but is disabled in the constructor.
	 */
	public MILabel lOnlyPlayer = new MILabel("Only player", 80, 52);

	public MILabel lMessage = new MILabel(MITranslate.translate("quest.gui.message"), 120, 120);
	public MITextField tMessage = new MITextField("", 190, 115, 200, 20);

	public MILabel lWorld = new MILabel("World", 239, 145);
	public MITextField tWorld = new MITextField("", 277, 140, 52, 20);

	public MILabel lX = new MILabel("X", 355, 145);
	public MITextField tX = new MITextField("", 370, 140, 44, 20);

	public MILabel lY = new MILabel("Y", 355, 170);
	public MITextField tY = new MITextField("", 370, 165, 44, 20);

	public MILabel lZ = new MILabel("Z", 355, 195);
	public MITextField tZ = new MITextField("", 370, 190, 44, 20);

	public MILabel lType = new MILabel("Event", 120, 145);
	public MIButton bType = new MIButtonTech("BREAK", 169, 140, 60, 20);
	public MIButton bHere = new MIButtonTech(MITranslate.translate("quest.guimod.here"), 325, 165, 20, 20);

	public MILabel lIdMat = new MILabel("id Material", 120, 170);
	public MITextField tIdMat = new MITextField("", 185, 165, 42, 20);

	public MILabel lDataMat = new MILabel("data Mat.", 235, 170);
	public MITextField tData = new MITextField("", 290, 165, 25, 20);

	public MILabel lMat = new MILabel("Material", 120, 195);
	public MITextField tMat = new MITextField("", 185, 190, 84, 20);

	public MILabel lCancelled = new MILabel(MITranslate.translate("quest.guimod.cancelled"), 275, 195);
	public MICheckBox bCancelled = new MICheckBoxTech(325, 190);

	public MILabel lAmount = new MILabel(MITranslate.translate("quest.guimod.amount"), 120, 220);
	public MITextField tAmount = new MITextField("", 185, 215, 50, 20);

	private TriggerEventBlock teb;

	public GUITriEventBlock(MIScreen screen, TriggerEventBlock teb) {
        super(screen);
        this.teb = teb;
        this.tName.setMaxStringLength(15);
        this.tMessage.setMaxStringLength(100);
        // tMat only displays nameMat. save never reads it back.
        this.tMat.setEnabledW(false);
        this.lOnlyPlayer.setEnabledW(false);
        this.addWidgets(new MIWidget[]{this.lCommon, this.bCommon, this.lPermanent, this.bPermanent, this.lSingle, this.bSingle,
        		this.lName, this.tName, this.lOnlyPlayer, this.lMessage, this.tMessage, this.lWorld, this.tWorld,
        		this.lX, this.tX, this.lY, this.tY, this.lZ,
        		this.tZ, this.lType, this.bType, this.bHere, this.lIdMat, this.tIdMat,
        		this.lDataMat, this.tData, this.lMat, this.tMat, this.lCancelled, this.bCancelled,
        		this.lAmount, this.tAmount});
    }

	@Override
	public void load() {
		// bSingle is enabled only while common is true, the same rule actionPerformed applies when
		// bCommon is clicked.
		this.bSingle.setEnabledW(this.teb.common);
		this.bCommon.check(this.teb.common);
		this.bPermanent.check(this.teb.permanent);
		this.bSingle.check(this.teb.single);
		if (this.teb.id == 0) {
			this.tName.setText("break");
		} else {
			this.tName.setText(this.teb.name);
		}
		this.tMessage.setText(this.teb.message);
		this.tWorld.setText(this.teb.world);
		this.tX.setText(this.teb.x.toString());
		this.tY.setText(this.teb.y.toString());
		this.tZ.setText(this.teb.z.toString());
		// Types map as 0 to BREAK, 1 to PLACE and 2 to INTERACT. Any other value shows BREAK, so a
		// stored type 5 becomes 0 at the next save.
		if (this.teb.type == 0) {
			this.bType.setText("BREAK");
		} else if (this.teb.type == 1) {
			this.bType.setText("PLACE");
		} else if (this.teb.type == 2) {
			this.bType.setText("INTERACT");
		} else {
			this.bType.setText("BREAK");
		}
		this.tIdMat.setText(this.teb.idMat.toString());
		this.tData.setText(this.teb.data.toString());
		this.tMat.setText(this.teb.nameMat);
		this.bCancelled.check(this.teb.cancelled);
		this.tAmount.setText(this.teb.amount.toString());
	}

	@Override
	public void save() {
		this.teb.common = this.bCommon.isCheck();
		this.teb.permanent = this.bPermanent.isCheck();
		// single is saved from the box even while it is disabled, so it keeps whatever it was last
		// set to.
		this.teb.single = this.bSingle.isCheck();
		this.teb.name = this.tName.getText();
		this.teb.message = this.tMessage.getText();
		this.teb.world = this.tWorld.getText();
		// Each field is saved on its own, so a parse that throws skips no other field.
		try { this.teb.x.save(this.tX.getText()); } catch (Exception e) {}
		try { this.teb.y.save(this.tY.getText()); } catch (Exception e) {}
		try { this.teb.z.save(this.tZ.getText()); } catch (Exception e) {}
		// This mapping is the reverse of the one in load. Any label that is not BREAK, PLACE or
		// INTERACT falls back to 0.
		if (this.bType.getText().equals("BREAK")) {
			this.teb.type = 0;
		} else if (this.bType.getText().equals("PLACE")) {
			this.teb.type = 1;
		} else if (this.bType.getText().equals("INTERACT")) {
			this.teb.type = 2;
		} else {
			this.teb.type = 0;
		}
		try { this.teb.idMat.save(this.tIdMat.getText()); } catch (Exception e) {}
		try { this.teb.data.save(this.tData.getText()); } catch (Exception e) {}
		try { this.teb.amount.save(this.tAmount.getText()); } catch (Exception e) {}
		// Stored even when a number fails to parse.
		this.teb.cancelled = this.bCancelled.isCheck();
	}

	@Override
	public boolean actionPerformed(MIButton button) {
		// After a click on bCommon, bSingle is enabled or disabled to match its new state.
		if (this.bCommon.actionPerformed(button)) {
			this.bSingle.setEnabledW(this.bCommon.isCheck());
			return true;
		} else if (this.bPermanent.actionPerformed(button)) {
			return true;
		} else if (this.bSingle.actionPerformed(button)) {
			return true;
		} else if (this.bCancelled.actionPerformed(button)) {
			return true;
		} else if (button == this.bHere) {
			// The player's block: the cast truncates toward zero, as the other Here buttons do.
			this.tX.setText((int)Minecraft.getMinecraft().thePlayer.posX+"");
			this.tY.setText((int)Minecraft.getMinecraft().thePlayer.posY+"");
			this.tZ.setText((int)Minecraft.getMinecraft().thePlayer.posZ+"");
			return true;
		} else if (button == this.bType) {
			if (this.bType.getText().equals("BREAK")) {
				this.bType.setText("PLACE");
			} else if (this.bType.getText().equals("PLACE")) {
				this.bType.setText("INTERACT");
			} else {
				this.bType.setText("BREAK");
			}
		}
		return false;
	}

}
