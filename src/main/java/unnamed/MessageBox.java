/*
 * Sets the three lines the login screen shows and replaces any earlier message.
 */
package unnamed;

/**
 * Shows a message on the login screen.
 */
public class MessageBox {
	static void show(String line1, String line2, String line3, int guard) {
		LoginScreen.line1 = line1;
		LoginScreen.line2 = line2;
		LoginScreen.line3 = line3;
	}
}
