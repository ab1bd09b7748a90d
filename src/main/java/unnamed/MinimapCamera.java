/*
 * One shared static int with no logic of its own; it is 0 until set.
 */
package unnamed;

/**
 * The scene y the minimap camera follows.
 */
public class MinimapCamera {
	static int cameraY;
}
