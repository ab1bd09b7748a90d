/*
 * Holds the two links of a ring node; remove splices its neighbours together.
 */
package unnamed;

/**
 * A node of a doubly linked ring, such as a NodeDeque.
 */
public class PlatformBase {
	PlatformBase previous;
	PlatformBase next;

	/**
	 * Unlinks the node; a node in no list is left as it is.
	 */
	public void remove() {
		// A null next marks a node in no ring, and remove leaves the node that way.
		if (next != null) {
			next.previous = previous;
			previous.next = next;
			next = null;
			previous = null;
		}
	}
}
