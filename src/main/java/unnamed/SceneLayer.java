package unnamed;

/**
 * The collision layer of a plane that objects are spawned into. This client keeps no collision,
 * so it holds nothing.
 */
public class SceneLayer {
}
