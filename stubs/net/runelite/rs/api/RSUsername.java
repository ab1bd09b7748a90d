package net.runelite.rs.api;

/**
 * Stand-in for the host's view of a player name.
 */
public interface RSUsername {
}
