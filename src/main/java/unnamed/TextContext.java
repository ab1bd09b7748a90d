/*
 * A singleton: current always returns the one shared CURRENT instance.
 */
package unnamed;

/**
 * The context widget texts are drawn in (ScriptState.setTextValue); there is one, the current.
 */
public class TextContext {
	static final TextContext CURRENT = new TextContext();

	static TextContext current(int guard) {
		return CURRENT;
	}
}
