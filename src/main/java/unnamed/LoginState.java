/*
 * set overwrites the single static step without checking its value.
 */
package unnamed;

/**
 * The step the login screen is at.
 */
public class LoginState {
	static int state;

	static void set(int state, int guard) {
		LoginState.state = state;
	}
}
