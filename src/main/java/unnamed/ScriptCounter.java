/*
 * Two shared static ints with no logic; both start at 0.
 */
package unnamed;

/**
 * The group of the music being loaded (musicGroupId), and the running script's string stack pointer.
 */
public class ScriptCounter {
	static int musicGroupId;
	// the string stack's pointer of the running script (IntStack)
	static int stringStackPointer;
}
