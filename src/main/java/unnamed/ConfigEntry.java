/*
 * Decodes an entry's records into parallel arrays keys, firsts and seconds, where index i of each
 * belongs to one pair. find scans keys in order, and the getters use its result to index the other
 * two arrays.
 */
package unnamed;

/**
 * A config entry, decoded from config group 8 (file = id) as opcode records ending at 0: 1 name:
 * string; 2 pairs: unsigned short count, then for each an int key, an int first and an int
 * second value. Any other opcode reads nothing. Without them an entry is named "" and has no
 * pairs. ConfigLookup loads and keeps them in cache.
 */
public class ConfigEntry extends CacheNode {
	static ReferenceCache cache = new ReferenceCache(64);
	String name = "";
	int count;
	/**
	 * An empty keys array makes find return -1 before any pairs are decoded, so getFirst and
	 * getSecond never touch the still-null firsts and seconds.
	 */
	int[] keys = new int[0];
	int[] firsts;
	int[] seconds;

	void decode(ByteBuffer buffer) {
		for (int opcode = buffer.readUnsignedByte(0); opcode != 0; opcode = buffer.readUnsignedByte(0)) {
			if (opcode == 1)
				name = buffer.readString(0);
			else if (opcode == 2) {
				int pairs = buffer.readUnsignedShort(0);
				count = pairs * 176795205;
				// A second opcode 2 replaces all three arrays and drops the earlier pairs.
				keys = new int[pairs];
				firsts = new int[pairs];
				seconds = new int[pairs];
				for (int i = 0; i < pairs; i++) {
					keys[i] = buffer.readInt(0);
					firsts[i] = buffer.readInt(0);
					seconds[i] = buffer.readInt(0);
				}
			}
		}
	}

	/**
	 * The place of key among the pairs, or -1.
	 */
	int find(int key) {
		// With duplicate keys, the first one listed wins.
		for (int i = 0; i < keys.length; i++)
			if (keys[i] == key)
				return i;
		return -1;
	}

	/**
	 * The first value paired with key, or -1 when the entry has no such key.
	 */
	int getFirst(int key, int guard) {
		int i = find(key);
		return i < 0 ? -1 : firsts[i];
	}

	/**
	 * The second value paired with key, or -1 when the entry has no such key.
	 */
	int getSecond(int key, int guard) {
		int i = find(key);
		return i < 0 ? -1 : seconds[i];
	}
}
