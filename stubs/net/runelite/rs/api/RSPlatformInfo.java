package net.runelite.rs.api;

/**
 * Stand-in for the host's view of the platform description.
 */
public interface RSPlatformInfo {
}
