/*
 * Finds the tile under a point and blends its corner heights into a smooth ground height.
 */
package unnamed;

/**
 * Heights of the ground under points of the scene.
 */
public class PathFinder {
	/**
	 * The height at a point in scene units (128 a tile), blended from the four corner heights of
	 * its tile in Tiles.heights; 0 outside the 104-tile scene.
	 */
	static int getTileHeight(int x, int y, int plane, int guard) {
		// >> 7 divides by 128 to give the tile, and & 127 keeps the offset within it.
		int tileX = x >> 7;
		int tileY = y >> 7;
		if (tileX < 0 || tileY < 0 || tileX > 103 || tileY > 103) {
			return 0;
		}
		int[][] heights = Tiles.heights[plane];
		int offsetX = x & 127;
		int offsetY = y & 127;
		// Blends along x on the tile's south and north edges, then along y; e.g. corners 0 and 128
		// at offsetX 64 give 64. Tile 103 reads index 104, so heights needs 105 entries a side.
		int south = heights[tileX][tileY] * (128 - offsetX) + heights[tileX + 1][tileY] * offsetX >> 7;
		int north = heights[tileX][tileY + 1] * (128 - offsetX) + heights[tileX + 1][tileY + 1] * offsetX >> 7;
		return south * (128 - offsetY) + north * offsetY >> 7;
	}
}
