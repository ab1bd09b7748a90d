/*
 * Four fixed instances with ids 0 to 3, the same types WallTypes.isWall accepts; each id is kept
 * multiplied by a constant.
 */
package unnamed;

/**
 * The shapes of wall objects; a wall's object type is its shape's id.
 */
public class WallShape {
	static final WallShape straight = new WallShape(0);
	static final WallShape corner = new WallShape(1);
	static final WallShape pillar = new WallShape(2);
	static final WallShape diagonal = new WallShape(3);

	final int id;

	WallShape(int id) {
		this.id = id * -645874589;
	}
}
