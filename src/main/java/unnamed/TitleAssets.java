/*
 * A static slot with no logic; it stays null until other code assigns it.
 */
package unnamed;

/**
 * Holds the archive the title screen's assets come from.
 */
public class TitleAssets {
	static ArchiveFile cache;
}
