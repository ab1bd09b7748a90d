package net.runelite.rs.api;

/**
 * Stand-in for the host's view of a definition cache.
 */
public interface RSNodeCache {
	void resize(int size);
}
