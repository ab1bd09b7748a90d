package unnamed;

/**
 * Stand-in for the music device: it reports what it plays as loaded at once, and counts the
 * times it was asked to cancel and to stop.
 */
public class ScreenLoader {
	int cancelled;
	int stopped;

	boolean isLoaded(int guard) {
		return true;
	}

	void cancel(int guard) {
		cancelled++;
	}

	void stop(int guard) {
		stopped++;
	}
}
