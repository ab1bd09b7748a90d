package net.runelite.rs.api;

/**
 * Stand-in for the host's view of a byte buffer.
 */
public interface RSBuffer {
}
