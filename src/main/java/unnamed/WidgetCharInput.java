/*
 * Two callbacks, one for each kind of key event, and each also carries the modifier state.
 */
package unnamed;

/**
 * A listener of a widget's key input: the script operations hand it key codes and typed
 * characters.
 */
public interface WidgetCharInput {
	void onKeyCode(int keyCode, int modifiers, int guard);

	void onCharTyped(char character, int modifiers, int guard);
}
