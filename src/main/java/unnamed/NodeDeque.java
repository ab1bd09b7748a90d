/*
 * Links nodes into a ring through a sentinel that stands for both ends; first and next share one
 * cursor, so only one walk runs at a time.
 */
package unnamed;

/**
 * A list of nodes with a cursor for walking it from the front.
 */
public class NodeDeque {
	final PlatformBase sentinel = new PlatformBase();
	PlatformBase current;

	public NodeDeque() {
		// An empty list is the sentinel linked to itself, so neither end needs a null check.
		sentinel.next = sentinel;
		sentinel.previous = sentinel;
	}

	/**
	 * A node already in a list is moved to the end of this one.
	 */
	public void addLast(PlatformBase node) {
		// Unlinking first keeps a node from sitting in two rings at once.
		node.remove();
		node.previous = sentinel.previous;
		node.next = sentinel;
		node.previous.next = node;
		sentinel.previous = node;
	}

	/**
	 * The first node, or null when the list is empty; next() then walks on from it.
	 */
	public PlatformBase first() {
		current = sentinel.next;
		return next();
	}

	public PlatformBase next() {
		PlatformBase node = current;
		// Reaching the sentinel means the walk has gone all the way round; the cursor stays there,
		// so later next calls keep returning null.
		if (node == sentinel) {
			return null;
		}
		current = node.next;
		return node;
	}
}
