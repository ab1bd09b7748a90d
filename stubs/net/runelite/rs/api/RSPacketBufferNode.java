package net.runelite.rs.api;

/**
 * Stand-in for the host's view of an outgoing packet.
 */
public interface RSPacketBufferNode {
	int getIndex();
}
