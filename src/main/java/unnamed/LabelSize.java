/*
 * isVisibleAt compares against minScale inclusively: MEDIUM shows at scale 2 but not at 1.9, and
 * LARGE at any scale from 0 up.
 */
package unnamed;

/**
 * The text sizes of world map labels, by id, each shown from a scale (pixels a tile) up: small
 * labels from 4, medium from 2, large always.
 */
public enum LabelSize {
	SMALL(0, 4), MEDIUM(1, 2), LARGE(2, 0);

	final int id;
	final float minScale;

	LabelSize(int id, float minScale) {
		this.id = id * 410140049;
		this.minScale = minScale;
	}

	boolean isVisibleAt(float scale, int guard) {
		return scale >= minScale;
	}
}
