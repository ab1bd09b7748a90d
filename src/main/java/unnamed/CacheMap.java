/*
 * Both definition getters read through a ReferenceCache: a hit returns the object kept there, and
 * a miss reads ConfigStore.configArchive, which must already be set, then decodes the file and
 * stores it under the id. They differ on a missing file. get keeps nothing and returns null, so
 * every later call reads the archive again. getElement caches a default element, so later calls
 * skip the archive.
 */
package unnamed;

/**
 * Lookups of definitions and fixed values by id.
 */
public class CacheMap {
	/**
	 * The value whose id matches, or null.
	 */
	static Opcode findById(Opcode[] values, int id, int guard) {
		for (Opcode value : values) {
			// When ids repeat, the first match wins; a null entry in values throws
			// NullPointerException.
			if (value.getId() == id) {
				return value;
			}
		}
		return null;
	}

	/**
	 * The item definition with this id from config group 10 (format in ItemDefinition), decoded
	 * once and kept in cache; null when the archive has no such file.
	 */
	static ItemDefinition get(ReferenceCache cache, int id, int guard) {
		ItemDefinition item = (ItemDefinition) cache.get(id);
		if (item == null) {
			byte[] data = ConfigStore.configArchive.getFile(10, id, 0);
			if (data == null)
				return null;
			item = new ItemDefinition();
			item.decode(new ByteBuffer(data));
			cache.put(item, id);
		}
		return item;
	}

	/**
	 * The map element with this id from config group 35 (format in MapElement), decoded once and
	 * kept; a missing file gives a default element, kept the same way.
	 */
	static MapElement getElement(int id, int guard) {
		MapElement element = (MapElement) MapElement.cache.get(id);
		if (element == null) {
			element = new MapElement(id);
			byte[] data = ConfigStore.configArchive.getFile(35, id, 0);
			if (data != null)
				element.decode(new ByteBuffer(data));
			MapElement.cache.put(element, id);
		}
		return element;
	}
}
