/*
 * Edits the parameter list of one MechaContainer inside the tab-list screen of GUIMechaTabList:
 * the list shows parameter names and the fields show the selected parameter. Parameters and list
 * rows are matched by index, so addElement appends to both together. selectElement copies a
 * parameter into the fields and saveGui copies the fields back. System parameters are shown
 * read-only with the system label visible.
 */
package org.lantetra.quest.client.guimecha;

import org.lantetra.manager.client.MITranslate;
import org.lantetra.manager.client.apigui.MIButton;
import org.lantetra.manager.client.apigui.MICheckBox;
import org.lantetra.manager.client.apigui.MILabel;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.manager.client.apigui.MITextField;
import org.lantetra.manager.client.apigui.MIWidget;
import org.lantetra.manager.client.apigui.tech.MICheckBoxTech;
import org.lantetra.quest.client.mecha.MechaContainer;
import org.lantetra.quest.client.mecha.MechaContainerParam;

public class GUIParams extends GUIMechaTabList {

	public MILabel lName = new MILabel(MITranslate.translate("quest.gui.name"), 100, 5);
	public MITextField tName = new MITextField("", 150, 0, 90, 20);
	
	public MILabel lDesc = new MILabel("descriptive", 100, 30);
	public MITextField tDesc = new MITextField("", 150, 25, 150, 20);
	
	public MILabel lDefault = new MILabel("value", 100, 55);
	public MITextField tDefault = new MITextField("", 150, 50, 110, 20);
	
	public MILabel lSystem = new MILabel("system", 85, -25);
	public MILabel lCommon = new MILabel(MITranslate.translate("quest.guimod.common"), 100, 80);
	public MICheckBox bCommon = new MICheckBoxTech(160, 75);

	private MechaContainer mcon;
	
	
	public GUIParams(MechaContainer mcon, MIScreen screen, String txt) {
		super(screen, txt);
		this.mcon = mcon;
		
		lTitle.setText("parameters");
		lTitle.setX(15);
		

		tName.setMaxStringLength(15);
		tDesc.setMaxStringLength(200);
		
		addWidgets(new MIWidget[] { lName, tName, lDesc, tDesc, lDefault, tDefault, lCommon, bCommon, lSystem });

	}

	@Override
	public void loadGui() {
		setList(mcon.getNameParamsCon());
	}

	@Override
	public void saveGui(int index) {
		// Out-of-range indexes, negative ones included, are ignored, so no parameter is written.
		if(index < 0 || index >= mcon.getConParams().size())
			return;
		
		MechaContainerParam mcp = mcon.getConParams().get(index);
		mcp.name = tName.getText();
		mcp.descriptive = tDesc.getText();
		mcp.paramdefault = tDefault.getText();
		mcp.isCommon = bCommon.isCheck();
		
	}

	@Override
	public void addElement() {
		// A new parameter is named "new" in both the list and the container, keeping the two
		// aligned by index.
		getList().add("new");
		MechaContainerParam mcp = new MechaContainerParam();
		mcp.name = "new";
		mcon.getConParams().add(mcp);
	}

	@Override
	public void removeElement(int index) {
		mcon.getConParams().remove(index);
	}

	@Override
	public void selectElement(int index) {
		if(index < 0 || index >= mcon.getConParams().size())
			return;
		
		MechaContainerParam mcp = mcon.getConParams().get(index);
		tName.setText(mcp.name);
		tDesc.setText(mcp.descriptive);
		// Moves the cursor to the start so a long description opens at its beginning.
		tDesc.setCursorPositionZero();
		tDefault.setText(mcp.paramdefault);
		bCommon.check(mcp.isCommon);
		
		// System parameters cannot be edited: their fields and checkbox are disabled and the
		// system label is shown instead.
		tName.setEnabledW(!mcp.isSystem);
		tDesc.setEnabledW(!mcp.isSystem);
		tDefault.setEnabledW(!mcp.isSystem);
		bCommon.setEnabledW(!mcp.isSystem);
		lSystem.setVisibleW(mcp.isSystem);
	}

	@Override
	public void emptyElement() {
		// With nothing selected, every field is cleared and locked, and the checkbox is unchecked.
		tName.setText("");
		tName.setEnabledW(false);
		tDesc.setText("");
		tDesc.setEnabledW(false);
		tDefault.setText("");
		tDefault.setEnabledW(false);
		bCommon.check(false);
		bCommon.setEnabledW(false);
		lSystem.setVisibleW(false);
	}

	@Override
	public void fullElement() {
		// Unlocks the fields after emptyElement without changing their text.
		tName.setEnabledW(true);
		tDesc.setEnabledW(true);
		tDefault.setEnabledW(true);
		bCommon.setEnabledW(true);
	}

	/**
	 * The list shows the name as it is typed.
	 */
	@Override
	public void keyTyped(char c, int key) {
		super.keyTyped(c, key);
		if(tName.isFocused()) renameSelect(tName.getText());
	}

	@Override
	public boolean actionPerformedGui(MIButton button) {
		// The click is only consumed here; the checkbox state is read when saveGui runs.
		if(bCommon.actionPerformed(button))
		{
			return true;
		}
		return false;
	}
}
