package net.runelite.rs.api;

/**
 * Stand-in for the host's view of a varbit definition.
 */
public interface RSVarbitComposition {
	int getIndex();

	int getLeastSignificantBit();

	int getMostSignificantBit();
}
