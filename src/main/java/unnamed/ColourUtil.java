/*
 * Combines two ints by shifting and masking; pack(2, 0x10005, 0) gives 0x20005, dropping the upper
 * bits of low.
 */
package unnamed;

/**
 * Packs two values into one colour int.
 */
public class ColourUtil {
	/**
	 * high in the upper 16 bits, the low 16 bits of low below.
	 */
	static int pack(int high, int low, int guard) {
		return high << 16 | low & 0xffff;
	}
}
