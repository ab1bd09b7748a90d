/*
 * Holds two values fixed at construction and has no behaviour of its own.
 */
package unnamed;

import net.runelite.rs.api.RSClientPacket;

/**
 * The kind of an outgoing packet: its size code, which sizes the packet's buffer, and the offset
 * writing starts at.
 */
public class PacketInfo implements RSClientPacket {
	int sizeCode;
	int sizeOffset;

	PacketInfo(int sizeCode, int sizeOffset) {
		this.sizeCode = sizeCode * 651618079;
		this.sizeOffset = sizeOffset * -579251255;
	}
}
