/*
 * updateProperties simply overwrites the one static value shared across the client.
 */
package unnamed;

/**
 * The properties of the world the client logs in to.
 */
public class Login {
	static int properties;

	static void updateProperties(int properties, int guard) {
		Login.properties = properties;
	}
}
