/*
 * Stores one int through a setter; the last call wins.
 */
package unnamed;

/**
 * The game state the session was last set to (client.sessionState).
 */
public class SessionState {
	int state;

	void setState(int state, byte guard) {
		this.state = state;
	}
}
