package unnamed;

/**
 * Stand-in for the renderer's tile shapes: paints one tile in its underlay and overlay colours.
 * A shape is a 4 by 4 mask over the tile, bit (row * 4 + column) set where the overlay shows,
 * rows from the top: 0 the whole tile, 1 the west half, 2 the south-west half below the diagonal,
 * 3 the south-west quarter, 4 all but the north-east quarter. Each step of rotation turns the mask
 * a quarter. A colour of 0 leaves its part of the tile as it was.
 */
public class TileShapeRenderer {
	static final int[] masks = {0xffff, 0x3333, 0xf731, 0x3300, 0xff33};

	void drawShape(int x, int y, int underlayColor, int overlayColor, int width, int height, int shape,
				   int rotation, int guard) {
		for (int row = 0; row < height; row++) {
			for (int column = 0; column < width; column++) {
				int cellX = column * 4 / width;
				int cellY = row * 4 / height;
				for (int turn = 0; turn < rotation; turn++) {
					int turned = cellX;
					cellX = cellY;
					cellY = 3 - turned;
				}
				int color = (masks[shape] >> (cellY * 4 + cellX) & 1) != 0 ? overlayColor : underlayColor;
				if (color != 0)
					Rasterizer.fillRect(x + column, y + row, 1, 1, color);
			}
		}
	}
}
