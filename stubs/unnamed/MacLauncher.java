package unnamed;

/**
 * Stand-in for the browser of a Mac: it keeps the last URL it was asked to open, the mode and
 * the command.
 */
public class MacLauncher {
	static String url;
	static int mode;
	static String command;

	static void open(String url, int mode, String command, int guard) {
		MacLauncher.url = url;
		MacLauncher.mode = mode;
		MacLauncher.command = command;
	}
}
