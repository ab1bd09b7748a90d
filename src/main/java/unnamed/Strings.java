/*
 * Mutable static texts that any code may overwrite. The login prompt starts in the middle line,
 * with the two outer lines empty.
 */
package unnamed;

/**
 * Texts the client shows: the login screen's prompt and the message of a failed request.
 */
public class Strings {
	static String loginLine1 = "";
	static String loginLine2 = "Enter your username and password.";
	static String loginLine3 = "";
	static String failureMessage = "The request failed.";
}
