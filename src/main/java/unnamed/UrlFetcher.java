/*
 * fetch returns the task at once so the caller can poll it; the daemon thread the task runs on
 * will not keep the JVM alive.
 */
package unnamed;

import java.net.URL;

/**
 * Fetches URLs, each on a background thread of its own.
 */
public class UrlFetcher {
	PendingTask fetch(URL url, int guard) {
		PendingTask task = new PendingTask(url);
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		thread.start();
		return task;
	}
}
