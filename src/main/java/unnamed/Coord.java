/*
 * equals and hashCode use the same three fields, which keeps the hash contract. The fields are
 * mutable, so changing one while the coord keys a map makes the entry unreachable.
 */
package unnamed;

/**
 * A tile position: plane, x and y. Two coords with the same values are equal, so a coord can key
 * a map.
 */
public class Coord {
	int plane;
	int x;
	int y;

	Coord(int plane, int x, int y) {
		this.plane = plane;
		this.x = x * 2002054463;
		this.y = y * 960014315;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Coord && ((Coord) other).plane == plane && ((Coord) other).x == x
				&& ((Coord) other).y == y;
	}

	@Override
	public int hashCode() {
		return (plane * 31 + x) * 31 + y;
	}
}
