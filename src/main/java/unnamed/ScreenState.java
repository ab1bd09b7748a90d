/*
 * One shared static reference; it is null until set.
 */
package unnamed;

/**
 * The archive of the music being loaded, or null.
 */
public class ScreenState {
	static ArchiveFile loadingArchive;
}
