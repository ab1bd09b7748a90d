/*
 * Reads the plane from TimeSource.plane and the tile's deque from client.groundItems, then writes
 * the scene's pile slot for the same plane and tile; x and y must lie inside both arrays.
 */
package unnamed;

/**
 * Keeps the scene's item pile of a tile in step with the tile's ground items.
 */
public class ItemPiles {
	/**
	 * The pile shows the first stack of the tile on the current plane, or nothing when the tile
	 * has none.
	 */
	static void updatePile(int x, int y, int guard) {
		int plane = TimeSource.plane * 1817318801;
		NodeDeque items = client.groundItems[plane][x][y];
		SceneManager.scene.itemPiles[plane][x][y] = items == null ? null : (GroundItem) items.first();
	}
}
