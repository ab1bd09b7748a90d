/*
 * settings is one shared instance made when the class loads, so its region starts at 0.
 */
package unnamed;

/**
 * Where the client logs in (the host of the world it switched to), and the settings of the world
 * it is on (settings.region).
 */
public class WorldConfig {
	static String loginHost;
	static WorldConfig settings = new WorldConfig();
	int region;
}
