/*
 * Builds an UnderlayColors from raw bytes by reading 4096 ints in stream order into the grid.
 */
package unnamed;

/**
 * Reads an area's ground colours from file 0 of its group in the ground archive: 64 * 64 ints,
 * each an RGB colour, tile x outer and tile y inner (x 0, y 0..63, then x 1, ...).
 */
public class UnderlayColorsLoader {
	static UnderlayColors load(byte[] data, byte guard) {
		ByteBuffer buffer = new ByteBuffer(data);
		UnderlayColors colors = new UnderlayColors();
		// The loop order must match the file's layout, with x outer; swapping the loops would
		// transpose the grid.
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++)
				colors.colors[x][y] = buffer.readInt(0);
		}
		return colors;
	}
}
