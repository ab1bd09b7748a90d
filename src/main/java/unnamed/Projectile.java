/*
 * Stores a projectile's start, flight window and target as plain fields; as a PlatformBase it can
 * be linked into a NodeDeque.
 */
package unnamed;

/**
 * A projectile flying over the scene from one point to another, in client.projectiles. Points are
 * in scene units (128 a tile); the flight runs from startCycle to endCycle.
 */
public class Projectile extends PlatformBase {
	int id;
	int plane;
	int x;
	int y;
	int height;
	int startCycle;
	int endCycle;
	int targetX;
	int targetY;
	int targetHeight;

	/**
	 * The last four values shape the flight, which this client does not draw.
	 */
	Projectile(int id, int plane, int x, int y, int height, int startCycle, int endCycle, int position,
			int delay, int heightOffset, int slope) {
		this.id = id;
		this.plane = plane;
		this.x = x;
		this.y = y;
		this.height = height;
		this.startCycle = startCycle;
		this.endCycle = endCycle;
	}

	/**
	 * Stores only the point, so calling again simply moves the target.
	 */
	void setDestination(int x, int y, int height, int cycle, int guard) {
		targetX = x;
		targetY = y;
		targetHeight = height;
	}
}
