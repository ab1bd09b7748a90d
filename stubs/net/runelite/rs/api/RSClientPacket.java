package net.runelite.rs.api;

/**
 * Stand-in for the host's view of an outgoing packet's kind.
 */
public interface RSClientPacket {
}
