package unnamed;

/**
 * Stand-in for the renderer's 2D drawing: plain fills and lines into the current target, the int
 * pixel array a Sprite hands over with setAsTarget. Everything is clipped to the target.
 */
public class Rasterizer {
	static int[] pixels;
	static int width;
	static int height;

	static void fillRect(int x, int y, int w, int h, int color) {
		int right = Math.min(x + w, width);
		int bottom = Math.min(y + h, height);
		for (int row = Math.max(y, 0); row < bottom; row++) {
			for (int column = Math.max(x, 0); column < right; column++)
				pixels[row * width + column] = color;
		}
	}

	static void drawHorizontalLine(int x, int y, int length, int color) {
		fillRect(x, y, length, 1, color);
	}

	static void drawVerticalLine(int x, int y, int length, int color) {
		fillRect(x, y, 1, length, color);
	}

	/**
	 * Blends color over the disc of the radius around x, y; alpha runs from 0 (nothing) to 256
	 * (opaque).
	 */
	static void fillCircleAlpha(int x, int y, int radius, int color, int alpha) {
		for (int row = Math.max(y - radius, 0); row <= y + radius && row < height; row++) {
			for (int column = Math.max(x - radius, 0); column <= x + radius && column < width; column++) {
				int dx = column - x;
				int dy = row - y;
				if (dx * dx + dy * dy > radius * radius)
					continue;
				int under = pixels[row * width + column];
				pixels[row * width + column] = ((color & 0xff00ff) * alpha + (under & 0xff00ff) * (256 - alpha) >> 8 & 0xff00ff)
						+ ((color & 0xff00) * alpha + (under & 0xff00) * (256 - alpha) >> 8 & 0xff00);
			}
		}
	}
}
