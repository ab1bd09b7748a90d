/*
 * Extracts the object id from bit 17 upward of a tag, using an unsigned shift so the sign bit
 * never spreads in.
 */
package unnamed;

/**
 * Reads back what EntityTags packs.
 */
public class TagUtils {
	static int getObjectId(long tag) {
		return (int) (tag >>> 17);
	}
}
