/*
 * Subclasses order what they can and call compareByDefault on ties, which defers along the next
 * links and gives 0 once the chain ends.
 */
package unnamed;

import java.util.Comparator;

/**
 * An ordering that hands the pairs it cannot order to the next one in its chain.
 */
public abstract class ComparatorChain implements Comparator {
	Comparator next;

	/**
	 * Appends the comparator at the end of the chain; a chain that ends in a plain comparator is
	 * left as it is.
	 */
	void addComparator(Comparator comparator, byte guard) {
		// Recurses down the chain, so each add costs one call per link.
		if (next == null) {
			next = comparator;
		} else if (next instanceof ComparatorChain) {
			((ComparatorChain) next).addComparator(comparator, guard);
		}
	}

	/**
	 * The next comparator's order, or 0 at the end of the chain.
	 */
	int compareByDefault(UserEntry first, UserEntry second, int guard) {
		return next == null ? 0 : next.compare(first, second);
	}
}
