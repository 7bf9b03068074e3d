package org.lantetra.quest.client.mecha;

/**
 * All fields stay false or empty until loadParamsCon sets them; GUIParams names a new one "new".
 */
public class MechaContainerParam
{
  public boolean isSystem = false;
  public boolean isCommon = false;
  public String name = "";
  public String descriptive = "";
  public String paramdefault = "";

  public MechaContainerParam()
  {
  }
}
