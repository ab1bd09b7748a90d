/*
 * Holds a current name and a previous name that the host reads through RSUser. setNames replaces
 * both names together, so they are never set one at a time through this class.
 */
package unnamed;

import net.runelite.rs.api.RSUser;

/**
 * An entry of a UserList, known by its name and the name it had before.
 */
public class UserNode implements RSUser {
	Username username;
	Username previousUsername;

	void setNames(Username username, Username previousUsername, int guard) {
		this.username = username;
		this.previousUsername = previousUsername;
	}

	/**
	 * Notice to the host that the previous name was taken away.
	 */
	void onPrevNameChanged(int guard) {
	}
}
