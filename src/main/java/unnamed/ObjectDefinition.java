/*
 * Holds an object type's size, interaction, map scene and element, and its variants; decode fills
 * them from records, and transform turns the current var or varbit into the variant to show, which
 * MultiMapIcon reads for its element.
 */
package unnamed;

/**
 * An object type of the scene and the world map, decoded from the config archive.
 * ObjectDefinitions.get reads it from config group 6, one file an id, as opcode records ending at
 * 0: 1 sizeX, 2 sizeY, 3 interactType (unsigned bytes; 0 when nothing can be done with it),
 * 4 mapSceneId, 5 mapElementId (unsigned shorts), 6 the variants: a varbit id and a var index
 * (shorts, -1 for none), a count (unsigned byte) and that many object ids (unsigned shorts, 65535
 * for none). Without them it is 1 by 1 with interactType 0, no map scene or element (-1) and no
 * variants.
 */
public class ObjectDefinition extends CacheNode {
	int id;
	int sizeX = 599403701;
	int sizeY = 574743063;
	int interactType;
	int mapSceneId = -814172487;
	int mapElementId = -796499077;
	int[] transforms;
	int varbitId = -1;
	int varIndex = -1;

	void decode(ByteBuffer buffer) {
		for (int opcode; (opcode = buffer.readUnsignedByte(0)) != 0;) {
			if (opcode == 1) {
				sizeX = buffer.readUnsignedByte(0) * 599403701;
			} else if (opcode == 2) {
				sizeY = buffer.readUnsignedByte(0) * 574743063;
			} else if (opcode == 3) {
				interactType = buffer.readUnsignedByte(0) * 718757519;
			} else if (opcode == 4) {
				mapSceneId = buffer.readUnsignedShort(0) * 814172487;
			} else if (opcode == 5) {
				mapElementId = buffer.readUnsignedShort(0) * 796499077;
			} else if (opcode == 6) {
				// Each variant record replaces the earlier ones; a varbit id other than -1 goes
				// before the var index in transform.
				varbitId = buffer.readShort(0);
				varIndex = buffer.readShort(0);
				// The count byte allows 0 to 255 variants; with 0 the array is empty and transform
				// always gives null.
				transforms = new int[buffer.readUnsignedByte(0)];
				for (int i = 0; i < transforms.length; i++) {
					int variant = buffer.readUnsignedShort(0);
					// 65535 marks an empty entry and becomes -1, which transform treats as no
					// variant.
					transforms[i] = variant == 65535 ? -1 : variant;
				}
			}
		}
	}

	/**
	 * The variant shown now: transforms[value], where value is the varbit's, or else the var's, in
	 * client.varps; null when value is outside transforms or the entry is -1.
	 */
	ObjectDefinition transform() {
		// Without a variant record both ids stay -1, so value stays -1 and the value < 0 test
		// returns before transforms, still null, is read.
		int value = -1;
		if (varbitId != -1) {
			Varbit varbit = Varbit.getVarbit(varbitId);
			// The varbit covers bits low up to its most significant bit of one varp; e.g. varp
			// 0b1110101 with low 4 shifts to 0b111 before Varbit.bitMasks[msb - low] masks it.
			int low = varbit.getLeastSignificantBit();
			value = client.varps[varbit.getIndex()] >> low & Varbit.bitMasks[varbit.getMostSignificantBit() - low];
		} else if (varIndex != -1) {
			value = client.varps[varIndex];
		}
		// A negative value, a value at or past the end, and a -1 entry all give null, which
		// MultiMapIcon takes as no element.
		return value < 0 || value >= transforms.length || transforms[value] == -1 ? null
				: ObjectDefinitions.get(transforms[value], (short) 0);
	}

	/**
	 * Stand-in for building the object's model of the type and rotation at a point of the scene.
	 */
	Model getModel(int type, int rotation, int[][] heights, int x, int height, int y, int guard) {
		return new Model();
	}
}
