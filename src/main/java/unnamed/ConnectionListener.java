package unnamed;

/**
 * Told of what happens to a connection; a packet's buffer keeps the one it was built with.
 */
public interface ConnectionListener {
}
