/*
 * Null until assigned; loaders that read it before then throw NullPointerException.
 */
package unnamed;

/**
 * The config archive the definition loaders read; the start opens it.
 */
public class ConfigStore {
	static ArchiveFile configArchive;
}
