package unnamed;

/**
 * How many players are in the scene.
 */
public class PlayerUpdates {
	static int playerCount;
}
