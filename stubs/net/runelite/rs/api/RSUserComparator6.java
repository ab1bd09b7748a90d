package net.runelite.rs.api;

/**
 * Stand-in for the host's view of a friends-list ordering.
 */
public interface RSUserComparator6 {
}
