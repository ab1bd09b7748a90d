/*
 * One shared static reference; it is null until set.
 */
package unnamed;

/**
 * The local player, whom the minimap and the camera follow.
 */
public class MinimapState {
	static Player localPlayer;
}
