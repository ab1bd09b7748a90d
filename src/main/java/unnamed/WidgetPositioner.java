/*
 * Writes x and y into the slot arrays at index; those arrays must already be long enough.
 */
package unnamed;

/**
 * Sets the position of a widget's slot.
 */
public class WidgetPositioner {
	static void setPosition(ScriptState state, int index, int x, int y, int guard) {
		state.slotX[index] = x;
		state.slotY[index] = y;
	}
}
