/*
 * Stores where and when the animation plays; for example, cycle 100 and delay 5 make startCycle
 * 105.
 */
package unnamed;

/**
 * A spot animation played at a point of the scene, in client.graphicsObjects.
 */
public class GraphicsObject extends PlatformBase {
	int id;
	int plane;
	int x;
	int y;
	int height;
	int startCycle;

	/**
	 * It starts delay cycles after cycle.
	 */
	GraphicsObject(int id, int plane, int x, int y, int height, int delay, int cycle) {
		this.id = id;
		this.plane = plane;
		this.x = x;
		this.y = y;
		this.height = height;
		this.startCycle = cycle + delay;
	}
}
