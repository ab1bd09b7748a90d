package net.runelite.rs.api;

import net.runelite.api.Nameable;

/**
 * Stand-in for the host's view of a friends-list entry.
 */
public interface RSUser extends Nameable {
}
