package net.runelite.rs.api;

/**
 * Stand-in for the host's view of a floor overlay definition.
 */
public interface RSFloorOverlayDefinition {
	int getTexture();

	int getPrimaryRgb();
}
