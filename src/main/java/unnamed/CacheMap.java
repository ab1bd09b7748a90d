package unnamed;

/**
 * Lookups of definitions and fixed values by id.
 */
public class CacheMap {
	/**
	 * The value whose id matches, or null.
	 */
	static Opcode findById(Opcode[] values, int id, int guard) {
		for (Opcode value : values) {
			if (value.getId() == id) {
				return value;
			}
		}
		return null;
	}
}
