/*
 * One shared instance that keeps its own copy of the minimap's pixels.
 */
package unnamed;

/**
 * The minimap the player sees: it shows the image last built into Platform.minimapSprite.
 */
public class MinimapHolder {
	static MinimapHolder minimap = new MinimapHolder();
	int[] pixels;

	/**
	 * Takes a copy of the newly built image.
	 */
	void refresh(int guard) {
		// clone gives a separate array, so later drawing into minimapSprite does not change what
		// is shown until the next refresh.
		pixels = Platform.minimapSprite.pixels.clone();
	}
}
