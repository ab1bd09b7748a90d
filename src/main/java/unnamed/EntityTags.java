/*
 * Builds tags by masking and shifting; x and y are cut to 7 bits, so x 130 is stored as 2.
 * Example: x 3, y 2, type 2, interactable, id 5 gives 3 + 256 + 32768 + 65536 + 655360 = 753923.
 */
package unnamed;

/**
 * Packs what the scene knows of a thing into one long tag: x in bits 0..6, y in bits 7..13, the
 * kind (0 a player, 2 an object) in bits 14..15, whether it can be interacted with in bit 16, and
 * the id from bit 17 on.
 */
public class EntityTags {
	static long calculateTag(int x, int y, int type, boolean interactable, int id, int guard) {
		long tag = x & 127 | (y & 127) << 7 | (type & 3) << 14 | (long) id << 17;
		return interactable ? tag | 65536L : tag;
	}
}
