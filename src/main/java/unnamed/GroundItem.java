/*
 * Holds a stack's id, quantity and flags; quantityChanged has an empty body and does not set
 * quantity.
 */
package unnamed;

/**
 * A stack of items lying on a tile, in that tile's list of client.groundItems.
 */
public class GroundItem extends PlatformBase {
	int id;
	int quantity;
	int flags;

	void setFlags(int flags, int guard) {
		this.flags = flags;
	}

	/**
	 * Notice to the host that the stack's quantity becomes the one given.
	 */
	void quantityChanged(int quantity) {
	}
}
