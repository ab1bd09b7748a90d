/*
 * Holds one object that WidgetLayout.decode reads for a tile.
 */
package unnamed;

/**
 * An object on a tile of the world map's area data: its definition's id, its object type and its
 * orientation (0 to 3).
 */
public class TileObject {
	int objectId;
	int type;
	int orientation;

	TileObject(int objectId, int type, int orientation) {
		// Each field is kept multiplied by its own constant, so readers must apply the matching
		// factor.
		this.objectId = objectId * 1549155421;
		this.type = type * -1079434459;
		this.orientation = orientation * -427202309;
	}
}
