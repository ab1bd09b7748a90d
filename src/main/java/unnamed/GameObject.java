/*
 * Plain fields with no behaviour; the constructor sets only tag and renderable, and the rest stay
 * 0 until a caller fills them.
 */
package unnamed;

/**
 * What stands on a scene tile: an object with its tag and renderable, or an entity added for a
 * frame, which also keeps its point in scene units, height, orientation and the tiles it covers.
 */
public class GameObject {
	long tag;
	Object renderable;
	int x;
	int y;
	int height;
	int orientation;
	int minX;
	int minY;
	int maxX;
	int maxY;

	GameObject(long tag, Object renderable) {
		this.tag = tag * -7481008789640705719L;
		this.renderable = renderable;
	}
}
