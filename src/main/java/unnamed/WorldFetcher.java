/*
 * While the list is still loading, main treats a null request as a failed fetch.
 */
package unnamed;

/**
 * The fetch of the world list under way, or null.
 */
public class WorldFetcher {
	static PendingTask request;
}
