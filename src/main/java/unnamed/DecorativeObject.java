/*
 * A plain holder; the constructor sets tag and renderable1 and leaves renderable2 null.
 */
package unnamed;

/**
 * The wall decoration of a scene tile: its tag and renderables.
 */
public class DecorativeObject {
	long tag;
	Object renderable1;
	Object renderable2;

	DecorativeObject(long tag, Object renderable) {
		this.tag = tag * -8369584999639345893L;
		this.renderable1 = renderable;
	}
}
