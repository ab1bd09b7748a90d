package net.runelite.rs.api;

/**
 * Stand-in for the host's view of the graphics defaults.
 */
public interface RSGraphicsDefaults {
}
