/*
 * run reads the whole URL on whichever thread calls it and then sets done; isDone and getBytes let
 * another thread poll for the result.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A fetch of a URL that UrlFetcher runs. Once done, its bytes are the URL's content, or null if
 * the fetch failed.
 */
public class PendingTask implements Runnable {
	final URL url;
	byte[] bytes;
	volatile boolean done;

	PendingTask(URL url) {
		this.url = url;
	}

	@Override
	public void run() {
		try (InputStream in = url.openStream()) {
			bytes = in.readAllBytes();
		} catch (IOException e) {
		}
		// done is volatile and set after bytes, so a thread that sees done true also sees the
		// bytes.
		done = true;
	}

	boolean isDone(int guard) {
		return done;
	}

	byte[] getBytes(byte guard) {
		return bytes;
	}
}
