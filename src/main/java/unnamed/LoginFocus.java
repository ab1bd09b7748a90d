/*
 * reset returns the focus to the first field, index 0.
 */
package unnamed;

/**
 * Which field of the login screen has the focus; 0 is the first.
 */
public class LoginFocus {
	static int field;

	static void reset(int guard) {
		field = 0;
	}
}
