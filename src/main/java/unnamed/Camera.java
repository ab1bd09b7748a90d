package unnamed;

/**
 * The host of the world the client is on, and the update server's retry count.
 */
public class Camera {
	static int retryCount;
	static String worldHost;
}
