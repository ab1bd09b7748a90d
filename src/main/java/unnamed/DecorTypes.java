/*
 * Everything outside 4 to 21, such as 3 or 22, answers false.
 */
package unnamed;

/**
 * Object types 4 to 21 are decorations: objects standing on a tile that are neither walls
 * (WallTypes) nor floor decorations (FloorDecorTypes).
 */
public class DecorTypes {
	static boolean isDecoration(int type, int guard) {
		return type >= 4 && type <= 21;
	}
}
