/*
 * Loads the overlay and picks its colour or the tint by a single comparison.
 */
package unnamed;

/**
 * The world map colour of a floor overlay: its definition's colour, or the area's tint where that
 * colour is 0xff00ff, the mark of an overlay with no colour of its own.
 */
public class OverlayColors {
	static int getColor(int overlayId, int tint, int guard) {
		int rgb = client.loadFloorOverlay(overlayId).getPrimaryRgb();
		// 16711935 is 0xff00ff; e.g. such an overlay in an area tinted 0x203040 gives 0x203040.
		return rgb == 16711935 ? tint : rgb;
	}
}
