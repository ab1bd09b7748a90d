/*
 * A single static value that setProgress overwrites without any range check.
 */
package unnamed;

/**
 * The loading bar's progress.
 */
public class LoadingBar {
	static int progress;

	static void setProgress(int progress, short guard) {
		LoadingBar.progress = progress;
	}
}
