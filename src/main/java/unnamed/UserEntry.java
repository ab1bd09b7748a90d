/*
 * Adds a world field to UserNode; getUsername returns the inherited name.
 */
package unnamed;

/**
 * A friend: a UserNode with the world the friend is on, 0 when offline.
 */
public class UserEntry extends UserNode {
	int world;

	Username getUsername(int guard) {
		return username;
	}
}
