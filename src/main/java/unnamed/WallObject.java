/*
 * A scene record for a wall: the constructor sets only renderable1, so renderable2 stays null.
 */
package unnamed;

/**
 * The wall of a scene tile: its tag, the side it stands on (0 west, 1 north, 2 east, 3 south) and
 * its renderables.
 */
public class WallObject {
	long tag;
	int orientation;
	Object renderable1;
	Object renderable2;

	WallObject(long tag, int orientation, Object renderable) {
		// The tag is kept multiplied by a 64-bit constant, so readers must apply the matching
		// factor.
		this.tag = tag * 1417817108234347291L;
		this.orientation = orientation;
		this.renderable1 = renderable;
	}
}
