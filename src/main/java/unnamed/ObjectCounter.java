/*
 * Sums a widget's object counts and pushes the sum onto the script's int stack.
 */
package unnamed;

/**
 * Script operation 2709: how many objects a widget holds in all.
 */
public class ObjectCounter {
	/**
	 * Pushes the sum of the slots' object counts and returns 1 (handled).
	 */
	static int getObjectTotal(ScriptState state, int guard) {
		// A widget with no slots adds nothing, so 0 is pushed.
		int total = 0;
		for (int count : state.objectCounts) {
			total += count;
		}
		IntStack.intStack[(ExecutionState.stackPointer -= 8448203) * -992361699 - 1] = total;
		return 1;
	}
}
