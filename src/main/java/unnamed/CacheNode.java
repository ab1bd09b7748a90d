package unnamed;

/**
 * A node that a ReferenceCache holds.
 */
public class CacheNode extends PlatformBase {
}
