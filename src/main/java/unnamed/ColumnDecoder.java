/*
 * There is one decoder for each column type, built by create; decode reads exactly one value and
 * moves the buffer's offset past it.
 */
package unnamed;

/**
 * Reads one value of a DB row's column by the column's type: 1 a string (as ByteBuffer writes
 * it), 2 a long (two ints, the high one first), any other type an int.
 */
public class ColumnDecoder {
	final int type;

	ColumnDecoder(int type) {
		this.type = type;
	}

	static ColumnDecoder create(int type, byte guard) {
		return new ColumnDecoder(type);
	}

	Object decode(ByteBuffer buffer, int guard) {
		if (type == 1)
			return buffer.readString(0);
		// The low int is masked so its sign does not fill the high half: 1 then -1 gives
		// 0x1FFFFFFFF.
		if (type == 2)
			return (long) buffer.readInt(0) << 32 | buffer.readInt(0) & 0xffffffffL;
		return buffer.readInt(0);
	}
}
