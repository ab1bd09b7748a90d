package unnamed;

/**
 * Stand-in for the renderer's map scene picture: a small sprite that the world map draws over
 * a tile (two tiles wide, with drawScaled) for an object that has a map scene.
 */
public class MapSceneSprite extends Sprite {
	public MapSceneSprite(int width, int height) {
		super(width, height);
	}
}
