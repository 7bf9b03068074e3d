/* Stand-in for the game's packet buffer: big-endian values written to and read from a growable byte array. */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class PacketBuffer
{
	private byte[] bytes;
	private int writeIndex;
	private int readIndex;

	public PacketBuffer()
	{
		this(new byte[0]);
	}

	/** A buffer that reads the given bytes. */
	public PacketBuffer(byte[] data)
	{
		// This stub copies a byte array, whereas the game's buffer wraps a Netty ByteBuf.
		bytes = Arrays.copyOf(data, Math.max(16, data.length));
		writeIndex = data.length;
	}

	public byte[] toByteArray()
	{
		return Arrays.copyOf(bytes, writeIndex);
	}

	public int readableBytes()
	{
		return writeIndex - readIndex;
	}

	public void writeByte(int value)
	{
		if(writeIndex == bytes.length)
		{
			bytes = Arrays.copyOf(bytes, bytes.length * 2);
		}
		bytes[writeIndex++] = (byte) value;
	}

	public byte readByte() throws IOException
	{
		if(readIndex >= writeIndex)
		{
			// Reading past the written bytes throws IOException here, unlike Netty, which throws
			// IndexOutOfBoundsException.
			throw new IOException("End of packet");
		}
		return bytes[readIndex++];
	}

	public void writeBytes(byte[] data)
	{
		for(byte b : data) writeByte(b);
	}

	public byte[] readBytes(int length) throws IOException
	{
		byte[] data = new byte[length];
		for(int i = 0; i < length; i++) data[i] = readByte();
		return data;
	}

	public void writeInt(int value)
	{
		for(int shift = 24; shift >= 0; shift -= 8) writeByte(value >>> shift);
	}

	public int readInt() throws IOException
	{
		int value = 0;
		for(int i = 0; i < 4; i++) value = (value << 8) | (readByte() & 0xFF);
		return value;
	}

	public void writeLong(long value)
	{
		writeInt((int) (value >>> 32));
		writeInt((int) value);
	}

	public long readLong() throws IOException
	{
		return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL);
	}

	public void writeBoolean(boolean value)
	{
		writeByte(value ? 1 : 0);
	}

	public boolean readBoolean() throws IOException
	{
		return readByte() != 0;
	}

	public void writeFloat(float value)
	{
		writeInt(Float.floatToIntBits(value));
	}

	public float readFloat() throws IOException
	{
		return Float.intBitsToFloat(readInt());
	}

	public void writeDouble(double value)
	{
		writeLong(Double.doubleToLongBits(value));
	}

	public double readDouble() throws IOException
	{
		return Double.longBitsToDouble(readLong());
	}
}
