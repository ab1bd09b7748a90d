/*
 * Two static values set when the class loads: the lower-cased OS name and the minimap image.
 */
package unnamed;

/**
 * What the client knows of the machine it runs on, and the minimap it draws.
 */
public class Platform {
	static String osName = System.getProperty("os.name").toLowerCase();
	/** The minimap image, 512 pixels a side; Realm.buildMinimapTiles draws the scene into it. */
	static Sprite minimapSprite = new Sprite(512, 512);
}
