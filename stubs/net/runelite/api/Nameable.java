package net.runelite.api;

/**
 * Stand-in for the host's view of anything with a player name.
 */
public interface Nameable {
}
