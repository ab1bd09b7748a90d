package unnamed;

/**
 * Stand-in for the system's browser: it keeps the last URL it was asked to open and the mode.
 */
public class Launcher {
	static String url;
	static int mode;

	static void open(String url, int mode, int guard) {
		Launcher.url = url;
		Launcher.mode = mode;
	}
}
