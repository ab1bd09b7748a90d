package net.runelite.rs.api;

/**
 * Stand-in for the host's view of a buffered socket.
 */
public interface RSBufferedNetSocket {
}
