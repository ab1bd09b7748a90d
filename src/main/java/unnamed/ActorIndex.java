/*
 * A fixed table of 2048 indices, shared statically by every caller.
 */
package unnamed;

/**
 * The indices into client.npcs of the actors processed each frame.
 */
public class ActorIndex {
	static int[] indices = new int[2048];
}
