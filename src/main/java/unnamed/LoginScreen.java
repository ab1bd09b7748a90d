/*
 * All state is static, so there is one login screen per client; the strings start null and visible
 * starts false.
 */
package unnamed;

/**
 * The login screen: its three message lines, the text typed into it and whether it shows.
 */
public class LoginScreen {
	static String line1;
	static String line2;
	static String line3;
	static String inputText;
	static boolean visible;

	static void setVisible(boolean visible, int guard) {
		LoginScreen.visible = visible;
	}
}
