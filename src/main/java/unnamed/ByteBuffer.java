/*
 * Every read and write moves offset on by the value's width, so one buffer acts as a cursor. Going
 * past the end of data throws ArrayIndexOutOfBoundsException. Writes keep only the low bits that
 * each width holds.
 */
package unnamed;

import net.runelite.rs.api.RSBuffer;

/**
 * A byte array with a read and write position. Values are big-endian. The trailing argument of
 * each read and write is a guard and is not used.
 */
public class ByteBuffer implements RSBuffer {
	public byte[] data;
	public int offset;

	public ByteBuffer(byte[] data) {
		this.data = data;
	}

	public ByteBuffer(int size) {
		this.data = new byte[size];
	}

	public void writeByte(int value, int guard) {
		data[offset++] = (byte) value;
	}

	public void writeShort(int value, int guard) {
		// Example: 0x1234 writes 0x12 then 0x34, and any bits above 16 are dropped.
		data[offset++] = (byte) (value >> 8);
		data[offset++] = (byte) value;
	}

	public void writeMedium(int value, int guard) {
		data[offset++] = (byte) (value >> 16);
		data[offset++] = (byte) (value >> 8);
		data[offset++] = (byte) value;
	}

	public void writeInt(int value, int guard) {
		data[offset++] = (byte) (value >> 24);
		data[offset++] = (byte) (value >> 16);
		data[offset++] = (byte) (value >> 8);
		data[offset++] = (byte) value;
	}

	/**
	 * Writes a 0, the text one byte a character, and a closing 0.
	 */
	public void writeString(String text, int guard) {
		data[offset++] = 0;
		for (int i = 0; i < text.length(); i++) {
			// Each char is cut to its low 8 bits, so characters above 255 do not survive a round
			// trip through readString.
			data[offset++] = (byte) text.charAt(i);
		}
		data[offset++] = 0;
	}

	public int readUnsignedByte(int guard) {
		return data[offset++] & 255;
	}

	public byte readByte(int guard) {
		return data[offset++];
	}

	public int readUnsignedShort(int guard) {
		// offset moves first, so the bytes are taken from offset - 2 and offset - 1.
		offset += 2;
		return ((data[offset - 2] & 255) << 8) + (data[offset - 1] & 255);
	}

	public int readShort(int guard) {
		// The cast to short sign-extends, so 0xFFFF reads as -1.
		return (short) readUnsignedShort(guard);
	}

	public int readInt(int guard) {
		offset += 4;
		return ((data[offset - 4] & 255) << 24) + ((data[offset - 3] & 255) << 16) + ((data[offset - 2] & 255) << 8)
				+ (data[offset - 1] & 255);
	}

	/**
	 * Reads what writeString writes: the leading 0, then the text up to the closing 0.
	 */
	public String readString(int guard) {
		// Skips the leading 0. The loop leaves offset just past the closing 0, so the text runs
		// from start to offset - 2.
		int start = ++offset;
		while (data[offset++] != 0) {
		}
		StringBuilder text = new StringBuilder();
		for (int i = start; i < offset - 1; i++) {
			text.append((char) (data[i] & 255));
		}
		return text.toString();
	}
}
