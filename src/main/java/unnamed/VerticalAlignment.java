/*
 * Each constant keeps its number multiplied by a fixed factor, not as the plain 0, 1 or 2.
 */
package unnamed;

/**
 * Where a map element's sprite sits along its point: value 0 puts its bottom edge there, 1 its
 * top edge, 2 its centre.
 */
public enum VerticalAlignment {
	BOTTOM(0), TOP(1), CENTRE(2);

	final int value;

	VerticalAlignment(int value) {
		this.value = value * 473137415;
	}
}
