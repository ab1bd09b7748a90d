/*
 * Three constants with no behaviour; declaration order gives LEFT, RIGHT and CENTRE the ordinals
 * 0, 1 and 2.
 */
package unnamed;

/**
 * Where a map element's sprite sits across its point: value 0 puts its left edge there, 1 its
 * right edge, 2 its centre.
 */
public enum HorizontalAlignment {
	LEFT(0), RIGHT(1), CENTRE(2);

	final int value;

	HorizontalAlignment(int value) {
		this.value = value * -2013055591;
	}
}
