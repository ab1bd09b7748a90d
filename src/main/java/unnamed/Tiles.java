/*
 * The heights arrays are 105 a side, one more than the 104 tiles, because each entry is a tile
 * corner.
 */
package unnamed;

/**
 * The scene's ground: the height of each tile corner (105 a side) and the floor overlay id of each
 * tile (0 for none, else the overlay's id + 1), by plane, x and y.
 */
public class Tiles {
	static int[][][] heights = new int[4][105][105];
	static byte[][][] overlays = new byte[4][104][104];
}
