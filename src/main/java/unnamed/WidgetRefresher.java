/*
 * Only sets needsRedraw; nothing in this class clears the mark or draws.
 */
package unnamed;

/**
 * Marks a widget to be drawn again; the next frame that draws widgets sees the mark.
 */
public class WidgetRefresher {
	static void refreshWidget(ScriptState state, int guard) {
		state.needsRedraw = true;
	}
}
