/*
 * Adds the transformed reads on top of ByteBuffer's data and offset; each read takes its bytes at
 * offset and moves offset past them, so reads must follow the order the packet was written in.
 */
package unnamed;

import net.runelite.rs.api.RSPacketBuffer;

/**
 * The buffer of a packet. Besides the plain reads it has the transformed ones the server writes:
 * Add stores a byte plus 128, Sub stores 128 minus it, Neg stores its negation, LE puts the low
 * byte first, ME sends the two halves of an int high first with each half low byte first, and IME
 * sends them low first with each half high byte first.
 */
public class PacketBuffer extends ByteBuffer implements RSPacketBuffer {
	ConnectionListener listener;

	public PacketBuffer(int size) {
		super(size);
	}

	void setListener(ConnectionListener listener, int guard) {
		this.listener = listener;
	}

	/**
	 * The next read starts at this offset.
	 */
	void setOffset(int offset, int guard) {
		this.offset = offset;
	}

	public int readUnsignedByteAdd(int guard) {
		// Add: a stored 5 reads as (5 - 128) & 255 = 133, which is what storing 133 + 128 leaves
		// in a byte.
		return data[offset++] - 128 & 255;
	}

	public int readUnsignedByteNeg(int guard) {
		// Neg: a stored -7 reads as 7; & 255 keeps the result between 0 and 255.
		return -data[offset++] & 255;
	}

	public int readUnsignedByteSub(int guard) {
		// Sub: a stored 100 reads as (128 - 100) & 255 = 28.
		return 128 - data[offset++] & 255;
	}

	public byte readByteAdd(int guard) {
		// The signed forms keep only the low 8 bits, so they range from -128 to 127.
		return (byte) (data[offset++] - 128);
	}

	public byte readByteNeg(int guard) {
		return (byte) -data[offset++];
	}

	public byte readByteSub(int guard) {
		return (byte) (128 - data[offset++]);
	}

	public int readUnsignedShortLE(int guard) {
		// offset moves first, so the bytes sit at offset - 2 and offset - 1; LE: bytes 0x34, 0x12
		// read as 0x1234.
		offset += 2;
		return (data[offset - 2] & 255) + ((data[offset - 1] & 255) << 8);
	}

	public int readUnsignedShortAdd(int guard) {
		offset += 2;
		// High byte plain, then low byte with the Add transform.
		return ((data[offset - 2] & 255) << 8) + (data[offset - 1] - 128 & 255);
	}

	public int readUnsignedShortAddLE(int guard) {
		offset += 2;
		// Low byte with Add first, then the plain high byte.
		return (data[offset - 2] - 128 & 255) + ((data[offset - 1] & 255) << 8);
	}

	public int readShortAdd(int guard) {
		// The cast to short sign-extends, so 0xffff reads as -1.
		return (short) readUnsignedShortAdd(guard);
	}

	public int readIntME(int guard) {
		offset += 4;
		// Bytes b0 b1 b2 b3 read as b1 b0 b3 b2 from high to low; e.g. 0x22 0x11 0x44 0x33 gives
		// 0x11223344.
		return ((data[offset - 3] & 255) << 24) + ((data[offset - 4] & 255) << 16) + ((data[offset - 1] & 255) << 8)
				+ (data[offset - 2] & 255);
	}

	public int readIntIME(int guard) {
		offset += 4;
		// Bytes b0 b1 b2 b3 read as b2 b3 b0 b1 from high to low; e.g. 0x33 0x44 0x11 0x22 gives
		// 0x11223344.
		return ((data[offset - 2] & 255) << 24) + ((data[offset - 1] & 255) << 16) + ((data[offset - 4] & 255) << 8)
				+ (data[offset - 3] & 255);
	}
}
