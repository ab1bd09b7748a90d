/*
 * Hits are kept in ConfigEntry.cache. A missing file caches nothing, so every lookup of that id
 * reads the archive again. ConfigStore.configArchive must be set first.
 */
package unnamed;

/**
 * Finds config entries by id.
 */
public class ConfigLookup {
	/**
	 * The entry with this id from config group 8, decoded once and kept; null when the archive
	 * has no such file.
	 */
	static ConfigEntry get(int id, short guard) {
		ConfigEntry entry = (ConfigEntry) ConfigEntry.cache.get(id);
		if (entry == null) {
			byte[] data = ConfigStore.configArchive.getFile(8, id, 0);
			if (data == null)
				return null;
			entry = new ConfigEntry();
			entry.decode(new ByteBuffer(data));
			ConfigEntry.cache.put(entry, id);
		}
		return entry;
	}
}
