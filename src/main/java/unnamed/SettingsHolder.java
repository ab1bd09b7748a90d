/*
 * One shared static port value; it is 0 until set.
 */
package unnamed;

/**
 * The port the client connects to.
 */
public class SettingsHolder {
	static int currentPort;
}
