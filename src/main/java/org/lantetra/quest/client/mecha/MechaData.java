/*
 * Holds a typed value with its text form; load and save keep text that contains a '#' followed by
 * word characters as it is and otherwise let the subclass's valueOf parse it.
 */
package org.lantetra.quest.client.mecha;

import java.util.regex.Pattern;

public abstract class MechaData<T>
{
  protected static final char charParam = '#';
  protected static final Pattern pattern = Pattern.compile(charParam+"\\w+");

  protected String dataStr;
  protected T data;

  private boolean hasParam;

  public MechaData(T data)
  {
    this.data = data;
    this.dataStr = ""+data;
  }

  public T get()
  {
    return this.data;
  }

  public void set(T data)
  {
    this.data = data;
    this.dataStr = ""+data;
  }

  public abstract void valueOf(String value);

  @Override
  public String toString()
  {
    return this.dataStr;
  }

  public void load(String dataStr)
  {
    // Only load sets this flag, so it reflects the last loaded text.
    this.hasParam = pattern.matcher(dataStr).find();
    if (this.hasParam)
    {
      this.dataStr = dataStr;
    }
    else
    {
      valueOf(dataStr);
    }
  }

  public void save(String dataStr) throws Exception
  {
    // Emptied first so that if valueOf throws, no stale text remains.
    this.dataStr = "";

    if(pattern.matcher(dataStr).find())
    {
      this.dataStr = dataStr;
    }
    else
    {
      valueOf(dataStr);
      this.dataStr = dataStr;
    }
  }

  public boolean hasParam()
  {
    return this.hasParam;
  }
}
