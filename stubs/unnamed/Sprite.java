package unnamed;

/**
 * Stand-in for the renderer's sprite: an int pixel array, row by row, that can become the target
 * Rasterizer draws into and can be copied onto the current target. A pixel of 0 is transparent
 * wherever a copy skips transparent pixels.
 */
public class Sprite {
	public int[] pixels;
	public int width;
	public int height;

	public Sprite(int width, int height) {
		this.width = width;
		this.height = height;
		pixels = new int[width * height];
	}

	void setAsTarget() {
		Rasterizer.pixels = pixels;
		Rasterizer.width = width;
		Rasterizer.height = height;
	}

	void drawTransparent(int x, int y) {
		draw(x, y, width, height, true);
	}

	void drawOpaque(int x, int y) {
		draw(x, y, width, height, false);
	}

	/**
	 * Stretches the sprite over w by h pixels, skipping transparent ones.
	 */
	void drawScaled(int x, int y, int w, int h) {
		draw(x, y, w, h, true);
	}

	void draw(int x, int y, int w, int h, boolean transparent) {
		for (int row = Math.max(y, 0); row < y + h && row < Rasterizer.height; row++) {
			for (int column = Math.max(x, 0); column < x + w && column < Rasterizer.width; column++) {
				int pixel = pixels[(row - y) * height / h * width + (column - x) * width / w];
				if (!transparent || pixel != 0)
					Rasterizer.pixels[row * Rasterizer.width + column] = pixel;
			}
		}
	}
}
