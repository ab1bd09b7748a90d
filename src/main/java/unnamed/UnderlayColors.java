/*
 * Wraps a 64 by 64 colour grid; getColor indexes x first and throws an exception outside 0 to 63.
 */
package unnamed;

/**
 * The ground colours of one 64 by 64 tile area of the world map, by tile.
 */
public class UnderlayColors {
	final int[][] colors = new int[64][64];

	int getColor(int x, int y, int guard) {
		return colors[x][y];
	}
}
