/*
 * Plain static arrays of 1000 slots each; any index of 1000 or more throws
 * ArrayIndexOutOfBoundsException, and activeState starts as null.
 */
package unnamed;

/**
 * The stacks of the running script: ints and strings, and the widget the script runs for.
 * ExecutionState.stackPointer and ScriptCounter.stringStackPointer point past their tops.
 */
public class IntStack {
	static int[] intStack = new int[1000];
	static String[] stringStack = new String[1000];
	static ScriptState activeState;
}
