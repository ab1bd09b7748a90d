/*
 * One static string shared by all callers, null until assigned.
 */
package unnamed;

/**
 * What the client logs in with.
 */
public class LoginConfig {
	static String loginInfo;
}
