/*
 * A chunk loads lazily: load does nothing once the chunk is loaded or while the archive lacks the
 * group, and otherwise decodes only the 8 by 8 source square. The getters return the constructor's
 * values unchanged.
 */
package unnamed;

/**
 * An 8 by 8 tile chunk of a world map area: chunk chunkX, chunkY of the area regionX, regionY
 * shows the tiles of chunk sourceChunkX, sourceChunkY (in 8-tile steps) of its map archive group
 * (format in WidgetLayout). Only those 64 tiles of the group are kept, at the chunk's own place in
 * the area.
 */
public class MapChunk extends WidgetLayout {
	final int chunkX;
	final int chunkY;
	final int regionX;
	final int regionY;
	final int sourceChunkX;
	final int sourceChunkY;

	public MapChunk(int groupId, int originX, int originY, int planeOffset, int regionX, int regionY, int chunkX,
					int chunkY, int sourceChunkX, int sourceChunkY) {
		super(groupId, originX, originY, planeOffset);
		this.regionX = regionX;
		this.regionY = regionY;
		this.chunkX = chunkX;
		this.chunkY = chunkY;
		this.sourceChunkX = sourceChunkX;
		this.sourceChunkY = sourceChunkY;
	}

	void load(ArchiveFile archive, byte guard) {
		// When it loads, chunk numbers times 8 give tile offsets: source chunk 2, 3 reads from
		// tile 16, 24 of the group, and chunk 1, 0 writes at tile 8, 0 of the area.
		if (!isLoaded(0) && archive.isGroupReady(groupId * 347944191, 0))
			decode(archive.getGroupData(groupId * 347944191, 0), sourceChunkX * 8, sourceChunkY * 8, chunkX * 8,
					chunkY * 8, 8);
	}

	int getChunkX(byte guard) {
		return chunkX;
	}

	int getChunkY(byte guard) {
		return chunkY;
	}

	int getRegionX(int guard) {
		return regionX;
	}

	int getRegionY(int guard) {
		return regionY;
	}

	int getSourceChunkX(int guard) {
		return sourceChunkX;
	}

	int getSourceChunkY(byte guard) {
		return sourceChunkY;
	}
}
