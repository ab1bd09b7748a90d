/*
 * Holds a player's flags and the fields of the object model it may carry; isValid is its only
 * method.
 */
package unnamed;

/**
 * A player in the scene. For a while (modelStartCycle to modelEndCycle) it may carry an object's
 * model, with the object's centre, height and tile bounds; tileHeight and lastSceneCycle are what
 * it was last added to the scene with.
 */
public class Player extends Actor {
	int index;
	boolean valid;
	boolean hidden;
	boolean unanimated;
	Model objectModel;
	int modelStartCycle;
	int modelEndCycle;
	int objectCenterX;
	int objectCenterY;
	int objectHeight;
	/**
	 * The tile bounds of the carried object, minX and minY to maxX and maxY.
	 */
	int minX;
	int minY;
	int maxX;
	int maxY;
	int tileHeight;
	int lastSceneCycle;

	/**
	 * Whether the player is known well enough to be drawn.
	 */
	boolean isValid(int guard) {
		return valid;
	}
}
