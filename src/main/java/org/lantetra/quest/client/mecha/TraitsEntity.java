/*
 * Holds a name plus two lists that start empty, one of trait classes and one of integer ids.
 */
package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.List;

class TraitsEntity{
	public String name="";
	public List<Class<? extends ActionPopEntity.AbsTrait>> classTraitsEntity=new ArrayList<>();
	public List<Integer> idTraitsEntity=new ArrayList<>();
	
}
