/*
 * Sorts a slice in place; Arrays.sort on objects is stable, so elements tied on both comparators
 * keep their order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Sorts part of an array.
 */
public class ArraySorter {
	/**
	 * Sorts array[from..to], both ends included, by first, and ties by second.
	 */
	static <T> void sort(T[] array, int from, int to, Comparator<T> first, Comparator<T> second, int guard) {
		// to + 1 makes the inclusive end exclusive.
		Arrays.sort(array, from, to + 1, first.thenComparing(second));
	}
}
