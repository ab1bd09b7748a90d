package unnamed;

/**
 * Stand-in for the keyboard: it counts the times its input was reset.
 */
public class InputHandler {
	static int resets;

	static void resetInput(int guard) {
		resets++;
	}
}
