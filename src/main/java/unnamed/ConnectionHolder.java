/*
 * One static slot, null until a connection is assigned.
 */
package unnamed;

/**
 * Holds the connection to the game server.
 */
public class ConnectionHolder {
	static BaseSocket connection;
}
