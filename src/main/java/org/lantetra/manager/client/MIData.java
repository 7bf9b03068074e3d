/*
 * Base for packet data, giving subclasses a shared wire layout. Each string is an int byte count
 * followed by its UTF-8 bytes, and each list or array is an int element count followed by the
 * elements. Every read helper must therefore be called in the same order, and with the same kind,
 * as its write counterpart.
 */
package org.lantetra.manager.client;

import java.io.IOException;
import java.util.List;

import com.google.common.base.Charsets;
import org.lantetra.manager.client.packet.Packet197Generic;

import unnamed.Minecraft;
import unnamed.PacketBuffer;

public abstract class MIData implements IMIPacket
{
  /**
   * Set through setPacket; null until then.
   */
  private MIPacket packet;
  
  public MIData() {
  }
  
  /**
   * Wraps this data in the game packet that carries it and queues it on the game's connection.
   */
  public void send()
  {
    Minecraft.getMinecraft().getNetHandler().addToSendQueue(new Packet197Generic(this));
  }
  
  @Override
  public void setPacket(MIPacket packet)
  {
    this.packet = packet;
  }
  
  @Override
  public MIPacket getPacket()
  {
    return this.packet;
  }
  
  protected String readStr(PacketBuffer buffer) throws IOException {
    // Example: "hé" is written as the count 3 followed by three bytes, since é takes two bytes in
    // UTF-8.
    return new String(buffer.readBytes(buffer.readInt()), Charsets.UTF_8);
  }
  
  protected void writeStr(PacketBuffer buffer, String str) throws IOException {
    byte[] bytes = str.getBytes(Charsets.UTF_8);
    buffer.writeInt(bytes.length);
    buffer.writeBytes(bytes);
  }
  
  protected void readList(PacketBuffer buffer, List<Integer> intList, List<String> strList)
    throws IOException
  {
    // A zero or negative count reads nothing.
    for(int i = buffer.readInt(); i > 0; i--)
    {
      intList.add(buffer.readInt());
      strList.add(readStr(buffer));
    }
  }
  
  protected void readListBool(PacketBuffer buffer, List<Boolean> listBool) throws IOException
  {
    for(int i = buffer.readInt(); i > 0; i--) listBool.add(buffer.readBoolean());
  }
  
  protected void readListInt(PacketBuffer buffer, List<Integer> listInt) throws IOException
  {
    for(int i = buffer.readInt(); i > 0; i--) listInt.add(buffer.readInt());
  }
  
  protected void readListStr(PacketBuffer buffer, List<String> listStr) throws IOException
  {
    for(int i = buffer.readInt(); i > 0; i--) listStr.add(readStr(buffer));
  }
  
  /**
   * Writes each int before the string at the same index, matching readList; strList must be at
   * least as long as intList.
   */
  protected void writeList(PacketBuffer buffer, List<Integer> intList, List<String> strList)
    throws IOException
  {
    buffer.writeInt(intList.size());
    for(int i = 0; i < intList.size(); i++)
    {
      buffer.writeInt(intList.get(i));
      writeStr(buffer, strList.get(i));
    }
  }
  
  protected void writeListStr(PacketBuffer buffer, List<String> list) throws IOException
  {
    buffer.writeInt(list.size());
    for(String str : list) writeStr(buffer, str);
  }
  
  protected void writeListInt(PacketBuffer buffer, List<Integer> intList) throws IOException
  {
    buffer.writeInt(intList.size());
    for(int value : intList) buffer.writeInt(value);
  }
  
  protected void writeListBool(PacketBuffer buffer, List<Boolean> listBool) throws IOException
  {
    buffer.writeInt(listBool.size());
    for(boolean value : listBool) buffer.writeBoolean(value);
  }
  
  /**
   * Unlike the list overload, returns a new array sized by the count read.
   */
  protected Integer[] readListInt(PacketBuffer buffer) throws IOException {
    // A negative count throws NegativeArraySizeException.
    Integer[] list = new Integer[buffer.readInt()];
    for(int i = 0; i < list.length; i++) list[i] = buffer.readInt();
    return list;
  }
  
  protected void writeListInt(PacketBuffer buffer, Integer[] list) throws IOException {
    buffer.writeInt(list.length);
    for(int value : list) buffer.writeInt(value);
  }
  
  protected Float[] readListFloat(PacketBuffer buffer) throws IOException {
    Float[] list = new Float[buffer.readInt()];
    for(int i = 0; i < list.length; i++) list[i] = buffer.readFloat();
    return list;
  }
  
  /**
   * A null element throws NullPointerException when unboxed.
   */
  protected void writeListFloat(PacketBuffer buffer, Float[] list) throws IOException {
    buffer.writeInt(list.length);
    for(float value : list) buffer.writeFloat(value);
  }
}
