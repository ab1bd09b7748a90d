/*
 * One shared static int, starting at 0.
 */
package unnamed;

/**
 * The camera's height relative to the ground; following the local player only ever lowers it.
 */
public class ScrollState {
	static int scrollPosition;
}
