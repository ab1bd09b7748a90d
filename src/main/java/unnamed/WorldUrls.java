/*
 * Read once when the class loads; it is null if the property is unset.
 */
package unnamed;

/**
 * Where the world list is fetched from: the system property worldlist.url.
 */
public class WorldUrls {
	static String worldListUrl = System.getProperty("worldlist.url");
}
