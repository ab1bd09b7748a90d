package net.runelite.rs.api;

/**
 * Stand-in for the host's view of a packet buffer.
 */
public interface RSPacketBuffer extends RSBuffer {
}
