/*
 * Holds an actor's scene point, path and animation fields; process hands the actor to
 * EntityUpdater.update for one frame's step, so type must be set before process or it throws
 * NullPointerException.
 */
package unnamed;

/**
 * A figure that walks the scene, such as a player. Its point is in scene units (128 a tile);
 * pathX and pathY hold the tiles it walks to, the next one first.
 */
public class Actor {
	int sceneX;
	int sceneY;
	int[] pathX = new int[10];
	int[] pathY = new int[10];
	int orientation;
	int movementSequence;
	int idleSequence;
	boolean walking;
	ActorType type;

	/**
	 * This frame's step of an actor in client.npcs.
	 */
	void process(int guard) {
		EntityUpdater.update(this, type.size * -370103317, guard);
	}
}
