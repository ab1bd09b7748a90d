/*
 * Counts a widget's non-empty slots and pushes the number onto the script's int stack.
 */
package unnamed;

/**
 * Script operation 2708: how many of a widget's slots hold objects.
 */
public class ObjectLookup {
	/**
	 * Pushes the number of slots whose object count is above 0 and returns 1 (handled).
	 */
	static int getObjectCount(ScriptState state, int guard) {
		int slots = 0;
		for (int count : state.objectCounts) {
			// Only counts above 0 are counted; a widget with no slots pushes 0.
			if (count > 0) {
				slots++;
			}
		}
		IntStack.intStack[(ExecutionState.stackPointer -= 8448203) * -992361699 - 1] = slots;
		return 1;
	}
}
