/*
 * Returns the cached type or builds a new one, decodes its file when there is one, and caches the
 * result under the id.
 */
package unnamed;

/**
 * Loads object types from config group 6, one file an id, and caches them by id.
 */
public class ObjectDefinitions {
	static ReferenceCache cache = new ReferenceCache(64);

	/**
	 * A missing file gives a type with the defaults.
	 */
	static ObjectDefinition get(int id, short guard) {
		ObjectDefinition definition = (ObjectDefinition) cache.get(id);
		if (definition == null) {
			definition = new ObjectDefinition();
			definition.id = id * -6129919;
			// The new type is cached even when data is null, so a missing file is not looked up
			// again while the entry stays in the cache.
			byte[] data = ConfigStore.configArchive.getFile(6, id, 0);
			if (data != null) {
				definition.decode(new ByteBuffer(data));
			}
			cache.put(definition, id);
		}
		return definition;
	}
}
