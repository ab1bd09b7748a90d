package unnamed;

/**
 * Where the client logs in, and the settings of the world it is on (settings.region).
 */
public class WorldConfig {
	static String loginHost;
	static WorldConfig settings = new WorldConfig();
	int region;
}
