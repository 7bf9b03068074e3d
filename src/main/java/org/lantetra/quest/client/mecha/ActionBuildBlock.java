package org.lantetra.quest.client.mecha;

import org.lantetra.manager.client.apigui.MIGui;
import org.lantetra.manager.client.apigui.MIScreen;
import org.lantetra.quest.client.guinpcmod.mecha.GUIActBuildBlock;

/**
 * Action of type 10: builds a box of blocks (length z, height, width x) at a place and in a
 * direction, its inside of one block and its extremities of another, removed after the timer.
 */
public class ActionBuildBlock extends Mechanism {
	public MechaCoordRelative coordR = new MechaCoordRelative();
	public MechaDirectionRelative directR = new MechaDirectionRelative();
	public IntegerData length = new IntegerData(1);
	public IntegerData height = new IntegerData(1);
	public IntegerData width = new IntegerData(1);
	public IntegerData timer = new IntegerData();
	public boolean centerLength = false;
	public boolean centerHeight = false;
	public boolean centerWidth = false;
	public int inside = 0;
	public byte insideData = 0;
	public int extrem = 0;
	public byte extremData = 0;
	public boolean inversely = false;
	public boolean local = false;
	public boolean onlyAir = false;
	public boolean opening = false;

	// Material names of the two blocks, shown only: they come from the server.
	public String insideMat = "";
	public String extremMat = "";

	@Override
	public int getType() {
		return ACTBUILDBLOCK;
	}

	@Override
	public MIGui loadModGUI(MIScreen screen) {
		return new GUIActBuildBlock(screen, this);
	}

	@Override
	public String getParams() {
		// The leading 1 is the format version, then the seven coordinate and six direction fields.
		return "1;" + coordR.getParams() + ";" + directR.getParams() + ";" + length + ";" + height + ";" + width + ";"
				+ centerLength + ";" + centerHeight + ";" + centerWidth + ";" + inside + ";" + insideData + ";" + extrem
				+ ";" + extremData + ";" + inversely + ";" + local + ";" + onlyAir + ";" + opening + ";" + timer;
	}

	@Override
	protected void loadParams(String[] params) {
		// format version, parsed but not used
		Integer.valueOf(params[0]);
		int index = coordR.loadParams(1, params);
		index = directR.loadParams(index, params);
		length.load(params[index++]);
		height.load(params[index++]);
		width.load(params[index++]);
		centerLength = Boolean.valueOf(params[index++]);
		centerHeight = Boolean.valueOf(params[index++]);
		centerWidth = Boolean.valueOf(params[index++]);
		inside = Integer.valueOf(params[index++]);
		insideData = Byte.valueOf(params[index++]);
		extrem = Integer.valueOf(params[index++]);
		extremData = Byte.valueOf(params[index++]);
		inversely = Boolean.valueOf(params[index++]);
		local = Boolean.valueOf(params[index++]);
		onlyAir = Boolean.valueOf(params[index++]);
		opening = Boolean.valueOf(params[index++]);
		timer.load(params[index++]);
	}

	@Override
	protected void loadParamsGUI(String[] params) {
		// "insideMat;extremMat"; split drops the names that are empty at the end.
		if(params.length > 0)
			insideMat = params[0];
		if(params.length > 1)
			extremMat = params[1];
	}
}
