package net.runelite.rs.api;

/**
 * Stand-in for the host's view of the connection that queues outgoing packets.
 */
public interface RSPacketWriter {
	void queuePacket(RSPacketBufferNode packet);
}
