/*
 * Looks up one tile's wall in the shared scene and draws it as a short line on the minimap; a tile
 * without a wall draws nothing.
 */
package unnamed;

/**
 * Draws the objects of the scene onto the minimap sprite.
 */
public class MinimapDrawer {
	/**
	 * Draws the tile's wall into the current Rasterizer target, the minimap sprite, as a 4-pixel
	 * line on the side it stands on: in interactableColor when it can be interacted with, else in
	 * plainColor. The tile sits at the pixel Realm.buildMinimapTiles paints it at.
	 */
	static void drawObject(int plane, int x, int y, int plainColor, int interactableColor, int guard) {
		WallObject wall = SceneManager.scene.getWallObject(plane, x, y);
		if (wall != null) {
			// Only bit 65536 of the product shown decides the colour.
			int color = (wall.tag * -7566933810645434605L & 65536L) != 0 ? interactableColor : plainColor;
			int left = 48 + x * 4;
			// Scene y runs north while image rows run down, so row 103 - y flips it; each tile is
			// 4 pixels past a 48-pixel margin, e.g. tile (0, 103) starts at pixel (48, 48).
			int top = 48 + (103 - y) * 4;
			// Orientation 0 draws the tile's left edge, 1 the top, 2 the right (left + 3), and any
			// other value the bottom (top + 3).
			if (wall.orientation == 0) {
				Rasterizer.drawVerticalLine(left, top, 4, color);
			} else if (wall.orientation == 1) {
				Rasterizer.drawHorizontalLine(left, top, 4, color);
			} else if (wall.orientation == 2) {
				Rasterizer.drawVerticalLine(left + 3, top, 4, color);
			} else {
				Rasterizer.drawHorizontalLine(left, top + 3, 4, color);
			}
		}
	}
}
