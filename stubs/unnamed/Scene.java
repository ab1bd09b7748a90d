package unnamed;

import java.util.Arrays;

/**
 * Stand-in for the 3D scene. Per plane and tile it keeps the objects by layer (0 wall, 1 wall
 * decoration, 2 game object, 3 ground decoration), the item pile and the entity added there, and
 * hands them back.
 */
public class Scene {
	final Object[][][][] objects = new Object[4][104][104][4];
	final GroundItem[][][] itemPiles = new GroundItem[4][104][104];
	final GameObject[][][] entities = new GameObject[4][104][104];

	/**
	 * An empty scene takes the place of the old one.
	 */
	static void clearScene(int unused, byte guard) {
		SceneManager.scene = new Scene();
	}

	WallObject getWallObject(int plane, int x, int y) {
		return (WallObject) objects[plane][x][y][0];
	}

	DecorativeObject getDecorativeObject(int plane, int x, int y) {
		return (DecorativeObject) objects[plane][x][y][1];
	}

	GameObject getGameObject(int plane, int x, int y) {
		return (GameObject) objects[plane][x][y][2];
	}

	GroundObject getGroundObject(int plane, int x, int y) {
		return (GroundObject) objects[plane][x][y][3];
	}

	/**
	 * The tag of the tile's game object, 0 when it has none.
	 */
	long getObjectTag(int plane, int x, int y) {
		GameObject object = getGameObject(plane, x, y);
		return object == null ? 0L : object.tag * 4495018918080100601L;
	}

	/**
	 * Adds an entity at a point in scene units (128 a tile), covering the tiles within size units of
	 * it.
	 */
	void addEntity(int plane, int x, int y, int height, int size, Object renderable, int orientation, long tag,
			boolean walking) {
		addEntityWithBounds(plane, x, y, height, size, renderable, orientation, tag, x - size >> 7, y - size >> 7,
				x + size >> 7, y + size >> 7);
	}

	/**
	 * The entity is kept at the tile of its point, in place of one added there before.
	 */
	void addEntityWithBounds(int plane, int x, int y, int height, int size, Object renderable, int orientation,
			long tag, int minX, int minY, int maxX, int maxY) {
		GameObject entity = new GameObject(tag, renderable);
		entity.x = x;
		entity.y = y;
		entity.height = height;
		entity.orientation = orientation;
		entity.minX = minX;
		entity.minY = minY;
		entity.maxX = maxX;
		entity.maxY = maxY;
		entities[plane][x >> 7][y >> 7] = entity;
	}

	/**
	 * Paints the tile's 4 by 4 pixels, rows width apart from offset, in the colour of its floor
	 * overlay; a tile without one is left as it is.
	 */
	void drawTileMinimap(int[] pixels, int offset, int width, int plane, int x, int y) {
		int overlay = Tiles.overlays[plane][x][y] & 255;
		if (overlay > 0) {
			int rgb = client.loadFloorOverlay(overlay - 1).getPrimaryRgb();
			for (int row = 0; row < 4; row++) {
				Arrays.fill(pixels, offset + row * width, offset + row * width + 4, rgb);
			}
		}
	}
}
