/*
 * Stateless; update reads and writes only the actor it is given.
 */
package unnamed;

/**
 * Moves actors through the scene.
 */
public class EntityUpdater {
	/**
	 * Moves the actor up to 4 units on each axis toward the next tile of its path; an actor size
	 * tiles wide heads for the middle of the size by size square at that tile. walking tells
	 * whether it moved.
	 */
	static void update(Actor actor, int size, int guard) {
		int x = actor.sceneX * 447826103;
		int y = actor.sceneY * 577677539;
		// Example: size 1 and path tile 3 give a target of 3 * 128 + 64 = 448; from x 440, dx is
		// 8, which is clamped to a step of 4.
		int dx = actor.pathX[0] * 128 + size * 64 - x;
		int dy = actor.pathY[0] * 128 + size * 64 - y;
		actor.walking = dx != 0 || dy != 0;
		actor.sceneX = (x + Math.max(-4, Math.min(4, dx))) * 122688775;
		actor.sceneY = (y + Math.max(-4, Math.min(4, dy))) * 1442831563;
	}
}
