/*
 * One shared static port value; it is 0 until set.
 */
package unnamed;

/**
 * The port of the update server.
 */
public class PortSettings {
	static int js5Port;
}
