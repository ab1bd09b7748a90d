/*
 * One shared static flag; it is false until set.
 */
package unnamed;

/**
 * Whether the music being loaded keeps playing.
 */
public class ScreenFlags {
	static boolean keepOpen;
}
