package net.runelite.rs.api;

/**
 * Stand-in for the host's view of a player type.
 */
public interface RSPlayerType {
}
