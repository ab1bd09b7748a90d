/*
 * A shared 4 by 104 by 104 array that client.getTileSettings hands out as it is.
 */
package unnamed;

/**
 * The settings byte of each scene tile by plane, x and y. Bits 8 and 16 keep a tile off the
 * minimap; a tile with bit 8 is drawn with the plane below it.
 */
public class TileSettings {
	static byte[][][] flags = new byte[4][104][104];
}
