/*
 * One static field with no methods; other code reads and writes it directly.
 */
package unnamed;

/**
 * The plane the local player is on.
 */
public class TimeSource {
	static int plane;
}
