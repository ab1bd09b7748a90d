package net.runelite.rs.api;

import net.runelite.api.Nameable;

/**
 * Stand-in for the host's view of a friends list.
 */
public interface RSUserList {
	Nameable findByName(String name);
}
