/*
 * Only the exact value 22 answers true.
 */
package unnamed;

/**
 * Object type 22 is a floor decoration, lying flat on the tile's overlay.
 */
public class FloorDecorTypes {
	static boolean isFloorDecoration(int type, int guard) {
		return type == 22;
	}
}
