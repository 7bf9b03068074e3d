package org.lantetra.manager.client;

import java.io.IOException;
import java.util.List;

import unnamed.PacketBuffer;

public abstract class MIData implements IMIPacket
{
  private MIPacket packet;
  
  public MIData() {
    throw new Error("Unresolved compilation problems: \n\tThe import net.minecraft.network cannot be resolved\n\tMinecraft cannot be resolved to a type\n\tPacketBuffer cannot be resolved to a type\n\tPacketBuffer cannot be resolved to a type\n\tPacketBuffer cannot be resolved to a type\n\tPacketBuffer cannot be resolved to a type\n\tPacketBuffer cannot be resolved to a type\n\tPacketBuffer cannot be resolved to a type\n\tPacketBuffer cannot be resolved to a type\n\tPacketBuffer cannot be resolved to a type\n\tPacketBuffer cannot be resolved to a type\n\tPacketBuffer cannot be resolved to a type\n\tPacketBuffer cannot be resolved to a type\n\tPacketBuffer cannot be resolved to a type\n\tPacketBuffer cannot be resolved to a type\n\tPacketBuffer cannot be resolved to a type\n");
  }
  
  public void send()
  {
    throw new Error("Unresolved compilation problem: \n\tMinecraft cannot be resolved to a type\n");
  }
  
  @Override
  public void setPacket(MIPacket packet)
  {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  @Override
  public MIPacket getPacket()
  {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  /**
   * Readers and writers come in pairs. Each read must happen in the same order as its matching
   * write, or later fields shift.
   */
  protected String readStr(PacketBuffer buffer) throws IOException {
    throw new Error("Unresolved compilation problem: \n\tPacketBuffer cannot be resolved to a type\n");
  }
  
  protected void writeStr(PacketBuffer buffer, String str) throws IOException {
    throw new Error("Unresolved compilation problem: \n\tPacketBuffer cannot be resolved to a type\n");
  }
  
  /**
   * Takes parallel integer and string lists, matching writeList.
   */
  protected void readList(PacketBuffer buffer, List<Integer> intList, List<String> strList)
    throws IOException
  {
    throw new Error("Unresolved compilation problem: \n\tPacketBuffer cannot be resolved to a type\n");
  }
  
  protected void readListBool(PacketBuffer buffer, List<Boolean> listBool) throws IOException
  {
    throw new Error("Unresolved compilation problem: \n\tPacketBuffer cannot be resolved to a type\n");
  }
  
  /**
   * This overload fills a list. The one below returns an array.
   */
  protected void readListInt(PacketBuffer buffer, List<Integer> listInt) throws IOException
  {
    throw new Error("Unresolved compilation problem: \n\tPacketBuffer cannot be resolved to a type\n");
  }
  
  protected void readListStr(PacketBuffer buffer, List<String> listStr) throws IOException
  {
    throw new Error("Unresolved compilation problem: \n\tPacketBuffer cannot be resolved to a type\n");
  }
  
  protected void writeList(PacketBuffer buffer, List<Integer> intList, List<String> strList)
    throws IOException
  {
    throw new Error("Unresolved compilation problem: \n\tPacketBuffer cannot be resolved to a type\n");
  }
  
  protected void writeListStr(PacketBuffer buffer, List<String> list) throws IOException
  {
    throw new Error("Unresolved compilation problem: \n\tPacketBuffer cannot be resolved to a type\n");
  }
  
  protected void writeListInt(PacketBuffer buffer, List<Integer> intList) throws IOException
  {
    throw new Error("Unresolved compilation problem: \n\tPacketBuffer cannot be resolved to a type\n");
  }
  
  protected void writeListBool(PacketBuffer buffer, List<Boolean> listBool) throws IOException
  {
    throw new Error("Unresolved compilation problem: \n\tPacketBuffer cannot be resolved to a type\n");
  }
  
  /**
   * Array-returning counterpart of writeListInt(buffer, Integer[]).
   */
  protected Integer[] readListInt(PacketBuffer buffer) throws IOException {
    throw new Error("Unresolved compilation problem: \n\tPacketBuffer cannot be resolved to a type\n");
  }
  
  protected void writeListInt(PacketBuffer buffer, Integer[] list) throws IOException {
    throw new Error("Unresolved compilation problem: \n\tPacketBuffer cannot be resolved to a type\n");
  }
  
  /**
   * Pairs with writeListFloat. Both use boxed Float arrays.
   */
  protected Float[] readListFloat(PacketBuffer buffer) throws IOException {
    throw new Error("Unresolved compilation problem: \n\tPacketBuffer cannot be resolved to a type\n");
  }
  
  protected void writeListFloat(PacketBuffer buffer, Float[] list) throws IOException {
    throw new Error("Unresolved compilation problem: \n\tPacketBuffer cannot be resolved to a type\n");
  }
}
