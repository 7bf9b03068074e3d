/*
 * Keeps an ordered list of container parameters and converts it to and from a ';'-separated
 * record, with getParamsCon writing it and loadParamsCon rebuilding it from the split fields.
 */
package org.lantetra.quest.client.mecha;

import java.util.ArrayList;
import java.util.List;

public class MechaContainer
{
  public static final int QUEST = 0;
  public static final int EVENT = 1;
  public static final int MEKABOX = 2;
  public static final int CLASS = 4;
  public static final int SKILL = 5;
  public static final int LEVEL = 6;
  public static final int TIER = 7;

  public static final String DELIMITER = ";";

  // Parameter of container
  private List<MechaContainerParam> conparams = new ArrayList<>();

  /**
   * Writes "1;count" and then five fields per param, e.g. "1;1;false;hp;Health;10;true" for one
   * param. loadParamsCon reads them back in this order. A ';' typed in a text is dropped.
   */
  public StringBuilder getParamsCon()
  {
    StringBuilder sb = new StringBuilder("1");
    sb.append(DELIMITER).append(conparams.size());

    for(MechaContainerParam mcp : conparams)
    {
      sb.append(DELIMITER).append(mcp.isSystem);
      sb.append(DELIMITER).append(mcp.name.replace(DELIMITER, ""));
      sb.append(DELIMITER).append(mcp.descriptive.replace(DELIMITER, ""));
      sb.append(DELIMITER).append(mcp.paramdefault.replace(DELIMITER, ""));
      sb.append(DELIMITER).append(mcp.isCommon);
    }

    return sb;
  }

  /**
   * Reads from position index of the split record and returns the position after the last field;
   * for "1;1;false;hp;Health;10;true" from 0 it reads version 1, size 1 and one param, then
   * returns 7 for the caller's next field.
   */
  public int loadParamsCon(int index, String[] params)
  {
    int version = Integer.valueOf(params[index++]);

    int size = Integer.valueOf(params[index++]);

    // Clearing first makes a load replace, not extend, the current params.
    conparams.clear();
    for(int i = 0 ; i < size ; i++)
    {
      MechaContainerParam mcp = new MechaContainerParam();
      mcp.isSystem = Boolean.valueOf(params[index++]);
      mcp.name = params[index++];
      mcp.descriptive = params[index++];
      mcp.paramdefault = params[index++];
      mcp.isCommon = Boolean.valueOf(params[index++]);
      conparams.add(mcp);
    }

    return index;
  }

  public List<String> getNameParamsCon()
  {
    List<String> list = new ArrayList<>();

    for(MechaContainerParam mcp : conparams)
    {
      list.add(mcp.name);
    }

    return list;
  }

  /**
   * Returns the live list, so edits to it change what getParamsCon writes.
   */
  public List<MechaContainerParam> getConParams()
  {
    return conparams;
  }
}
