/*
 * Appends each change to one shared list in call order; readers take the ten values by position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Object changes that zone updates ask for, queued for the scene to apply.
 */
public class PendingSpawns {
	/**
	 * Each change as the ten values addPendingSpawn was given, in its order.
	 */
	static final List<int[]> queue = new ArrayList<>();

	/**
	 * id -1 removes the object of the tile's layer.
	 */
	static void addPendingSpawn(int plane, int x, int y, int layer, int id, int type, int rotation, int flags,
			int delay, int duration, byte guard) {
		// Array order is parameter order: 0 plane, 3 layer, 4 id, and 9 duration.
		queue.add(new int[] {plane, x, y, layer, id, type, rotation, flags, delay, duration});
	}
}
