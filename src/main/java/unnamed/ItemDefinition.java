/*
 * decode fills the fields in record order, so a repeated opcode overwrites the earlier value. An
 * unknown opcode reads no payload, so the byte after it is taken as the next opcode.
 */
package unnamed;

import net.runelite.rs.api.RSItemComposition;

/**
 * An item type, decoded from config group 10 (file = id) as opcode records ending at 0: 1 name:
 * string; 2 to 6 inventory actions 0 to 4: string each. Any other opcode reads nothing. Without
 * them an item has no name and no actions. CacheMap.get loads and keeps them in cache.
 */
public class ItemDefinition extends CacheNode implements RSItemComposition {
	static ReferenceCache cache = new ReferenceCache(64);
	String name;
	String[] inventoryActions = new String[5];

	void decode(ByteBuffer buffer) {
		for (int opcode = buffer.readUnsignedByte(0); opcode != 0; opcode = buffer.readUnsignedByte(0)) {
			if (opcode == 1)
				name = buffer.readString(0);
			else if (opcode >= 2 && opcode <= 6)
				inventoryActions[opcode - 2] = buffer.readString(0);
		}
	}

	@Override
	public String[] getInventoryActions() {
		// Returns the live array, so changes a caller makes show in the cached definition; actions
		// that were never set are null.
		return inventoryActions;
	}
}
