/*
 * Loads a whole area at once: load copies the group's tiles into the area in a single 64-wide
 * decode, and does nothing when the area is already loaded or the archive has no such group.
 * getItemCache exposes ItemDefinition's cache for CacheMap.get.
 */
package unnamed;

/**
 * A whole area of the world map: all 64 by 64 tiles of its map archive group (format in
 * WidgetLayout) are this area's.
 */
public class CacheIndexes extends WidgetLayout {
	public CacheIndexes(int groupId, int originX, int originY, int planeOffset) {
		super(groupId, originX, originY, planeOffset);
	}

	/**
	 * The cache CacheMap.get keeps item definitions in.
	 */
	static ReferenceCache getItemCache(int guard) {
		return ItemDefinition.cache;
	}

	void load(ArchiveFile archive, byte guard) {
		// The loaded check comes first, so a loaded area never touches the archive again.
		if (!isLoaded(0) && archive.isGroupReady(groupId * 347944191, 0))
			decode(archive.getGroupData(groupId * 347944191, 0), 0, 0, 0, 0, 64);
	}
}
