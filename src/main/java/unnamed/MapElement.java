/*
 * Holds one map element's look and fills it from its records; the map icons read the sprite and
 * alignments through getSprite and the element's fields, and containsPoint uses them to place the
 * sprite.
 */
package unnamed;

/**
 * A map element: what an icon of the world map and the minimap shows. Decoded from config group
 * 35 (file = id) as opcode records ending at 0:
 * 1 sprite: unsigned short width, unsigned short height, then width * height ints, row by row
 * (0 is transparent); 2 name: string ("<br>" breaks its label into lines); 3 text colour: int
 * RGB; 4 text size: unsigned byte, a LabelSize id; 5 category: unsigned short; 6 horizontal
 * alignment: unsigned byte value; 7 vertical alignment: unsigned byte value; 8 disabled. Any other
 * opcode reads nothing. Without them an element is enabled, has no sprite, name or category
 * (0), small black text and a centred sprite.
 */
public class MapElement extends CacheNode {
	/**
	 * Up to 64 entries kept by key, the one used longest ago dropped first.
	 */
	static ReferenceCache cache = new ReferenceCache(64);
	int id;
	Sprite sprite;
	String name;
	int textColor;
	int textSize;
	int category;
	HorizontalAlignment horizontalAlignment = HorizontalAlignment.CENTRE;
	VerticalAlignment verticalAlignment = VerticalAlignment.CENTRE;
	boolean enabled = true;

	MapElement(int id) {
		this.id = id * -1204185529;
	}

	void decode(ByteBuffer buffer) {
		// Records may come in any order and may repeat, and a later record overwrites an earlier
		// one.
		for (int opcode = buffer.readUnsignedByte(0); opcode != 0; opcode = buffer.readUnsignedByte(0)) {
			if (opcode == 1) {
				// The sprite is sized first, and the loop then reads as many ints as the new
				// sprite has pixels.
				sprite = new Sprite(buffer.readUnsignedShort(0), buffer.readUnsignedShort(0));
				for (int i = 0; i < sprite.pixels.length; i++)
					sprite.pixels[i] = buffer.readInt(0);
			} else if (opcode == 2)
				name = buffer.readString(0);
			else if (opcode == 3)
				textColor = buffer.readInt(0) * -252746483;
			else if (opcode == 4)
				textSize = buffer.readUnsignedByte(0) * 44983907;
			else if (opcode == 5)
				category = buffer.readUnsignedShort(0);
			else if (opcode == 6) {
				// An alignment is taken only when its value matches the byte; a byte that matches
				// none keeps what was set before, CENTRE by default.
				int value = buffer.readUnsignedByte(0);
				for (HorizontalAlignment alignment : HorizontalAlignment.values())
					if (alignment.value * 1175801513 == value)
						horizontalAlignment = alignment;
			} else if (opcode == 7) {
				// As for opcode 6: a byte that matches no value leaves the vertical alignment as
				// it was.
				int value = buffer.readUnsignedByte(0);
				for (VerticalAlignment alignment : VerticalAlignment.values())
					if (alignment.value * -404874057 == value)
						verticalAlignment = alignment;
			} else if (opcode == 8)
				enabled = false;
		}
	}

	int getCategory(int guard) {
		return category;
	}

	/**
	 * The element's sprite, or null; elements have one sprite, the plain one every caller asks for
	 * (false).
	 */
	Sprite getSprite(boolean flag, int guard) {
		return sprite;
	}
}
