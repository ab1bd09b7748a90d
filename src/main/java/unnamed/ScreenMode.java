/*
 * One shared static int; it is 0 until set.
 */
package unnamed;

/**
 * The mode of the music being loaded.
 */
public class ScreenMode {
	static int modeId;
}
