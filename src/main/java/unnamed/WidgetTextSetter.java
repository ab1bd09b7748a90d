/*
 * Stores both arrays by reference at the slot index, so later changes to those arrays show
 * through.
 */
package unnamed;

/**
 * Sets the two byte lists of a widget's slot.
 */
public class WidgetTextSetter {
	static void setKeys(ScriptState state, int index, byte[] keys, byte[] modifiers, byte guard) {
		state.slotKeys[index] = keys;
		state.slotModifiers[index] = modifiers;
	}
}
