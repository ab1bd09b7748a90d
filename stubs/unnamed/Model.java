package unnamed;

/**
 * Stand-in for the renderer's 3D model of an object. This client draws no models, so it holds
 * nothing.
 */
public class Model {
}
