/*
 * One shared Scene, created when the class loads.
 */
package unnamed;

/**
 * Holds the scene the client adds to and draws from.
 */
public class SceneManager {
	static Scene scene = new Scene();
}
