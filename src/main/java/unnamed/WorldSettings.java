/*
 * A static port holder; main prints the port read through a constant factor.
 */
package unnamed;

/**
 * The port of the game server.
 */
public class WorldSettings {
	static int gamePort;
}
