/*
 * One static int with no logic; callers set and read it directly.
 */
package unnamed;

/**
 * The file of the music being loaded.
 */
public class ViewConfig {
	static int musicFileId;
}
