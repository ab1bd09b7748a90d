/*
 * A single static int shared by all callers, starting at 0.
 */
package unnamed;

/**
 * The update server's retry count.
 */
public class Camera {
	static int retryCount;
}
