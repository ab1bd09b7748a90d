package net.runelite.rs.api;

import java.util.Collection;

/**
 * Stand-in for the host's view of a world map area.
 */
public interface RSWorldMapRegion {
	Collection getMapIcons();
}
