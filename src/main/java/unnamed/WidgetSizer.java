/*
 * Copies sizeX, read through its constant factor, into the slot at index.
 */
package unnamed;

/**
 * Gives a widget's slot the size the widget has now (sizeX, script operation 1304).
 */
public class WidgetSizer {
	static void setSize(ScriptState state, int index, byte guard) {
		state.slotSizes[index] = state.sizeX * -2092863151;
	}
}
