/*
 * An inclusive range test for 0 to 3; any other type, negative types included, gives false.
 */
package unnamed;

/**
 * Object types 0 to 3 are walls, one for each WallShape.
 */
public class WallTypes {
	static boolean isWall(int type, int guard) {
		return type >= 0 && type <= 3;
	}
}
