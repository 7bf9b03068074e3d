/*
 * Keeps a static registry of named overlay icons, each holding a visibility flag, a list of quads
 * and its own texture key. updateIcon creates an entry the first time a name is seen, while clear
 * empties the registry and puts back only the "none" entry.
 */
package org.lantetra.manager.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ResourceLocation;

public class MIOverlayIcon
{
	static private Map<String, MIOverlayIcon> icons = new HashMap();
	static public void updateIcon(String nameIcon, boolean visibleAllDirection, List<MIDrawingQuads> quads){
		MIOverlayIcon icon = icons.get(nameIcon);
		if(icon == null)
			icons.put(nameIcon, new MIOverlayIcon(visibleAllDirection, quads));
		else {
			icon.visibleAllDirection = visibleAllDirection;
			// The existing icon is refilled in place, so any reference already obtained from get
			// sees the new quads.
			icon.quads.clear();
			icon.quads.addAll(quads);
		}
	}
	static public MIOverlayIcon get(String nameIcon){
		return icons.get(nameIcon);
	}
	static public void clear(){
		icons.clear();
		icons.put("none", new MIOverlayIcon());
	}

	public boolean visibleAllDirection = true;
	public List<MIDrawingQuads> quads = new ArrayList();
	// Every icon gets its own texture key
	private static int idIcon = 0;
	private ResourceLocation location = new ResourceLocation(MIOverlayIcon.class.getSimpleName()+idIcon++);
	public MIOverlayIcon() {
	}

	public ResourceLocation getResourceLocation() {
		return location;
	}

	public MIOverlayIcon(boolean visibleAllDirection,List<MIDrawingQuads> quads) {
		this.visibleAllDirection = visibleAllDirection;
		this.quads = quads;
	}
}
