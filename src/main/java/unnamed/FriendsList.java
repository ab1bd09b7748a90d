/*
 * Fills in UserList's factory methods, so every user node, array, head and tail it makes is a
 * UserEntry; capacity passes straight to UserList, and the arrays start with null slots.
 */
package unnamed;

/**
 * The client's friends list.
 */
public class FriendsList extends UserList {
	public FriendsList(int capacity) {
		super(capacity);
	}

	@Override
	UserNode newUser(int guard) {
		return new UserEntry();
	}

	@Override
	UserNode[] newUserArray(int length, int guard) {
		return new UserEntry[length];
	}

	@Override
	UserNode newHead() {
		return new UserEntry();
	}

	@Override
	UserNode newTail() {
		return new UserEntry();
	}

	@Override
	UserNode[] newUserArrayOf(int length) {
		return new UserEntry[length];
	}

	@Override
	UserNode[] newUserArrayFor(int length) {
		return new UserEntry[length];
	}
}
