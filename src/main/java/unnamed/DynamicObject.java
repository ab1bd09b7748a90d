/*
 * A value holder with no behaviour; its four fields are set once by the constructor, which does no
 * checks on them.
 */
package unnamed;

/**
 * An object of the scene playing an animation: what a zone update puts in place of the object's
 * renderable.
 */
public class DynamicObject {
	int id;
	int type;
	int orientation;
	int animationId;

	/**
	 * The place, a flag and the renderable it replaces are given too; this client keeps none of them.
	 */
	DynamicObject(int id, int type, int orientation, int plane, int x, int y, int animationId,
			boolean flag, Object previous) {
		this.id = id;
		this.type = type;
		this.orientation = orientation;
		this.animationId = animationId;
	}
}
