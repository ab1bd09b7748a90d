/*
 * A plain holder whose constructor sets both fields.
 */
package unnamed;

/**
 * The ground decoration of a scene tile: its tag and renderable.
 */
public class GroundObject {
	long tag;
	Object renderable;

	GroundObject(long tag, Object renderable) {
		this.tag = tag * 8599358755276940319L;
		this.renderable = renderable;
	}
}
