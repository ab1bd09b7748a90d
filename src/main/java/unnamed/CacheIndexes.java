package unnamed;

/**
 * A whole area of the world map.
 */
public class CacheIndexes {
}
