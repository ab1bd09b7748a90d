/*
 * Decodes one world map area's tile data from a group file into per-plane 64 by 64 arrays. It
 * keeps only a square block of tiles, which it may move to another place in the area. decode reads
 * every tile in stream order, whether the tile is kept or not, because the format holds no
 * offsets. isLoaded tests underlayIds, and reset nulls all five arrays so that isLoaded turns
 * false. The static applyLayout clamps a parent widget's scroll and marks a group for redraw; it
 * uses none of the area's state.
 */
package unnamed;

/**
 * The data every kind of world map area shares. The map archive group groupId holds, as file 0,
 * the tiles of a 64 by 64 area: an unsigned byte planeCount, then for each plane, tile x 0..63
 * and tile y 0..63 (x outer): unsigned short underlay id + 1 (0 none), unsigned short overlay id
 * + 1 (0 none), and when there is an overlay an unsigned byte shape (see TileShapeRenderer) and an
 * unsigned byte rotation; then an unsigned byte object count and for each object an unsigned
 * short object id, an unsigned byte type and an unsigned byte orientation. The data are kept by
 * tile of this area, 0..63 each way, from load until reset. The area's tiles come from the game's
 * region originX, originY (in 64-tile steps), planes shifted by planeOffset.
 */
public class WidgetLayout {
	int groupId;
	int originX;
	int originY;
	int planeOffset;
	int planeCount;
	int[][][] underlayIds;
	int[][][] overlayIds;
	int[][][] overlayShapes;
	int[][][] overlayRotations;
	TileObject[][][][] tileObjects;

	WidgetLayout(int groupId, int originX, int originY, int planeOffset) {
		// Each constructor argument is stored multiplied by its own constant.
		this.groupId = groupId * 290048767;
		this.originX = originX * 841143665;
		this.originY = originY * 864237703;
		this.planeOffset = planeOffset * -902062709;
	}

	/**
	 * Reads the group's tiles, keeping the side by side block at fromX, fromY as the tiles at toX,
	 * toY of this area.
	 */
	void decode(byte[] data, int fromX, int fromY, int toX, int toY, int side) {
		ByteBuffer buffer = new ByteBuffer(data);
		// The plane count is read once, stored multiplied by a constant, and used as it is to size
		// the arrays.
		int planes = buffer.readUnsignedByte(0);
		planeCount = planes * 2108215365;
		underlayIds = new int[planes][64][64];
		overlayIds = new int[planes][64][64];
		overlayShapes = new int[planes][64][64];
		overlayRotations = new int[planes][64][64];
		tileObjects = new TileObject[planes][64][64][];
		for (int plane = 0; plane < planes; plane++) {
			for (int x = 0; x < 64; x++) {
				for (int y = 0; y < 64; y++) {
					// A tile is kept when it lies in the side by side square that starts at fromX,
					// fromY. For example, with fromX 8, toX 0 and side 8, x values 8 to 15 land on
					// tileX 0 to 7.
					boolean kept = x >= fromX && x < fromX + side && y >= fromY && y < fromY + side;
					int tileX = x - fromX + toX;
					int tileY = y - fromY + toY;
					// Every field is read even for tiles that are not kept, because the next
					// tile's bytes start right after this tile's.
					int underlay = buffer.readUnsignedShort(0);
					int overlay = buffer.readUnsignedShort(0);
					// The shape and rotation bytes are present only when the overlay is non-zero;
					// a tile with no overlay gets 0 for both.
					int shape = overlay == 0 ? 0 : buffer.readUnsignedByte(0);
					int rotation = overlay == 0 ? 0 : buffer.readUnsignedByte(0);
					TileObject[] objects = new TileObject[buffer.readUnsignedByte(0)];
					for (int i = 0; i < objects.length; i++)
						objects[i] = new TileObject(buffer.readUnsignedShort(0), buffer.readUnsignedByte(0),
								buffer.readUnsignedByte(0));
					// Tiles outside the block keep the array defaults: ids of 0 and a null object
					// list. toX + side and toY + side must not pass 64, or the store throws.
					if (kept) {
						underlayIds[plane][tileX][tileY] = underlay;
						overlayIds[plane][tileX][tileY] = overlay;
						overlayShapes[plane][tileX][tileY] = shape;
						overlayRotations[plane][tileX][tileY] = rotation;
						tileObjects[plane][tileX][tileY] = objects;
					}
				}
			}
		}
	}

	boolean isLoaded(int guard) {
		// underlayIds stands for all five arrays, because decode sets them together and reset
		// clears them together.
		return underlayIds != null;
	}

	/**
	 * Drops the tiles; the next load reads them again.
	 */
	void reset(byte guard) {
		underlayIds = null;
		overlayIds = null;
		overlayShapes = null;
		overlayRotations = null;
		tileObjects = null;
	}

	/**
	 * Lays a widget out again once its content size changed (script operation 1120): its scroll
	 * position is kept within the new content, as operation 1100 keeps it, and every widget of its
	 * group is marked to be drawn again. The flag is not used by this plain layout.
	 */
	static void applyLayout(ScriptState[] group, ScriptState parent, boolean flag, byte guard) {
		// Each limit is a content size minus a view size; for example, content 300 with a view of
		// 100 allows a scroll of at most 200.
		int maxX = parent.scrollHeight * 1727370963 - parent.viewHeight * -1115677773;
		int maxY = parent.contentWidth * -2014827871 - parent.viewWidth * 2038548197;
		// Math.max runs after Math.min, so a scroll of 250 with a limit of 200 becomes 200. A
		// negative limit, where the content is smaller than the view, puts the scroll at 0.
		parent.scrollX = Math.max(0, Math.min(parent.scrollX * 1373308277, maxX)) * -1672486179;
		parent.scrollY = Math.max(0, Math.min(parent.scrollY * 1772436737, maxY)) * -1578908927;
		// Null places in the group are skipped, because WidgetLookup leaves them null for missing
		// files.
		for (ScriptState widget : group)
			if (widget != null)
				WidgetRefresher.refreshWidget(widget, 0);
	}
}
